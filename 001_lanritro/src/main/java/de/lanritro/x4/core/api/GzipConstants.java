/*
 * Holds a request attribute key as a shared constant; no instances can be made.
 */
package de.lanritro.x4.core.api;

public final class GzipConstants {
  public static final String REQ_ATTRIBUTE_DO_GZIP = "doGzip";

  private GzipConstants() {
    // no instances
  }

}
