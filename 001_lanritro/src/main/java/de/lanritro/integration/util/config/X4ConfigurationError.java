/*
 * An unchecked Error that the configuration factory throws when a configured class or its
 * constructors cannot be used; it offers the four usual Throwable constructor forms.
 */
package de.lanritro.integration.util.config;

import de.lanritro.Copyright;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class X4ConfigurationError extends Error {

	private static final long serialVersionUID = -8713951097479489338L;

	public X4ConfigurationError() {
		// Nothing
	}

	public X4ConfigurationError(String message) {
		super(message);
	}

	public X4ConfigurationError(Throwable cause) {
		super(cause);
	}

	public X4ConfigurationError(String message, Throwable cause) {
		super(message, cause);
	}
}
