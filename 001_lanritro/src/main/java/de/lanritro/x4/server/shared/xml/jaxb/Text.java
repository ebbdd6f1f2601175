/*
 * Replays captured character data, such as whitespace between elements or newlines before the
 * root, as ordinary escaped characters through the stored writer; failures are only logged.
 */
package de.lanritro.x4.server.shared.xml.jaxb;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Text implements Node {

	private static final Logger LOGGER = LoggerFactory.getLogger(Text.class);

	private final String text;
	private final XMLStreamWriter writer;

	public Text(String text, XMLStreamWriter writer) {
		this.text = text;
		this.writer = writer;
	}

	@Override
	public void write() {
		try {
			writer.writeCharacters(text);
		} catch(XMLStreamException e) {
			LOGGER.warn("Could not restore characters.", e);
		}
	}

}
