/*
 * Resource located by repository, project and path, whose content read supplies as an InputStream.
 */
package de.lanritro.x4.core.api;

import de.lanritro.x4.server.project.ProjectPath;

import java.io.IOException;
import java.io.InputStream;

public interface ProjectResource {
  InputStream read() throws IOException;

  String getRepository();

  String getProject();

  ProjectPath getPath();
}
