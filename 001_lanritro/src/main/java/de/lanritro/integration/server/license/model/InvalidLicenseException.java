package de.lanritro.integration.server.license.model;

import de.lanritro.Copyright;

/**
 * Thrown when the licence does not allow the requested call.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class InvalidLicenseException extends Exception
{
	/**
	 * Fixed so that serialized instances stay readable when the class is recompiled.
	 */
	private static final long serialVersionUID = -3532846750197146383L;

	public InvalidLicenseException(String message)
	{
		super(message);
	}
}
