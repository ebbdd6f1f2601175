/*
 * Base request holding a single RepositoryPath. Subclasses add JAXB annotations and, in one case,
 * a further field.
 */
package de.lanritro.x4.server.shared.debug.rest.beans;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

public class RepositoryPathRequest
{
  /**
   * Protected so subclasses can reach the path directly as well as through the accessors.
   */
  protected RepositoryPath path;

  public RepositoryPathRequest()
  {
  }

  public RepositoryPathRequest(RepositoryPath path)
  {
    this.path = path;
  }

  public RepositoryPath getPath()
  {
    return path;
  }

  public void setPath(RepositoryPath path)
  {
    this.path = path;
  }
}
