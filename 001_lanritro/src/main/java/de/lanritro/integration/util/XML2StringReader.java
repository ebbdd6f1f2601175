package de.lanritro.integration.util;

import de.lanritro.Copyright;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLResolver;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.DTD;
import javax.xml.stream.events.XMLEvent;

/**
 * Specialized readers for XML to String. The processing instruction for the
 * document will be read and written if present and the version or encoding will
 * be detected correctly.
 *
 *
 */

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class XML2StringReader {

	private static XMLInputFactory xmlif =  null;
	private static XMLOutputFactory xmlof = null;

	private XML2StringReader() {
		// Nothing
	}
	static {
		// The factories are shared by all calls and are set up once when the class loads.
		xmlif =  X4XMLReaderFactory.createXMLInputFactory();
		// Entity references stay unexpanded and arrive as ENTITY_REFERENCE events, which the parse
		// loop writes back as "&name;".
		xmlif.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.FALSE);
		xmlif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		// Every external entity resolves to an empty stream, so parsing never fetches anything the
		// document points to.
		xmlif.setProperty(XMLInputFactory.RESOLVER, new XMLResolver() {

			@Override
			public Object resolveEntity(String publicID, String systemID, String baseURI, String namespace)
					throws XMLStreamException {
				return new ByteArrayInputStream(new byte[0]);
			}

		});
		xmlof = XMLOutputFactory.newInstance();
	}

	/**
	 * Parses the Stream an returns the Content
	 *
	 * @param systemId the Input URL
	 * @return the Content as String
	 * @throws XMLStreamException parse error
	 */
	public static final String parse(URL systemId) throws XMLStreamException, IOException {

		final InputStream is = systemId.openStream();

		try {

			return parse(systemId, is);

		} finally {

			try { is.close(); } catch (final IOException e) { /* Ignore */ }
		}
	}

	/**
	 * Parses the Stream an returns the Content
	 *
	 * @param systemId the Input URL
	 * @param is the Input Stream
	 * @return the Content as String
	 * @throws XMLStreamException parse error
	 */
	public static final String parse(URL systemId, InputStream is) throws XMLStreamException, IOException {

		String version, encoding, prefix, data, namespaceURI;
		final XMLStreamReader xmlr = xmlif.createXMLStreamReader(systemId.toString(), is);
		final StringBuffer out = new StringBuffer();

		// Skip to document entry if the reader has no current event yet
		if (xmlr.getEventType() == 0) {
			xmlr.next();
		}

		// Requested a document start?
		xmlr.require(XMLStreamConstants.START_DOCUMENT, null, null);

		// Write XML head
		version = xmlr.getVersion();

		// The XML declaration is written only when the input declared a version; a document
		// without one gets no head.
		if (version != null && version.length() > 0) {

			out.append("<?xml version=\"").append(version).append('"');

			// Only the declared encoding is used here. When none was declared, the attribute is
			// left out rather than guessed.
			encoding = xmlr.getCharacterEncodingScheme();

			if (encoding != null) {
				out.append(" encoding=\"").append(encoding).append('"');
			}

			if (xmlr.isStandalone()) {
				out.append(" standalone=\"yes\"");
			}

			out.append('?').append('>').append('\n');
		}

		while (xmlr.hasNext()) {

			switch (xmlr.next()) {
			case XMLStreamConstants.PROCESSING_INSTRUCTION:
				// A space always follows the target, so "<?t?>" comes back as "<?t ?>".
				out.append('<').append('?').append(xmlr.getPITarget()).append(' ');

				data = xmlr.getPIData();
				if (data != null && data.length() > 0) {
					out.append(data);
				}

				out.append('?').append('>');
				break;

			case XMLStreamConstants.START_ELEMENT:
				out.append('<');

				prefix = xmlr.getPrefix();
				if (prefix != null && prefix.length() > 0) {
					out.append(prefix).append(':');
				}

				out.append(xmlr.getLocalName());

				// Namespace declarations are written before the attributes because the reader
				// reports them separately from the attributes.
				for (int i = 0; i < xmlr.getNamespaceCount(); i++) {
					out.append(" xmlns");
					prefix = xmlr.getNamespacePrefix(i);
					if (prefix != null && prefix.length() > 0) {
						out.append(':').append(prefix);

					}
					out.append('=').append('"');

					namespaceURI = xmlr.getNamespaceURI(i);
					if (namespaceURI != null) {
						out.append(namespaceURI);

					}
					out.append('"');
				}

				final int count = xmlr.getAttributeCount();
				if (count > 0) {
					for (int i = 0; i < count; i++) {
						out.append(' ');

						prefix = xmlr.getAttributePrefix(i);
						if (prefix != null && prefix.length() > 0) {
							out.append(prefix).append(':');
						}

						out.append(xmlr.getAttributeLocalName(i))
							.append('=').append('"');

						appendEscapedAttrValue(out, xmlr.getAttributeValue(i));

						out.append('"');
					}
				}

				out.append('>');
				break;

			case XMLStreamConstants.END_ELEMENT:
				out.append('<').append('/');
				// The end tag takes the prefix of the element as reported by the reader, so it
				// matches the start tag.
				prefix = xmlr.getPrefix();
				if (prefix != null && prefix.length() > 0) {
					out.append(prefix).append(':');
				}

				out.append(xmlr.getLocalName());
				out.append('>');
				break;

			case XMLStreamConstants.CHARACTERS:
				appendEscapedXMLText(out, xmlr.getText());
				break;

			case XMLStreamConstants.CDATA:
				// CDATA and comment text are copied unescaped, because their own delimiters
				// already protect it.
				out.append("<![CDATA[").append(xmlr.getText()).append("]]>");
				break;

			case XMLStreamConstants.COMMENT:
				out.append("<!--").append(xmlr.getText()).append("-->");
				break;

			case XMLStreamConstants.ENTITY_REFERENCE:
				out.append('&').append(xmlr.getLocalName()).append(';');
				break;

			// ATTRIBUTE events do not occur inside a document, so this branch writes only
			// attribute 0.
			case XMLStreamConstants.ATTRIBUTE:
				prefix = xmlr.getAttributePrefix(0);
				if (prefix != null && prefix.length() > 0) {
					out.append(prefix).append(':');
				}

				out.append(xmlr.getAttributeLocalName(0))
					.append('=').append('"');

				appendEscapedAttrValue(out, xmlr.getAttributeValue(0));

				out.append('"');
				break;

			case XMLStreamConstants.DTD:
				// The stream reader gives no DTD event object, so the source is opened a second
				// time and the DTD is read there as an event.
				appendDTD(out, systemId);
				break;

			case XMLStreamConstants.START_DOCUMENT:
				// A second document start inside the same stream is treated as an error.
				throw new XMLStreamException("Unexpected document start.");

			// Default nothing to do
			default:
				break;
			}
		}

		// The reader is closed only after a full pass; when an exception is thrown, closing the
		// input stream is left to the caller.
		xmlr.close();

		return out.toString();
	}

	/**
	 * Reads the document again from the URL up to its DTD and writes only that event. This needs
	 * systemId to be openable a second time.
	 */
	private static final void appendDTD(StringBuffer out, URL systemId)
			throws XMLStreamException, IOException {

		final InputStream is = systemId.openStream();
		try {
			XMLEvent e;
			final XMLEventReader xmlr = xmlif.createXMLEventReader(systemId.toString(), is);
			final StringWriter sw = new StringWriter();
			final XMLEventWriter xmlw = xmlof.createXMLEventWriter(sw);

			// The loop stops at the first DTD, so the rest of the document is never read.
			do {
				e = xmlr.nextEvent();
				if (e instanceof DTD) {
					xmlw.add(e);
					break;
				}
			} while (xmlr.hasNext());
			xmlr.close();
			xmlw.flush();
			xmlw.close();

			out.append(sw.toString());
		} finally {
			try { is.close(); } catch (final IOException ex) { /* Ignore */ }
		}
	}

	/**
	 * Escapes <, & and > in text content. For example, "a<b" becomes "a&lt;b". Quotes are left as
	 * they are.
	 */
	private static final void appendEscapedXMLText(StringBuffer out, String text) {
		char c = 0;
		int i, start, len, outLen;

		// Each pass copies one run of plain characters and then escapes the single character that
		// ended it. The ++i in the loop header steps past that character.
		for (len = text.length(), i = 0; i < len; ++i) {
			start = i;

			while (i < len) {
				c = text.charAt(i);
				if (c == '<' || c == '&' || c == '>') {
					break;
				}
				++i;
			}

			outLen = i - start;
			if (outLen > 0) {
				// toCharArray copies the whole string on every run, so text with many special
				// characters costs time proportional to length times the number of runs.
				out.append(text.toCharArray(), start, outLen);
			}

			if (i < len) {
				if (c == '<') {
					out.append("&lt;");
				} else if (c == '&') {
					out.append("&amp;");
				} else if (c == '>') {
					out.append("&gt;");
				}
			}
		}
	}

	/**
	 * Escapes <, & and " so the value fits inside double quotes. > is left as it is here.
	 */
	private static final void appendEscapedAttrValue(StringBuffer out, String attrValue) {
		char c = 0;
		int i, start, len, outLen;

		for (len = attrValue.length(), i = 0; i < len; ++i) {
			start = i;

			while (i < len) {
				c = attrValue.charAt(i);
				if (c == '<' || c == '&' || c == '"') {
					break;
				}
				++i;
			}

			outLen = i - start;
			if (outLen > 0) {
				out.append(attrValue.toCharArray(), start, outLen);
			}

			if (i < len) {
				if (c == '<') {
					out.append("&lt;");
				} else if (c == '&') {
					out.append("&amp;");
				} else if (c == '"') {
					out.append("&quot;");
				}
			}
		}
	}

	/**
	 * Return the character set specified in a XML document. Returns "UTF-8" if
	 * no valid encoding was found and used sets it as default.
	 *
	 * @param doc the XML Document
	 * @return The encoding of the XML Document
	 */
	public static final String getXMLEncoding(String doc) {

		final XMLStreamReader xmlr;
		String csid = null;

		try {

			// Reading a String means the declared encoding is taken from the declaration text
			// only; no bytes are decoded here.
			xmlr = xmlif.createXMLStreamReader(new StringReader(doc));

			// Skip to document entry if the reader has no current event yet
			if (xmlr.getEventType() == 0) {
				xmlr.next();
			}

			// Requested a document start?
			xmlr.require(XMLStreamConstants.START_DOCUMENT, null, null);

			// Look for XML encoding
			csid = xmlr.getCharacterEncodingScheme();
			// Any parse failure leaves csid null, and the method then falls back to UTF-8.
			xmlr.close();

		} catch (final XMLStreamException e) {
			// Can't handle this character set at all
		}

		// Default UTF-8
		return csid == null ? "UTF-8" : csid;
	}
}
