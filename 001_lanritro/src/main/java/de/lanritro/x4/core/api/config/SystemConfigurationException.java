package de.lanritro.x4.core.api.config;

/**
 * signals an exception while try to load or process a
 * given systems configuration
 */
public class SystemConfigurationException extends RuntimeException {

  /** generated serial version uid */
  private static final long serialVersionUID = 1697932603429886581L;

  /**
   * Unchecked wrapper for failures while loading a system configuration.
   */
  public SystemConfigurationException() {
    super();
  }

  public SystemConfigurationException(String message, Throwable cause) {
    super(message, cause);
  }
}
