package de.lanritro.x4.core.api;

/**
 * Provides static information about the API version. The API version defines which remote interface
 * this version of the x4 framework supports. It does not contain anything of the framework's
 * implementation version e.g. any bugfixes lead to a new implementation version, but not necessarily
 * to a new API version.
 */
public class ApiVersion {

  /** the version of the x4 API */
  public static final String API_VERSION = "7.1.5";

  /**
   * The API version is exposed only through the static constant.
   */
  private ApiVersion() {
    // no instances allowed
  }

}
