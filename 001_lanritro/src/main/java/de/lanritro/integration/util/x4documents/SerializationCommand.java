package de.lanritro.integration.util.x4documents;

import de.lanritro.Copyright;

import org.xml.sax.ContentHandler;

/**
 * Receives an object and a {@link org.xml.sax.ContentHandler} that is responsible for the serialization of
 * that object. It can be passed to
 * {@link X4DocumentFactory#createX4Document(Object, SerializationCommand, String, String)}.
 * 
 * {@link DefaultSerializationCommand} is the default implementation; it relies on
 * {@link de.lanritro.integration.util.sax.serializationfw.SerializatorFacade}.
 *
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface SerializationCommand {
	/**
	 * Writes obj as SAX events to chandler. Failures are reported as the unchecked
	 * X4DocumentException, so no checked exception escapes.
	 */
	public void serialize(Object obj, ContentHandler chandler)
    throws X4DocumentException;
}
