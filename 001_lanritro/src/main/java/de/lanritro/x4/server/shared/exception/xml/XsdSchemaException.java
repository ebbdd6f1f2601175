/*
 * Unchecked XSD schema error built on X4ServerException. It can be created with a message alone or
 * with an underlying exception as its cause.
 */
package de.lanritro.x4.server.shared.exception.xml;

import de.lanritro.x4.server.shared.exception.X4ServerException;

public class XsdSchemaException extends X4ServerException
{
  private static final long serialVersionUID = 8325717068763104971L;

  public XsdSchemaException(String message)
  {
    super(message);
  }

  public XsdSchemaException(String message, Exception e)
  {
    super(message, e);
  }
}
