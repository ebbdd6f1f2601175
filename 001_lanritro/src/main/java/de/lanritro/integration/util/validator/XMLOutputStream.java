package de.lanritro.integration.util.validator;

import de.lanritro.Copyright;
import de.lanritro.integration.util.XML10Support;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Class controls OutputStreams events for XML messager. All messages are wrapped by control tags and then one event is send.
 */
@Copyright("Copyright by Sample Vendor. All rights reserved.")
public class XMLOutputStream extends OutputStream {
	
	private final OutputStream out;

	
	private boolean DEBUG= false; // when set, info messages are written too
	
	/**
	 *  Class constructor with no debug option set
	 * @param out
	 */
	public XMLOutputStream(OutputStream out) {
		this.out= out;
		try {
			// The header is written at once, so the opening tag exists even if nothing else is
			// written; write failures are ignored.
			out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n".getBytes());
			out.write("<config_check>\n".getBytes());
		} catch (Exception e) {}
	}

	/**
	 *  Class constructor with debug option
	 * @param out
	 * @param DEBUG - debug option
	 */
	public XMLOutputStream(OutputStream out, boolean DEBUG) {
		this(out);
		this.DEBUG= DEBUG;
	}

	@Override
	public void close() throws IOException {
		try {
			// Closing the root tag here is what makes the output well-formed, so close must be
			// called.
			out.write("</config_check>".getBytes());
			out.flush();
			out.close();
		} catch (Exception e) {}
	}

	@Override
	public void flush() throws IOException {
		out.flush();
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
	}

	@Override
	public void write(byte[] b) throws IOException {
		// Messages are classified by prefix: "Error: " (7 bytes) and "Warning: " (9 bytes) are
		// wrapped in tags without the prefix; arrays shorter than a prefix make new String throw.
		if ("Error: ".equals(new String(b, 0, 7))) {
			out.write("\t<error>".getBytes());
			out.write(XML10Support.escapeXml(new String(b, 7, b.length-7)).getBytes());
			out.write("</error>\n".getBytes());
		} else {
			if ("Warning: ".equals(new String(b, 0, 9))) {
				out.write("\t<warning>".getBytes());
				out.write(XML10Support.escapeXml(new String(b, 9, b.length-9)).getBytes());
				out.write("</warning>\n".getBytes());
			} else {
				if (DEBUG) {
					out.write("\t<info>".getBytes());
					// Any other message is assumed to start with a 6-byte "Info: " prefix, which
					// is cut off.
					out.write(XML10Support.escapeXml(new String(b, 6, b.length-6)).getBytes());
					out.write("</info>\n".getBytes());
				}
			}
		}
	}

	@Override
	public void write(int b) throws IOException {
		out.write(b);
	}

}
