/*
 * An immutable event bean. The constructor takes all ten values at once, and each getter returns
 * one of them unchanged. Nothing is checked, so null references pass through as given.
 */
package de.lanritro.x4.core.api.profiling.beans;

import de.lanritro.x4.core.api.profiling.ProcessStatus;

import java.time.ZonedDateTime;
import java.util.UUID;

/**
 * Event handed to the profiling hooks after a process or process step ran, built by
 * AfterExecutionBuilder. The duration is in milliseconds, bytesOnPipe is the size of the result
 * document.
 */
public class AfterExecution {

    private final UUID eventId;
    private final ProcessProfilingCallstack callstack;
    private final ZonedDateTime timestamp;
    private final String hostName;
    /**
     * A plain int kept next to the separate processStatus; this bean does not tie the two
     * together.
     */
    private final int status;
    private final long duration;
    private final String encoding;
    private final String mimeType;
    private final long bytesOnPipe;
    private final ProcessStatus processStatus;

    /**
     * Arguments are stored in the order of the fields. Because encoding and mimeType are adjacent
     * Strings, and duration and bytesOnPipe are both long, swapped arguments still compile.
     */
    public AfterExecution(UUID eventId, ProcessProfilingCallstack callstack, ZonedDateTime timestamp,
            String hostName, int status, long duration, String encoding, String mimeType, long bytesOnPipe,
            ProcessStatus processStatus) {
        this.eventId = eventId;
        this.callstack = callstack;
        this.timestamp = timestamp;
        this.hostName = hostName;
        this.status = status;
        this.duration = duration;
        this.encoding = encoding;
        this.mimeType = mimeType;
        this.bytesOnPipe = bytesOnPipe;
        this.processStatus = processStatus;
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

    public int getStatus() {
        return status;
    }

    public long getDuration() {
        return duration;
    }

    public String getEncoding() {
        return encoding;
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getBytesOnPipe() {
        return bytesOnPipe;
    }

    public ProcessStatus getProcessStatus() {
        return processStatus;
    }
}
