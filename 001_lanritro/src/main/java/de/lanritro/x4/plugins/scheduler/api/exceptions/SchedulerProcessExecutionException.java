/*
 * Unchecked exception pairing a message with the underlying exception as its cause, so callers
 * need not declare it.
 */
package de.lanritro.x4.plugins.scheduler.api.exceptions;

public class SchedulerProcessExecutionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SchedulerProcessExecutionException(String message, Exception e) {
		super(message, e);
	}

}
