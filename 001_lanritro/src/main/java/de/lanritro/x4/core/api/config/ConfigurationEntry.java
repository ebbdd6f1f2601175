/*
 * Immutable pairing of one project's configuration object of type T with the project's id, name,
 * repository name and last modification time; ConfigurationManager hands these out and
 * ConfigurationObserver receives them after a change.
 */
package de.lanritro.x4.core.api.config;

import java.time.Instant;
import java.util.UUID;

public final class ConfigurationEntry<T> {

  private final UUID projectId;
  private final String projectName;
  private final String repositoryName;
  private final T configuration;
  private final Instant lastModified;

  /**
   * The timestamp is taken from the system clock at construction, so use the five-argument form to
   * keep a stored time.
   */
  public ConfigurationEntry(UUID projectId, String projectName, String repositoryName, T configuration) {
    this(projectId, projectName, repositoryName, configuration, Instant.now());
  }

  public ConfigurationEntry(UUID projectId, String projectName, String repositoryName, T configuration,
      Instant lastModified) {
    this.projectId = projectId;
    this.projectName = projectName;
    this.repositoryName = repositoryName;
    this.configuration = configuration;
    this.lastModified = lastModified;
  }

  public UUID getProjectId() {
    return projectId;
  }

  public String getProjectName() {
    return projectName;
  }

  public String getRepositoryName() {
    return repositoryName;
  }

  public T getConfiguration() {
    return configuration;
  }

  public Instant getLastModified() {
    return lastModified;
  }
}
