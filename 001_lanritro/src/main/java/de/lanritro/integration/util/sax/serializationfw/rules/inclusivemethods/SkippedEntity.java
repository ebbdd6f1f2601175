/*
 * Emits a SAX skippedEntity event for the configured entity name, the same for every serialized
 * object.
 */
package de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.SerializatorBuilder;
import de.lanritro.integration.util.sax.serializationfw.rules.Method;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class SkippedEntity implements Method {
	/**
	 * Defaults to the empty string when the rule element has no name attribute.
	 */
	private String name = "";

	
	public void setName(String name) {
		this.name = name;
	}

	public void execute(ContentHandler chandler, Object obj, SerializationRules rules, SerializatorBuilder serFac) throws SAXException {
		chandler.skippedEntity(name);
	}
}
