package de.lanritro.x4.server.exceptions;

import de.lanritro.x4.server.shared.exception.X4ServerException;

/**
 * Thrown when a project file or folder cannot be read, written or found.
 */
public class ProjectException extends X4ServerException
{
  private static final long serialVersionUID = 4723619021743861245L;

  public ProjectException(String message)
  {
    super(message);
  }

  /**
   * Use this form when wrapping another exception so its stack trace stays attached.
   */
  public ProjectException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
