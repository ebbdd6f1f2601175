/*
 * Unchecked base exception for server errors, so it and its subclasses can be thrown without
 * throws clauses.
 */
package de.lanritro.x4.server.shared.exception;

public class X4ServerException extends RuntimeException
{
  private static final long serialVersionUID = -1092797435876297892L;

  /**
   * This protected full constructor lets subclasses turn off suppression or stack-trace capture,
   * as Throwable's four-argument form allows.
   */
  protected X4ServerException(String message, Throwable cause, boolean enableSuppression,
    boolean writableStackTrace)
  {
    super(message, cause, enableSuppression, writableStackTrace);
  }

  public X4ServerException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public X4ServerException(String message)
  {
    super(message);
  }

  public X4ServerException(Throwable cause)
  {
    super(cause);
  }
}
