/*
 * Checks that X4DocumentFactory labels a dom4j document as UTF-8 and keeps non-ASCII attribute
 * text while file.encoding is set to ISO-8859-1.
 */
package de.lanritro.integration.util.x4documents;

import static org.junit.jupiter.api.Assertions.*;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.junit.jupiter.api.Test;

class X4DocumentFactoryEncodingTest {

	@Test
	void documentIsLabelledWithTheEncodingItWasWrittenIn() {
		Document doc = DocumentHelper.createDocument();
		doc.addElement("Data").addAttribute("name", "grüße");
		String platform = System.getProperty("file.encoding");
		// The property is changed only around the call and put back in finally, so later tests see
		// the platform value.
		System.setProperty("file.encoding", "ISO-8859-1");
		try {
			X4Document x4 = X4DocumentFactory.createX4Document(doc);
			assertEquals("UTF-8", x4.getEncoding());
			assertTrue(x4.getAsString().contains("grüße"), x4.getAsString());
		} finally {
			System.setProperty("file.encoding", platform);
		}
	}
}
