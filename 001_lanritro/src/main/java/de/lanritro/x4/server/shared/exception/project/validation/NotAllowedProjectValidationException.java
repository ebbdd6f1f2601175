/*
 * Checked ProjectValidationException subtype with no extra state. Callers can catch this case
 * separately from the other validation kinds.
 */
package de.lanritro.x4.server.shared.exception.project.validation;

public class NotAllowedProjectValidationException extends ProjectValidationException
{
	private static final long serialVersionUID = -5154936501119852089L;

	public NotAllowedProjectValidationException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public NotAllowedProjectValidationException(String message)
	{
		super(message);
	}
}
