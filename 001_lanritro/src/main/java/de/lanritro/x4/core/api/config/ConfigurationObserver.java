package de.lanritro.x4.core.api.config;

import java.util.UUID;

/**
 * Called back by a ConfigurationManager after a configuration changes or is deleted.
 */
public interface ConfigurationObserver<T> {

  /**
   * observing a modification after the configuration was changed.
   *
   * @param configurationEntry the configuration which was modified
   */
  public void afterConfigurationChange(ConfigurationEntry<T> configurationEntry);

  /**
   * observing a deletation after the configuration file was deleted.
   *
   * @param projectId - project ID of the configuration manager
   */
  public void afterConfigurationDeleted(UUID projectId);
}
