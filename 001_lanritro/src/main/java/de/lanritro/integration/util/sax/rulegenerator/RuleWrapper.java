/*
 * Common type of the generated rules: each writes itself as SAX events to a ContentHandler.
 */
package de.lanritro.integration.util.sax.rulegenerator;

import de.lanritro.Copyright;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor Corp. All rights reserved.")
public interface RuleWrapper  {
	
	public void flushToContentHandler(ContentHandler chandler) throws SAXException;
}
