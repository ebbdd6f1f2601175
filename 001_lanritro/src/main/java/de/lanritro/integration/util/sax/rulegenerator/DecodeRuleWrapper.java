/*
 * Holds the setter name for a byte-array property and writes it to a SAX ContentHandler as an
 * empty decode-rule element.
 */
package de.lanritro.integration.util.sax.rulegenerator;

import de.lanritro.Copyright;

import org.apache.commons.digester.Digester;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

@Copyright("Copyright by Example Vendor Corp. All rights reserved.")
public class DecodeRuleWrapper implements RuleWrapper {
	private final String methodName;
	/**
	 * Without an equals override, RuleContainer.contains matches only this same instance, so each
	 * new decode rule passes the duplicate check in RuleGenerator.
	 */
	public DecodeRuleWrapper(String pattern,String addMethod){
		this.methodName=addMethod;
	}
	

	public void addToDigester(Digester digester) {
		throw new RuntimeException("Not implemented yet.");
	}

	@Override
	public void flushToContentHandler(ContentHandler chandler)
			throws SAXException {
		AttributesImpl atts=new AttributesImpl();
		atts.addAttribute("", "methodname", "methodname", "",methodName);
		chandler.startElement("", "decode-rule", "decode-rule", atts);
		chandler.endElement("", "decode-rule", "decode-rule");

	}

}
