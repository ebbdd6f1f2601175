/*
 * Emits a SAX ignorableWhitespace event from a configured array, start and length; unlike
 * Characters, the array goes to the handler unfiltered.
 */
package de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.SerializatorBuilder;
import de.lanritro.integration.util.sax.serializationfw.rules.Method;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class IgnorableWhiteSpace implements Method {
	private char[] chars;
	private int start;
	/**
	 * With start and length left at 0 the event covers no characters; chars stays null if never
	 * set.
	 */
	private int length;
	
	public void setChars(char[] ch) {
		this.chars = ch;
	}
	
	public void setLength(int length) {
		this.length = length;
	}
	
	public void setStart(int start) {
		this.start = start;
	}

	public void execute(ContentHandler chandler, Object obj, SerializationRules rules, SerializatorBuilder serFac) throws SAXException {
		chandler.ignorableWhitespace(chars, start, length);
	}
}
