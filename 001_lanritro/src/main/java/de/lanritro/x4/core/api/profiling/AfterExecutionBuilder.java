package de.lanritro.x4.core.api.profiling;

import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.x4.core.api.profiling.beans.AfterExecution;
import de.lanritro.x4.core.api.profiling.beans.BeforeExecution;
import de.lanritro.x4.core.api.profiling.beans.ProcessProfilingCallstack;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.UUID;

/**
 * Collects the data for an AfterExecution event and assembles it in build(). forBeforeExecution
 * must run before build(), because it supplies the start timestamp for the duration, along with
 * the call stack, host name and event id. The after-event therefore reuses the before-event's id.
 * The remaining setters are optional.
 */
public class AfterExecutionBuilder {
	
	private ProcessProfilingCallstack callstack;
	private ZonedDateTime startTimestamp;
	private String hostname;
	/**
	 * Stays 0 unless withStatusCode is called; processStatus likewise stays null.
	 */
	private int status;
	private String encoding;
	private String mimeType;
	private long bytesOnPipe;
	private ProcessStatus processStatus;
	private UUID eventId;

	public AfterExecutionBuilder forBeforeExecution(BeforeExecution event) {
		this.callstack = event.getCallstack();
		this.startTimestamp = event.getTimestamp();
		this.hostname = event.getHostName();
		this.eventId = event.getEventId();
		return this;
	}

	public AfterExecutionBuilder withProcessStatus(ProcessStatus processStatus) {
		this.processStatus = processStatus;
		return this;
	}

	public AfterExecutionBuilder withStatusCode(int statusCode) {
		this.status = statusCode;
		return this;
	}

	/**
	 * A null document leaves encoding and MIME type null and the byte count at 0.
	 */
	public AfterExecutionBuilder withResultDocument(X4Document document) {
		if (document!=null) {
			this.encoding = document.getEncoding();
			this.mimeType = document.getMimeType();
			// Counts the bytes of the full array that getAsByteArray returns.
			this.bytesOnPipe = document.getAsByteArray().length;
		}
		return this;
	}

	/**
	 * Call once execution has ended: the stop time is taken here, and a null start timestamp makes
	 * Duration.between throw.
	 */
	public AfterExecution build() {
		ZonedDateTime stopTimestamp = ZonedDateTime.now();
		// The duration is absolute milliseconds, e.g. a start at 10:00:00.000 and a stop at
		// 10:00:01.250 give 1250.
		return new AfterExecution(eventId, callstack, stopTimestamp, hostname, status,
				Duration.between(startTimestamp, stopTimestamp).abs().toMillis(), encoding, mimeType, bytesOnPipe,
				processStatus);
	}
	
}
