/*
 * XmlException subtype that only wraps the cause of an XML output failure.
 */
package de.lanritro.x4.server.shared.exception.xml;

public class XmlOutputException extends XmlException
{
  private static final long serialVersionUID = 3270614628588484987L;

  public XmlOutputException(Throwable cause)
  {
    super(cause);
  }
}
