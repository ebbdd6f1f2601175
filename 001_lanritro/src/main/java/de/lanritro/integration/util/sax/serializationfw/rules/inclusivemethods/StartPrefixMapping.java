/*
 * A serialization method that, when executed, passes its configured prefix and namespace URI to
 * the SAX handler as a prefix mapping. The object, rules and builder arguments are not used.
 */
package de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.SerializatorBuilder;
import de.lanritro.integration.util.sax.serializationfw.rules.Method;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class StartPrefixMapping implements Method {
	/**
	 * Both values start as the empty string, so an unset pair maps the empty (default) prefix to
	 * the empty URI.
	 */
	private String prefix = "";
	private String uri = "";
	
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void execute(ContentHandler chandler, Object obj, SerializationRules rules, SerializatorBuilder serFac) throws SAXException {
		chandler.startPrefixMapping(prefix, uri);
	}
}
