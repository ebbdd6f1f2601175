/*
 * Unchecked exception carrying only a message and no cause.
 */
package de.lanritro.x4.plugins.scheduler.api.exceptions;

public class WrongExpressionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public WrongExpressionException(String message) {
		super(message);
	}

}
