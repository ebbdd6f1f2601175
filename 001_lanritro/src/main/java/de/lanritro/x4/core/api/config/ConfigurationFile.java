package de.lanritro.x4.core.api.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The configuration is stored as file.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface ConfigurationFile {

  /**
   * the endings of the configuration file
   *
   * @return the endings of the file
   */
  public String configurationFileEnding();

  /**
   * returns the projects where if no configuration file has found in this project an empty
   * configuration file is created. If the configuration is used in another project, and it
   * exists, the configuration file is not created
   * @return the project types with an empty default configuration
   */
  public String[] emptyDefaultForProjectTypes() default {};
}
