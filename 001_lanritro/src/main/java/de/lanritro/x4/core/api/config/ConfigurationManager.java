package de.lanritro.x4.core.api.config;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

/**
 * a manager which handles configuration instances of a specific configuration type<br>
 * <br>
 *
 * @param <T> the type of the configuration instance
 */
public interface ConfigurationManager<T> {

  /**
   * Returns a list with all configuration entries, which are handled by this
   * configuration manager. If no such entries exists, an empty listed is returned.
   *
   * @return a list with all configs or an empty list
   */
  public List<ConfigurationEntry<T>> getConfigurations();

  /**
   * Returns only the configuration value of the project's entry.
   */
  public Optional<T> findConfiguration(UUID projectId);

  /**
   * Finds a configuration entry for the given project id, which is handled by this
   * configuration manager.
   *
   * @param projectId the unique project id of the project, which prject-relative config
   * is searched.
   * @return an optional entry. If an entry exists, this optional will set.
   */
  public Optional<ConfigurationEntry<T>> findConfigurationEntry(UUID projectId);

  /**
   * Updates a configuration entry of the given project id.
   *
   * @param projectId the unique project id of the project, which project-relative configuration
   * is updated.
   * @param projectSpecificConfiguration the project-relative configuration.
   */
  public void updateConfiguration(UUID projectId, T projectSpecificConfiguration)
      throws ConfigurationModificationException;

  /**
   * Registers an observer for changes and deletions of configurations of this type.
   */
  public void addConfiguationObserver(ConfigurationObserver<T> observer);
}
