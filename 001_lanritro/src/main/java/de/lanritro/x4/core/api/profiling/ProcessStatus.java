package de.lanritro.x4.core.api.profiling;

/**
 * Represents the status of a process after execution.
 *
 */
public enum ProcessStatus {
    /**
     * The state reported for a process once execution stops. RUNNING and PAUSED can also appear in
     * snapshots.
     */
    RUNNING,
    PAUSED,
    FINISHED,
    ERROR,
    TERMINATED,
    CRASHED;
}
