/*
 * Checked base exception for project validation failures. Unlike X4ServerException it extends
 * Exception, so methods must declare or handle it.
 */
package de.lanritro.x4.server.shared.exception.project.validation;

public class ProjectValidationException extends Exception
{
	private static final long serialVersionUID = 6513288174581175451L;

	public ProjectValidationException(String message, Throwable cause)
	{
		super(message, cause);
	}
	
	public ProjectValidationException(String message)
	{
		super(message);
	}
}
