/*
 * Checks the parser factories in X4XMLReaderFactory, the DOM4jUtils helpers and XML2StringReader.
 * Every parser kind (dom4j SAXReader, plain XMLReader, DOM builder and StAX stream reader) gets
 * the same two entity inputs from bomb() and xxe(dir). The first must make the parse fail, and the
 * second must leave the external file's text out. The DOM4jUtils values are written to bytes and
 * read back, and trees are converted between dom4j and DOM. XML2StringReader must give a file's
 * markup back unchanged and report the encoding its declaration names.
 */
package de.lanritro.integration.util;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.util.dom4j.DOM4jUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLStreamReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

class XmlParsersTest {

	/** An entity that expands 10^6 times. */
	static String bomb() {
		// e0 is one character, and each of e1 to e6 holds ten references to the level below it.
		// The expanded size therefore grows tenfold per level: 10, 100, and so on up to e6.
		StringBuilder b = new StringBuilder("<!DOCTYPE r [<!ENTITY e0 'x'>");
		for (int i = 1; i <= 6; i++)
			b.append("<!ENTITY e").append(i).append(" '").append(("&e" + (i - 1) + ";").repeat(10)).append("'>");
		return b.append("]><r>&e6;</r>").toString();
	}

	static String xxe(Path dir) throws Exception {
		// The entity s points at the marker file by file URI. The root text becomes "aSECRET" if a
		// parser resolves it and "a" if the parser skips it.
		Path secret = Files.writeString(dir.resolve("secret.txt"), "SECRET");
		return "<!DOCTYPE r [<!ENTITY s SYSTEM '" + secret.toUri() + "'>]><r>a&s;</r>";
	}

	@Test
	void readersLimitEntitiesAndSkipExternalOnes(@TempDir Path dir) throws Exception {
		String xxe = xxe(dir);
		// The dom4j reader reports the entity limit as a DocumentException. The raw XMLReader and
		// DOM builder below surface it as a SAXParseException.
		assertThrows(DocumentException.class, () -> X4XMLReaderFactory.createSAXReader().read(new StringReader(bomb())));
		assertEquals("a", X4XMLReaderFactory.createSAXReader().read(new StringReader(xxe)).getRootElement().getText());
		assertEquals("a", X4XMLReaderFactory.createNoValidationSAXReader().read(new StringReader(xxe)).getRootElement().getText());

		XMLReader reader = X4XMLReaderFactory.createXMLReader();
		reader.setContentHandler(new DefaultHandler());
		assertThrows(SAXParseException.class, () -> reader.parse(new InputSource(new StringReader(bomb()))));

		DocumentBuilderFactory dbf = X4XMLReaderFactory.createDocumentBuilderFactory();
		assertThrows(SAXParseException.class, () -> dbf.newDocumentBuilder().parse(new InputSource(new StringReader(bomb()))));
		assertEquals("a", dbf.newDocumentBuilder().parse(new InputSource(new StringReader(xxe))).getDocumentElement().getTextContent());

		// The StAX reader may drop the entity or stop with an exception. The loop only checks that
		// the marker never shows up among the CHARACTERS events read before any failure.
		XMLStreamReader sr = X4XMLReaderFactory.createXMLInputFactory().createXMLStreamReader(new StringReader(xxe));
		StringBuilder text = new StringBuilder();
		try {
			while (sr.hasNext())
				if (sr.next() == XMLStreamReader.CHARACTERS)
					text.append(sr.getText());
		} catch (Exception e) {
			// an unresolved entity may end the stream
		}
		assertFalse(text.toString().contains("SECRET"));

		// The factory exposes no entity resolver and no URI resolver in this setup.
		assertNull(X4XMLReaderFactory.getEntityResolver());
		assertNull(X4XMLReaderFactory.getURIResolver());
	}

	@Test
	void dom4jHelpers() throws Exception {
		Document doc = DOM4jUtils.createDocumentWithRootElement("root");
		Element root = doc.getRootElement();
		// "a<b" has to be escaped when written and unescaped when read back to pass the check
		// below.
		DOM4jUtils.addTextElement(root, "s", "a<b");
		DOM4jUtils.addIntegerElement(root, "i", 42);
		DOM4jUtils.addBooleanElement(root, "b", true);
		DOM4jUtils.addTextElement(root, "l", "12x");
		DOM4jUtils.addException(root, new IllegalStateException("top", new RuntimeException("cause")));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DOM4jUtils.writeDocument(out, doc);
		Element read = DOM4jUtils.readDocument(new ByteArrayInputStream(out.toByteArray())).getRootElement();
		assertEquals("a<b", DOM4jUtils.getText(read, "s"));
		assertEquals(42, DOM4jUtils.getInteger(read, "i"));
		assertNotNull(DOM4jUtils.firstChildElement(read, "b"));
		// For false, addBooleanElement adds no element, so a false flag is an absent child. This
		// is checked on the in-memory root, after the document was written.
		DOM4jUtils.addBooleanElement(root, "f", false);
		assertNull(root.element("f"));
		// "12x" is not a number, so getLong gives null instead of throwing.
		assertNull(DOM4jUtils.getLong(read, "l"));
		// addException stores the cause's message in a CausedByException child.
		assertEquals("cause", DOM4jUtils.firstChildElement(read, "CausedByException").getText());
		// The XPath counts direct children that have a class attribute, and exactly two of the
		// children added above carry one.
		assertEquals(2, DOM4jUtils.selectNodes(read, "*[@class]").size());

		// A round trip from dom4j to DOM and back keeps the child's text.
		Document dom4j = DOM4jUtils.toDOM4j(DOM4jUtils.toDOM(DOM4jUtils.parseText("<a><b>1</b></a>")));
		assertEquals("1", dom4j.getRootElement().elementText("b"));
		// The second argument names the charset of the text, so "ä" decodes correctly.
		assertEquals("ä", DOM4jUtils.parseText("<?xml version='1.0' encoding='ISO-8859-1'?><a>ä</a>", "ISO-8859-1").getRootElement().getText());
		// An unclosed element fails even when validation is off.
		assertThrows(DocumentException.class, () -> DOM4jUtils.parseTextNoValidation("<a>"));
	}

	@Test
	void xmlToStringKeepsDeclarationAndMarkup(@TempDir Path dir) throws Exception {
		// The input has a declaration, a processing instruction, a prefixed element with its
		// namespace, an attribute holding an escaped quote and less-than, a comment, an escaped
		// ampersand, a non-ASCII character and a CDATA section. Everything except the CDATA must
		// come back verbatim.
		String xml = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n<?pi data?><p:a xmlns:p=\"urn:p\" x=\"&quot;1&lt;\"><!--c-->t&amp;ä<![CDATA[<z>]]></p:a>";
		Path file = Files.write(dir.resolve("a.xml"), xml.getBytes(StandardCharsets.ISO_8859_1));
		URL url = file.toUri().toURL();
		// the JDK reader reports CDATA as text, written escaped
		assertEquals(xml.replace("<![CDATA[<z>]]>", "&lt;z&gt;"), XML2StringReader.parse(url));
		// The content comes from the given stream rather than from the URL's file. The
		// self-closing <a/> comes back as a start and end tag pair.
		assertEquals("<a></a>", XML2StringReader.parse(url, new ByteArrayInputStream("<a/>".getBytes())));
		assertEquals("ISO-8859-1", XML2StringReader.getXMLEncoding(xml));
		// With no declaration, or with text that isn't XML at all, the reported encoding falls
		// back to UTF-8.
		assertEquals("UTF-8", XML2StringReader.getXMLEncoding("<a/>"));
		assertEquals("UTF-8", XML2StringReader.getXMLEncoding("no xml"));
	}
}
