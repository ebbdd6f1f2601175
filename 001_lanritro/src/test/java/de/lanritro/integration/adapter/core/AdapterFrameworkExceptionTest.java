/*
 * Checks that printStackTrace of an AdapterFrameworkException shows its numeric code in
 * parentheses before the message, and prints the cause's trace after a "Root Exception:" marker.
 */
package de.lanritro.integration.adapter.core;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class AdapterFrameworkExceptionTest {

	@Test
	void printStackTraceWritesOwnAndRootTrace() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new AdapterFrameworkException(7, "adapter failed", new IOException("disk gone")).printStackTrace(new PrintStream(out));
		String trace = out.toString();
		assertTrue(trace.contains("(7) adapter failed"), trace);
		assertTrue(trace.indexOf("java.io.IOException: disk gone") > trace.indexOf("Root Exception:"), trace);
	}
}
