/*
 * Checked ProjectValidationException subtype with no extra state. Callers can catch this case
 * apart from the other project validation kinds.
 */
package de.lanritro.x4.server.shared.exception.project.validation;

public class RenameNotAllowedProjectValidationException  extends ProjectValidationException
{
	private static final long serialVersionUID = -5154936501119852089L;
	
	public RenameNotAllowedProjectValidationException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public RenameNotAllowedProjectValidationException(String message)
	{
		super(message);
	}
}
