/*
 * XmlException subtype that only wraps the cause of an XPath failure.
 */
package de.lanritro.x4.server.shared.exception.xml;

public class XpathException extends XmlException
{
  private static final long serialVersionUID = 2576512945101010365L;

  public XpathException(Throwable cause)
  {
    super(cause);
  }
}
