package de.lanritro.x4.core.api.management;

import java.util.List;
import java.util.UUID;

/**
 * manage ProcessRuntime
 *
 */
public interface ProcessRuntimeManager {

    /**
     * @return A List of all running processes in the current execution engine
     */
    List<ProcessInstanceInformation> getProcesses();

    /**
     * Returns one snapshot per process, holding its start time and current profiling callstack.
     */
    List<ProcessSnapshot> getProcessesSnapshot();

    /**
     * Pause a running process within the current execution engine.
     *
     * @param processInstanceId instanceId of the process to pause
     */
    void stopProcess(UUID processInstanceId);

    /**
     * Terminate a running process within the current execution engine.
     *
     * @param processInstanceId instanceId of the process to terminate
     */
    void terminateProcess(UUID processInstanceId);
}
