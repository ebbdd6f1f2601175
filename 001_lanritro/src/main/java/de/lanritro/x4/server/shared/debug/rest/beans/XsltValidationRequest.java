/*
 * JAXB root element carrying only the inherited repository path. It adds no fields, so its type
 * alone marks the request as a validation.
 */
package de.lanritro.x4.server.shared.debug.rest.beans;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class XsltValidationRequest extends RepositoryPathRequest
{
  /**
   * JAXB needs this no-argument constructor. The path stays null until it is set.
   */
  public XsltValidationRequest()
  {
  }

  public XsltValidationRequest(RepositoryPath path)
  {
    super(path);
  }
}
