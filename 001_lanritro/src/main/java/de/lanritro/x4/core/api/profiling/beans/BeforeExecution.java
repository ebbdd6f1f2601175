package de.lanritro.x4.core.api.profiling.beans;

import java.time.ZonedDateTime;
import java.util.UUID;

/**
 * Event handed to the profiling hooks before a process or process step runs. The AfterExecution
 * of the same run carries the same event id.
 */
public class BeforeExecution {

    private final UUID eventId;
    private final ProcessProfilingCallstack callstack;
    private final ZonedDateTime timestamp;
    private final String hostName;

    public BeforeExecution(UUID eventId, ProcessProfilingCallstack callstack, ZonedDateTime timestamp,
            String hostName) {
        // Fields are final and set only here, and no argument is checked for null; pass the same
        // eventId to the matching AfterExecution.
        this.eventId = eventId;
        this.callstack = callstack;
        this.timestamp = timestamp;
        this.hostName = hostName;
    }

    public UUID getEventId() {
        return eventId;
    }

    public ProcessProfilingCallstack getCallstack() {
        return callstack;
    }

    public ZonedDateTime getTimestamp() {
        return timestamp;
    }

    public String getHostName() {
        return hostName;
    }
}
