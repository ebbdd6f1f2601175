/*
 * Service contract, looked up by SystemConfigurations, that returns the configuration bean for a
 * class.
 */
package de.lanritro.x4.core.api.config;

public interface SystemConfigurationLoader {

  <T> T get(Class<T> configurationBeanClass);
}
