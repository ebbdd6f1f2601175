package de.lanritro.x4.core.api.config;

import java.io.InputStream;

/**
 * converts a java stream to a bean.
 */
@FunctionalInterface
public interface SystemConfigurationReader {

  /**
   * creates a bean from the given input stream. The given input stream is closed after reading the content
   * of the input stream.
   * @param <T> the bean's type
   * @param configurationBeanClass the bean's class
   * @param stream the stream from which the bean instance is created
   *
   * @return the bean instance
   */
  <T> T create(Class<T> configurationBeanClass, InputStream stream);
}
