package de.lanritro.x4.core.api.config;

import java.util.Optional;
import java.util.ServiceLoader;

/**
 * Provides an API to access the configuration manager instances.
 * This class is implemented using the singleton pattern.
 */
public class ConfigurationManagers {

  /**
   * Eager singleton. The ServiceLoader is created once together with it.
   */
  protected static final ConfigurationManagers INSTANCE = new ConfigurationManagers();

  /** the underlying service loader to find configuration manager implementations */
  private ServiceLoader<ConfigurationManagerLoader> loader = ServiceLoader.load(ConfigurationManagerLoader.class);

  /**
   * Throws ConfigurationNotFoundException when no loader implementation is on the classpath.
   */
  public static <T> ConfigurationManager<T> getConfigurationManager(Class<T> configurationBeanClass) {
    return INSTANCE
        .findConfiguration(configurationBeanClass)
        .orElseThrow(() -> new ConfigurationNotFoundException(
            "No " + ConfigurationManager.class.getSimpleName() + " found for bean class " + configurationBeanClass
                .getCanonicalName()));
  }

  private <T> Optional<ConfigurationManager<T>> findConfiguration(Class<T> configurationBeanClass) {
    // Only the first loader found is used. Other registered implementations are ignored.
    return loader.findFirst().map(e -> e.getConfigurationManager(configurationBeanClass));
  }
}
