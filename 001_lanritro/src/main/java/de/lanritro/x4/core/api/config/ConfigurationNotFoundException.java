/*
 * Unchecked exception thrown by ConfigurationManagers and SystemConfigurations when no service
 * implementation is registered.
 */
package de.lanritro.x4.core.api.config;

public class ConfigurationNotFoundException extends RuntimeException {

  /** generated serial version uid */
  private static final long serialVersionUID = -1071563409351961438L;

  public ConfigurationNotFoundException() {
    super();
  }

  public ConfigurationNotFoundException(String message) {
    super(message);
  }
}
