/*
 * Enum of the license check outcomes held in the status field of LicenseInformation.
 */
package de.lanritro.x4.server.shared.license.beans;

public enum LicenseStatus
{
  OK, NO_LICENSE, INVALID_LICENSE, EXPIRED, ERROR, WRONG_VERSION, TOO_YOUNG
}
