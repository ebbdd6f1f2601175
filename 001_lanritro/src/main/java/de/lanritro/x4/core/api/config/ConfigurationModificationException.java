/*
 * Checked exception declared by ConfigurationManager.updateConfiguration, so callers must handle a
 * failed configuration update.
 */
package de.lanritro.x4.core.api.config;

public class ConfigurationModificationException extends Exception {

  /** generated serial version uid */
  private static final long serialVersionUID = 1299991686048144492L;

  public ConfigurationModificationException() {
    super();
  }

  public ConfigurationModificationException(String message, Throwable cause) {
    super(message, cause);
  }

  public ConfigurationModificationException(String message) {
    super(message);
  }
}
