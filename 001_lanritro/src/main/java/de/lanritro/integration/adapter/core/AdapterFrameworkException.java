/*
 * Checked exception that puts an optional int reason code in front of its message and keeps the
 * cause in its own field rather than in the standard cause chain. The printStackTrace overloads
 * all lead to the PrintWriter version, which prints this trace, then a "Root Exception:" line,
 * then the kept cause's trace if there is one.
 */
package de.lanritro.integration.adapter.core;

import de.lanritro.Copyright;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 * Steht kompatibel mit dem X4-Server Exception Klassen dar. Kann später um einiges umfangreicher werden, wenn der Server auch
 * umfangreicher Exception Klassen hat.
 * 
 *
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class AdapterFrameworkException extends Exception {
	private static final long serialVersionUID = -1426003795655583706L;

	private Throwable rootException;

	public AdapterFrameworkException(String msg, Throwable ex) {
		super(msg);
		rootException=ex;
	}

	public AdapterFrameworkException(int reasonCode, String msg) {
		// Reason code 42 with message "bad" gives the message "(42) bad".
		super("("+reasonCode+") " +msg);
	}

	public AdapterFrameworkException(int reasonCode, String msg, Exception ex) {
		super("("+reasonCode+") " +msg);
		rootException=ex;
	}

	public void printStackTrace() {
		printStackTrace(new PrintWriter(System.out, true));
	}

	public void printStackTrace(PrintStream ps) {
		printStackTrace(new PrintWriter(ps, true));
	}

	public void printStackTrace(PrintWriter pw) {
		super.printStackTrace(pw);
		pw.println("Root Exception:");

		if (rootException != null)
			rootException.printStackTrace(pw);
	}
}
