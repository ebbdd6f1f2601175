package de.lanritro.integration.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import de.lanritro.Copyright;

/**
 * Reading and copying of streams. The callers open and close their streams.
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public final class StreamUtil
{
	private StreamUtil()
	{
	}

	/**
	 * Reads the stream up to its end
	 * @param in the stream to read; it is not closed
	 * @return all bytes read
	 * @throws IOException if reading fails
	 */
	public static byte[] readToArray(InputStream in) throws IOException
	{
		// Holds the whole stream in memory, so the call returns only once the end of the stream is
		// reached.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		streamCopy(in, out);
		return out.toByteArray();
	}

	/**
	 * Reads a whole file
	 * @param file the file to read
	 * @return the content of the file
	 * @throws IOException if reading fails
	 */
	public static byte[] readToArray(File file) throws IOException
	{
		// Files.readAllBytes throws OutOfMemoryError for a file too large for one array, above
		// about 2 GB.
		return Files.readAllBytes(file.toPath());
	}

	/**
	 * Copies the input stream up to its end into the output stream
	 * @param in the source; it is not closed
	 * @param out the target; it is not closed
	 * @throws IOException if reading or writing fails
	 */
	public static void streamCopy(InputStream in, OutputStream out) throws IOException
	{
		byte[] buffer = new byte[8192];
		int read;
		// read returns -1 only at the end; a short read writes just the bytes read, e.g. 100 of
		// 8192 on the last pass.
		while ((read = in.read(buffer)) != -1)
		{
			out.write(buffer, 0, read);
		}
	}
}
