/*
 * Contract for rule items that act: execute writes SAX events for the object being serialized, and
 * may use the rules and builder to serialize nested values.
 */
package de.lanritro.integration.util.sax.serializationfw.rules;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.SerializatorBuilder;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public interface Method extends RuleItem {
	public void execute(ContentHandler chandler, Object obj, SerializationRules rules, SerializatorBuilder serFac) throws SAXException;
}
