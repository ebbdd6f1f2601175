/*
 * Replays one comment captured while reading, writing it through the stored writer when restored.
 */
package de.lanritro.x4.server.shared.xml.jaxb;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class Comment implements Node {

	private static final Logger LOGGER = LoggerFactory.getLogger(Comment.class);
	private final String comment;
	private final XMLStreamWriter writer;

	public Comment(String comment, XMLStreamWriter writer) {
		this.comment = comment;
	    this.writer = writer;
	 }
	@Override
	public void write() {
		try {
			writer.writeComment(comment);
		} catch(XMLStreamException e) {
			// Errors are logged, not thrown, so the surrounding write carries on without the
			// comment.
			LOGGER.warn("Could not restore comment.", e);
		}
	}
}
