/*
 * JAXB root element for saving a debug document. It is identified only by the inherited repository
 * path and adds no fields of its own.
 */
package de.lanritro.x4.server.shared.debug.rest.beans;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class SaveDebugDocumentRequest extends RepositoryPathRequest
{
  /**
   * JAXB needs this no-argument constructor. The inherited path stays null until it is set.
   */
  public SaveDebugDocumentRequest()
  {
  }

  public SaveDebugDocumentRequest(RepositoryPath path)
  {
    super(path);
  }
}
