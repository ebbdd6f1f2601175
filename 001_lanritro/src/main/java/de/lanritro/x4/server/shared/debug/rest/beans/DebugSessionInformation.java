/*
 * JAXB root element pairing a session UUID with a RepositoryPath. DebugSessionInformationResponse
 * carries a list of these.
 */
package de.lanritro.x4.server.shared.debug.rest.beans;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class DebugSessionInformation
{
  private UUID           sessionId;

  private RepositoryPath processPath;

  /**
   * JAXB needs this empty constructor to create the bean before filling it. Both fields stay null
   * until they are set.
   */
  public DebugSessionInformation()
  {
  }

  public DebugSessionInformation(UUID sessionId, RepositoryPath processPath)
  {
    this.sessionId = sessionId;
    this.processPath = processPath;
  }

  public UUID getSessionId()
  {
    return sessionId;
  }

  public void setSessionId(UUID sessionId)
  {
    this.sessionId = sessionId;
  }

  public RepositoryPath getProcessPath()
  {
    return processPath;
  }

  public void setProcessPath(RepositoryPath processPath)
  {
    this.processPath = processPath;
  }
}
