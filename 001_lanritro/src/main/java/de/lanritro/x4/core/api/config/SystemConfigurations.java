/*
 * Entry point for system configuration beans: getSystemConfiguration asks the first
 * SystemConfigurationLoader found by the ServiceLoader for the bean of the given class.
 */
package de.lanritro.x4.core.api.config;

import java.util.ServiceLoader;

public class SystemConfigurations {

  public static final SystemConfigurations INSTANCE = new SystemConfigurations();

  private ServiceLoader<SystemConfigurationLoader> loader = ServiceLoader.load(SystemConfigurationLoader.class);

  private SystemConfigurations() {
    super();
  }

  public static <T> T getSystemConfiguration(Class<T> configurationBeanClass) {
    // The lookup runs on every call, and with no registered implementation it throws
    // ConfigurationNotFoundException.
    SystemConfigurationLoader systemConfiguration = INSTANCE
        .loader
        .findFirst()
        .orElseThrow(() -> new ConfigurationNotFoundException(
            "No implementation of " + SystemConfigurationLoader.class.getCanonicalName() + " found."));

    return systemConfiguration.get(configurationBeanClass);
  }
}
