/*
 * Emits one SAX characters event from a configured array, start and length, passing the array
 * through XML10Support.filterToValidXmlChars before it reaches the ContentHandler.
 */
package de.lanritro.integration.util.sax.serializationfw.rules.inclusivemethods;

import de.lanritro.Copyright;
import de.lanritro.integration.util.XML10Support;
import de.lanritro.integration.util.sax.serializationfw.SerializatorBuilder;
import de.lanritro.integration.util.sax.serializationfw.rules.Method;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class Characters implements Method {
	private char[] chars;
	private int start;
	/**
	 * start and length default to 0, so an element without them emits an empty range.
	 */
	private int length;

	public char[] getChars() {
		return this.chars;
	}

	public int getLength() {
		return this.length;
	}

	public int getStart() {
		return this.start;
	}

	public void setChars(char[] ch) {
		this.chars = ch;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setStart(int start) {
		this.start = start;
	}

	/**
	 * The object, rules and builder arguments are unused; every object gets the same configured
	 * characters.
	 */
	public void execute(ContentHandler chandler, Object obj,
			SerializationRules rules, SerializatorBuilder serFac)
			throws SAXException {
		// The filtered array keeps the length and positions of the array configured.
		chandler.characters(XML10Support.filterToValidXmlChars(chars), start,
				length);
	}
}
