/*
 * Holds one CDATA section captured while reading and writes it back as CDATA; hasText lets an
 * element match it against text the producer writes later.
 */
package de.lanritro.x4.server.shared.xml.jaxb;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CData implements Node {

	private static final Logger LOGGER = LoggerFactory.getLogger(CData.class);
	private final String cdata;
	private final XMLStreamWriter writer;

	public CData(String cdata, XMLStreamWriter writer) {
		this.cdata = cdata;
		this.writer = writer;
	}
	public boolean hasText(String text) {
		return cdata.equals(text);
	}

	@Override
	public void write() {
		try {
			writer.writeCData(cdata);
		} catch(XMLStreamException e) {
			// A failed write is only logged, so output goes on without this section.
			LOGGER.warn("Could not restore CData.", e);
		}
	}
}
