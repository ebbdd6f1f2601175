/*
 * Enum of the licensable feature kinds that LicenseInformation lists in its Features element.
 */
package de.lanritro.x4.server.shared.license.beans;

public enum LicenseFeature
{
  ESB, BPM, ACTIVITIES
}
