package de.lanritro.x4.core.api.management;

import de.lanritro.x4.core.api.profiling.beans.ProcessProfilingCallstack;

import java.time.ZonedDateTime;

/**
 * Pairs a process's start time with its profiling call stack;
 * ProcessRuntimeManager.getProcessesSnapshot returns lists of these. Both fields are final and set
 * only in the constructor, which accepts null without checks.
 */
public class ProcessSnapshot {

    private final ZonedDateTime startedAt;

    private final ProcessProfilingCallstack callstack;

    public ProcessSnapshot(ZonedDateTime startedAt, ProcessProfilingCallstack callstack) {
        this.startedAt = startedAt;
        this.callstack = callstack;
    }

    public ZonedDateTime getStartedAt() {
        return startedAt;
    }

    public ProcessProfilingCallstack getCallstack() {
        return callstack;
    }
}
