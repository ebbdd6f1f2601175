/*
 * Checks that MimeTypeRecognizer detects a type from the leading bytes of a header, and that
 * Document maps a MIME type to a file extension.
 */
package de.lanritro.x4.server.shared.debug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class DocumentTypesTest {

	/**
	 * Pads the result to eight bytes with zeros, so short signatures are tested inside a
	 * full-length header; more than eight values would throw.
	 */
	private static byte[] bytes(int... values) {
		byte[] b = new byte[8];
		for (int i = 0; i < values.length; i++) {
			b[i] = (byte) values[i];
		}
		return b;
	}

	@Test
	void recognisesHeadersByMagicNumber() {
		assertEquals("application/pdf", MimeTypeRecognizer.getMIMEtype("%PDF-1.7".getBytes(StandardCharsets.US_ASCII)));
		assertEquals("image/gif", MimeTypeRecognizer.getMIMEtype("GIF89a..".getBytes(StandardCharsets.US_ASCII)));
		assertEquals("image/jpeg", MimeTypeRecognizer.getMIMEtype(bytes(0xFF, 0xD8, 0xFF, 0xE0)));
		assertEquals("image/bmp", MimeTypeRecognizer.getMIMEtype(bytes('B', 'M', 0x36)));
		assertEquals("video/mpeg", MimeTypeRecognizer.getMIMEtype(bytes(0, 0, 1, 0xBA)));
		assertEquals("video/mpeg", MimeTypeRecognizer.getMIMEtype(bytes(0, 0, 1, 0xB3)));
	}

	@Test
	void lastByteOfTheKeyCountsAndUnknownHeadersGiveNull() {
		// A single differing byte, here the fourth of each signature, is enough to give null, as
		// are an unlisted signature and an empty array.
		assertNull(MimeTypeRecognizer.getMIMEtype("%PDX-1.7".getBytes(StandardCharsets.US_ASCII)));
		assertNull(MimeTypeRecognizer.getMIMEtype(bytes(0, 0, 1, 0xB4)));
		assertNull(MimeTypeRecognizer.getMIMEtype("<?xml ve".getBytes(StandardCharsets.US_ASCII)));
		assertNull(MimeTypeRecognizer.getMIMEtype(new byte[0]));
		// A two-byte input still matches, so the recognizer does not require an eight-byte header.
		assertEquals("image/bmp", MimeTypeRecognizer.getMIMEtype("BM".getBytes(StandardCharsets.US_ASCII)));
	}

	@Test
	void fileEndingOfMimeType() {
		assertEquals(".pdf", Document.calculateFileEnding("application/pdf"));
		assertEquals(".tiff", Document.calculateFileEnding("image/tiff"));
		// A known image type can still have no extension; unknown types and null both give an
		// empty string rather than null.
		assertEquals("", Document.calculateFileEnding("image/jp2"));
		assertEquals("", Document.calculateFileEnding("text/unknown"));
		assertEquals("", Document.calculateFileEnding(null));
	}
}
