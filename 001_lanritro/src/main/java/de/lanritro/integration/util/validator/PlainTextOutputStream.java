package de.lanritro.integration.util.validator;

import de.lanritro.Copyright;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Class controls OutputStreams events for plain XML messager. All messages are added with preffix "ConfigChecker: " and then one event is send.
 * 
 */
@Copyright("Copyright by Sample Vendor. All rights reserved.")
public class PlainTextOutputStream extends OutputStream {
	
	private final OutputStream out;

	/**
	 * Without debug, messages starting with "Info: " are dropped.
	 */
	private boolean DEBUG= false; // when set, "Info: " messages are written too
	
	/**
	 *  Class constructor with no debug option set
	 * @param out
	 */
	public PlainTextOutputStream(OutputStream out) {
		this.out= out;
		
	}
	
	/**
	 *  Class constructor with debug option
	 * @param out
	 * @param DEBUG - debug option
	 */
	public PlainTextOutputStream(OutputStream out, boolean DEBUG) {
		this(out);
		this.DEBUG= DEBUG;
	}
	
	
	@Override
	public void close() throws IOException {
		// Errors while flushing or closing are swallowed, so close never reports them.
		try {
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
		// This and write(int) pass data through unprefixed; only write(byte[]) filters and formats
		// a whole message.
		out.write(b, off, len);
	}

	@Override
	public void write(byte[] b) throws IOException {
		// Throws when the array is shorter than 6 bytes. Example: "Warning: x" is written as
		// "ConfigChecker: Warning: x" plus a newline.
		if (!("Info: ".equals(new String(b, 0, 6))) || DEBUG) {
			out.write("ConfigChecker: ".getBytes());
			out.write(b);
			out.write("\n".getBytes());
		}
		
	}

	@Override
	public void write(int b) throws IOException {
		out.write(b);
	}

}
