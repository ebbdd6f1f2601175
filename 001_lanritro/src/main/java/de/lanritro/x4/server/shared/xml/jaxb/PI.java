/*
 * Replays one processing instruction captured while reading, with its target and data, through the
 * stored writer; a write failure is logged and skipped so the remaining output still goes out.
 */
package de.lanritro.x4.server.shared.xml.jaxb;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PI implements Node {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(PI.class);

	private final String target;
	private final String data;
	private final XMLStreamWriter writer;

	public PI(String target, String data, XMLStreamWriter writer) {
		this.target = target;
		this.data = data;
		this.writer = writer;
	}
	@Override
	public void write() {
		try {
			writer.writeProcessingInstruction(target, data);
		} catch(XMLStreamException e) {
			LOGGER.warn("Could not restore processing instruction.", e);
		}
	}
}
