/*
 * JAXB request naming two repository paths: the inherited path and a separate input path.
 */
package de.lanritro.x4.server.shared.debug.rest.beans;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class XsltExecutionRequest extends RepositoryPathRequest
{
  private RepositoryPath input;

  public XsltExecutionRequest()
  {
  }

  /**
   * Sets only the inherited path. The input field stays null unless setInput is called afterwards.
   */
  public XsltExecutionRequest(RepositoryPath path)
  {
    super(path);
  }

  public RepositoryPath getInput()
  {
    return input;
  }

  public void setInput(RepositoryPath input)
  {
    this.input = input;
  }
}
