package de.lanritro.x4.core.api.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The configuration is stored as file.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SystemConfigurationFile {

  /**
   * the name of the configuration file
   *
   * @return the name of the file
   */
  public String fileName();

  /**
   * the optional reader for reading the configuration file to a bean
   *
   * @return the reader
   */
  public Class<? extends SystemConfigurationReader> reader() default XMLSystemConfigurationReader.class;
}
