/*
 * JAXB root element returning a single UUID, named pid, as the answer to a start-process request.
 */
package de.lanritro.x4.server.shared.debug.rest.beans;

import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class StartProcessResponse
{
  /**
   * Written as an attribute of the root element rather than as a child element.
   */
  @XmlAttribute
  private UUID pid;

  public StartProcessResponse()
  {
  }

  public StartProcessResponse(UUID pid)
  {
    this.pid = pid;
  }

  public UUID getPid()
  {
    return pid;
  }

  public void setPid(UUID pid)
  {
    this.pid = pid;
  }
}
