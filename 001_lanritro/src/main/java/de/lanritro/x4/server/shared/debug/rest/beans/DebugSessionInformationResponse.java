/*
 * JAXB root element wrapping a list of DebugSessionInformation entries, so several sessions travel
 * as one document.
 */
package de.lanritro.x4.server.shared.debug.rest.beans;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class DebugSessionInformationResponse
{
  private List<DebugSessionInformation> sessionsInformation;

  /**
   * JAXB uses this constructor. The list stays null here rather than empty, so callers must check
   * it before iterating.
   */
  public DebugSessionInformationResponse()
  {
  }

  public DebugSessionInformationResponse(List<DebugSessionInformation> sessionsInformation)
  {
    this.sessionsInformation = sessionsInformation;
  }

  public List<DebugSessionInformation> getSessionsInformation()
  {
    return sessionsInformation;
  }

  public void setSessionsInformation(List<DebugSessionInformation> sessionsInformation)
  {
    this.sessionsInformation = sessionsInformation;
  }
}
