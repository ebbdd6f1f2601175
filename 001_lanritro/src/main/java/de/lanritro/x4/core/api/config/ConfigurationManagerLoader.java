/*
 * Service contract that supplies the ConfigurationManager for a given configuration bean class.
 */
package de.lanritro.x4.core.api.config;

public interface ConfigurationManagerLoader {

  <T> ConfigurationManager<T> getConfigurationManager(Class<T> configurationBeanClass);
}
