/*
 * Unchecked exception that always carries a message and the underlying exception as its cause.
 */
package de.lanritro.x4.plugins.scheduler.api.exceptions;

public class SchedulerInitializationException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SchedulerInitializationException(String message, Exception e) {
		super(message, e);
	}

}
