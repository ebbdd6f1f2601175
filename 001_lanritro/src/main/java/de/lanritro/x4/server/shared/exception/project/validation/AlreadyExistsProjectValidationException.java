/*
 * Checked ProjectValidationException subtype with no extra state. Callers can catch this case
 * separately from the other validation kinds.
 */
package de.lanritro.x4.server.shared.exception.project.validation;

public class AlreadyExistsProjectValidationException extends ProjectValidationException
{
	private static final long serialVersionUID = -968174573617786963L;

	public AlreadyExistsProjectValidationException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public AlreadyExistsProjectValidationException(String message)
	{
		super(message);
	}
}
