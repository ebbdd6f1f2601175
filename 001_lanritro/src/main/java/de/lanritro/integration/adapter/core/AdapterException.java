/*
 * Adapter-level checked exception with no logic of its own: each constructor passes its reason
 * code, message and cause unchanged to AdapterFrameworkException, which formats and keeps them.
 */
package de.lanritro.integration.adapter.core;

import de.lanritro.Copyright;

/**
 * Steht kompatibel mit dem X4-Server {link AdapterFrameworkException} dar.
 * 
 *
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class AdapterException extends AdapterFrameworkException {
	
	private static final long serialVersionUID = 1178833751743235989L;

	public AdapterException(int reasonCode, String msg) {
		super(reasonCode, msg);
	}

	public AdapterException(String msg, Exception ex) {
		super(msg, ex);
	}

	public AdapterException(int reasonCode, String msg, Exception ex) {
		super(reasonCode, msg, ex);
	}
}
