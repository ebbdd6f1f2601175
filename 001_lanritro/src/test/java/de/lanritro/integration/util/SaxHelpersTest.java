/*
 * Covers small SAX and utility helpers. These are a decorator chain that embeds a parsed document
 * inside another one, an error handler that records schema validation failures, and a wildcard
 * globber. The rest are named ID generators, a JNDI lookup against an in-memory context, and date
 * functions called from an XSLT stylesheet.
 */
package de.lanritro.integration.util;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.util.sax.ContentHandlerDecoratorBase;
import de.lanritro.integration.util.sax.GraphicsElementFilter;
import de.lanritro.integration.util.sax.StartEndDocumentFilter;
import de.lanritro.integration.util.sax.ValidationErrorHandler;
import de.lanritro.integration.util.sax.common.id.ID;
import de.lanritro.integration.util.sax.common.id.impl.IDGenerator;

import java.io.StringReader;
import java.io.StringWriter;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.xml.XMLConstants;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;

class SaxHelpersTest {

	@Test
	void decoratorsEmbedAFilteredDocument() throws Exception {
		String out = SerializationTest.xml(th -> {
			th.startDocument();
			th.startElement("", "outer", "outer", new AttributesImpl());
			XMLReader reader = X4XMLReaderFactory.createXMLReader();
			// The chain drops the inner startDocument and endDocument so the output stays one
			// document, and removes png elements with all their content.
			reader.setContentHandler(new ContentHandlerDecoratorBase(new StartEndDocumentFilter(new GraphicsElementFilter(th))));
			// XML 1.1 permits the &#1; reference; it comes out as a space, the nested png with its
			// b is dropped, and c survives.
			reader.parse(new InputSource(new StringReader("<?xml version='1.1'?><a>x&#1;y<png><png/><b>z</b></png><c/></a>")));
			th.endElement("", "outer", "outer");
			th.endDocument();
		});
		assertEquals("<outer><a>x y<c/></a></outer>", out);
		// A null target is refused at construction.
		assertThrows(NullPointerException.class, () -> new StartEndDocumentFilter(null));
	}

	@Test
	void validationErrorHandlerRemembersErrors() throws Exception {
		Validator v = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
				.newSchema(getClass().getResource("/de/lanritro/integration/util/config/X4Config.xsd")).newValidator();
		ValidationErrorHandler handler = new ValidationErrorHandler(getClass());
		v.setErrorHandler(handler);
		// instanceName alone is accepted; the unknown element marks the handler invalid until
		// reset clears it.
		v.validate(new StreamSource(new StringReader("<x4><instanceName>a</instanceName></x4>")));
		assertTrue(handler.isValid());
		v.validate(new StreamSource(new StringReader("<x4><unknown/></x4>")));
		assertFalse(handler.isValid());
		handler.reset();
		assertTrue(handler.isValid());
	}

	@Test
	void globberMatchesWildcards() {
		SimpleGlobber g = new SimpleGlobber();
		// Patterns are split at semicolons and trimmed; * also matches across slashes, ? matches
		// one character, and brackets are literal, so abc.txt does not match.
		g.setMatchSpec("*.xml; a?c.t[x]t");
		assertTrue(g.isMatched("dir/b.xml"));
		assertFalse(g.isMatched("b.xmlx"));
		assertFalse(g.isMatched("bxml"));
		assertTrue(g.isMatched("abc.t[x]t"));
		assertFalse(g.isMatched("abc.txt"));
		// addMatchSpec keeps the earlier patterns and a backslash escapes the star; setMatchSpec
		// afterwards replaces all of them.
		g.addMatchSpec("\\*");
		assertTrue(g.isMatched("*"));
		assertTrue(g.isMatched("b.xml"));
		g.setMatchSpec("x");
		assertFalse(g.isMatched("b.xml"));
	}

	@Test
	void idGeneratorsCountPerName() {
		// The same name returns the same generator, each name counts on its own from 0, and the
		// unnamed instance is a different object.
		IDGenerator g = IDGenerator.getInstance("test-ids");
		assertSame(g, IDGenerator.getInstance("test-ids"));
		ID first = g.nextID();
		ID second = g.nextID();
		assertEquals(first.toLong() + 1, second.toLong());
		assertNotEquals(first, second);
		assertEquals(0, IDGenerator.getInstance("other-ids").nextID().toLong());
		assertNotSame(g, IDGenerator.getInstance());
	}

	@Test
	void jndiLookUpFindsBoundObjects() throws Exception {
		// Simple-JNDI's memory context in shared mode, so the context used for binding and the one
		// inside JNDILookUp see the same entries.
		System.setProperty("java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		try {
			new InitialContext().bind("x4ds", "the source");
			assertEquals("the source", JNDILookUp.lookup("x4ds"));
			assertThrows(NamingException.class, () -> JNDILookUp.lookup("missing"));
		} finally {
			System.clearProperty("java.naming.factory.initial");
			System.clearProperty("org.osjava.sj.jndi.shared");
		}
	}

	@Test
	void timeHelperFromXslt() throws Exception {
		TransformerFactory tf = TransformerFactory.newDefaultInstance();
		StringWriter out = new StringWriter();
		// The expected line joins four results produced by time.xsl; 7200000 ms is two hours.
		tf.newTransformer(new StreamSource(getClass().getResource("time.xsl").toString()))
				.transform(new StreamSource(new StringReader("<d>31.01.2001 10:15</d>")), new StreamResult(out));
		assertEquals("2001-03-02 10:15|true|false|7200000", out.toString());
	}
}
