/*
 * Exercises X4DocumentFactory across its input kinds and checks the resulting MIME type, encoding
 * and content views. The inputs are strings with a declared encoding, text that is not XML, partly
 * read streams, dom4j documents, existing X4Documents and exceptions. It also covers SAX parsing
 * of a document and X4DocumentSaver closing its stream on success and failure. Finally it checks
 * MimeTypeUtils classification and DefaultSerializationCommand turning SAX failures into
 * X4DocumentException.
 */
package de.lanritro.integration.util;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.util.dom4j.DOM4jUtils;
import de.lanritro.integration.util.x4documents.DefaultSerializationCommand;
import de.lanritro.integration.util.x4documents.MimeTypeUtils;
import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.integration.util.x4documents.X4DocumentException;
import de.lanritro.integration.util.x4documents.X4DocumentFactory;
import de.lanritro.integration.util.x4documents.X4DocumentSaver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class X4DocumentTest {

	@Test
	void createsDocumentsFromAllSources() throws Exception {
		// The declared encoding is kept, while getAsByteArray can re-encode, here to UTF-16BE.
		X4Document xml = X4DocumentFactory.createX4Document("<a>ä</a>", "ISO-8859-1", MimeTypeUtils.TEXTXML);
		assertEquals("ä", xml.getAsDocument().getRootElement().getText());
		assertEquals("ISO-8859-1", xml.getEncoding());
		assertTrue(new String(xml.getAsByteArray("UTF-16BE"), "UTF-16BE").contains("<a>ä</a>"));
		assertTrue(xml.getAsString().contains("<a>ä</a>"));

		// Text that does not parse as XML gets TEXTPLAIN although no MIME type is given.
		X4Document plain = X4DocumentFactory.createX4Document("no <xml", "UTF-8", null);
		assertEquals(MimeTypeUtils.TEXTPLAIN, plain.getMimeType());
		assertEquals("no <xml", plain.getAsString());

		AtomicBoolean closed = new AtomicBoolean();
		ByteArrayInputStream in = new ByteArrayInputStream("<b/>".getBytes()) {
			public void close() {
				closed.set(true);
			}
		};
		// Although one byte is consumed first, the document still yields <b/>; the factory closes
		// the stream, trims the encoding name and types stream input as octet-stream.
		in.read();
		X4Document fromStream = X4DocumentFactory.createX4Document((Object) in, " UTF-8 ", null);
		assertEquals("<b/>", fromStream.getAsString());
		assertTrue(closed.get());
		assertEquals("UTF-8", fromStream.getEncoding());
		assertEquals(MimeTypeUtils.APPLICATIONOCTETSTREAM, fromStream.getMimeType());

		X4Document fromDoc = X4DocumentFactory.createX4Document(DOM4jUtils.parseText("<c>1</c>"));
		assertEquals(MimeTypeUtils.TEXTXML, fromDoc.getMimeType());
		assertEquals("1", fromDoc.getAsDocument().getRootElement().getText());
		// An X4Document is returned as is, whatever encoding and MIME type are passed.
		assertSame(fromDoc, X4DocumentFactory.createX4Document(fromDoc, "x", "y"));
		// An exception becomes text of the form code:toString(), here 7:java.io.IOException: boom.
		assertEquals("7:java.io.IOException: boom", X4DocumentFactory.createX4Document(new IOException("boom"), 7).getAsString());
		// An unsupported payload type raises X4DocumentException, a null stream
		// NullPointerException.
		assertThrows(X4DocumentException.class, () -> X4DocumentFactory.createX4Document(Integer.valueOf(1), null, null));
		assertThrows(NullPointerException.class, () -> X4DocumentFactory.createX4Document((java.io.InputStream) null, null, null));

		StringBuilder names = new StringBuilder();
		fromDoc.parseWithHandler(new DefaultHandler() {
			public void startElement(String uri, String localName, String qName, Attributes atts) {
				names.append(qName);
			}
		});
		assertEquals("c", names.toString());

		AtomicBoolean outClosed = new AtomicBoolean();
		ByteArrayOutputStream out = new ByteArrayOutputStream() {
			public void close() {
				outClosed.set(true);
			}
		};
		// A successful save writes the text and closes the stream.
		X4DocumentSaver.save(plain, out);
		assertEquals("no <xml", out.toString("UTF-8"));
		assertTrue(outClosed.get());
		OutputStream failing = new OutputStream() {
			public void write(int b) throws IOException {
				throw new IOException("full");
			}
			public void close() {
				outClosed.set(false);
			}
		};
		// close resets the flag to false, so the following assertion shows the stream is closed
		// even when writing throws.
		assertThrows(IOException.class, () -> X4DocumentSaver.save(plain, failing));
		assertFalse(outClosed.get());
	}

	@Test
	void mimeTypes() {
		assertTrue(MimeTypeUtils.isText(MimeTypeUtils.APPLICATIONXML));
		assertTrue(MimeTypeUtils.isBinary("image/png"));
		// isXML does not accept a type carrying a charset parameter; utf8 maps to the IANA name
		// UTF-8.
		assertFalse(MimeTypeUtils.isXML("text/xml; charset=UTF-8"));
		assertEquals("UTF-8", MimeTypeUtils.getIANAEncodingName("utf8"));
	}

	@Test
	void defaultSerializationCommandReportsSaxErrors() {
		DefaultSerializationCommand cmd = new DefaultSerializationCommand();
		assertThrows(X4DocumentException.class, () -> cmd.serialize("x", new DefaultHandler() {
			public void startDocument() throws SAXException {
				throw new SAXException("refused");
			}
		}));
	}
}
