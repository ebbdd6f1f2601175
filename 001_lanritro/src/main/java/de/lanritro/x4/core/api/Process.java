/*
 * Unit of work with a UUID, located by repository, project and path; execute yields a
 * ProcessResult.
 */
package de.lanritro.x4.core.api;

import de.lanritro.x4.server.project.ProjectPath;

import java.util.UUID;

public interface Process {
  UUID getId();

  ProcessResult execute() throws Exception;

  String getRepository();

  String getProject();

  ProjectPath getPath();
}
