/*
 * Emits a SAX endElement event with the configured namespace URI, local name and qualified name,
 * regardless of the object being serialized.
 */
package de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.SerializatorBuilder;
import de.lanritro.integration.util.sax.serializationfw.rules.Method;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class EndElement implements Method {
	private String namespaceURI = "";
	private String localName = "";
	/**
	 * Each name defaults to the empty string, so an attribute missing from the rule element
	 * reaches the handler as an empty string rather than null.
	 */
	private String qName = "";

	
	public void setLocalName(String localName) {
		this.localName = localName;
	}
	public void setNamespaceURI(String namespaceURI) {
		this.namespaceURI = namespaceURI;
	}
	public void setQName(String qName) {
		this.qName = qName;
	}
	
	public void execute(ContentHandler chandler, Object obj, SerializationRules rules, SerializatorBuilder serFac) throws SAXException {
		chandler.endElement(namespaceURI, localName, qName);
	}
}
