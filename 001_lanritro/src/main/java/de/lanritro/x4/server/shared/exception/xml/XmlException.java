/*
 * An X4ServerException that can only be built around a cause, with no message of its own.
 */
package de.lanritro.x4.server.shared.exception.xml;

import de.lanritro.x4.server.shared.exception.X4ServerException;

public class XmlException extends X4ServerException
{
  private static final long serialVersionUID = 4893140276112685310L;

  public XmlException(Throwable cause)
  {
    super(cause);
  }
}
