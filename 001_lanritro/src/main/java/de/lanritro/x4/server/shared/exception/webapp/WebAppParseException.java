/*
 * Unchecked exception that only wraps the underlying cause of a web application parse failure.
 */
package de.lanritro.x4.server.shared.exception.webapp;

public class WebAppParseException extends RuntimeException
{
  private static final long serialVersionUID = -2188094860436373410L;

  public WebAppParseException(Throwable cause)
  {
    super(cause);
  }
}
