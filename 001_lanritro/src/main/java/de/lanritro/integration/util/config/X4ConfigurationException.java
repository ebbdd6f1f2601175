package de.lanritro.integration.util.config;

import de.lanritro.Copyright;

/**
 * Exception class for X4 configuration.
 *
 *
 */

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class X4ConfigurationException extends RuntimeException {

	private static final long serialVersionUID = 8720343215867383432L;

	/**
	 * Constructs a new X4ConfigurationException with the specified detail message.
	 * 
	 * @param message text
	 */
	public X4ConfigurationException(String message) {
		super(message);
	}

	/**
	 * Constructs a new X4ConfigurationException with the specified cause.
	 * 
	 * @param e exception
	 */
	public X4ConfigurationException(Exception e) {
		super(e);
	}
}
