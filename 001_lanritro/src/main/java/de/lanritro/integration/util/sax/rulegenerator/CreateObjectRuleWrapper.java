/*
 * Holds one object-create rule, which is a pattern plus the class to instantiate. It registers
 * with a Commons Digester through addObjectCreate or is written to a SAX ContentHandler as an
 * empty object-create-rule element. Because it implements CreationalRuleWrapper, RuleContainer
 * writes it ahead of every other rule kind.
 */
package de.lanritro.integration.util.sax.rulegenerator;

import de.lanritro.Copyright;

import java.io.Serializable;

import org.apache.commons.digester.Digester;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

@Copyright("Copyright by Example Vendor Corp. All rights reserved.")
public class CreateObjectRuleWrapper  implements RuleWrapper, Serializable,CreationalRuleWrapper{

	private static final long serialVersionUID = 814507321908353874L;
	private final Class<?> cl;

	private final String pattern;

	public CreateObjectRuleWrapper(String pattern,Class<?> cl){
		this.pattern=pattern;
		this.cl=cl;
	}

	public void addToDigester(Digester digester) {
		digester.addObjectCreate(pattern,cl);
	}

	@Override
	public boolean equals(Object obj){
		if(obj==null){
			return false;
		}
		else if (obj instanceof CreateObjectRuleWrapper){
			CreateObjectRuleWrapper other=(CreateObjectRuleWrapper)obj;
			return other.pattern.equals(pattern) && other.cl.equals(cl);
		}
		else return false;
	}
	

	@Override
	public String toString() {
		return getClass().toString()+"["+pattern+","+cl+"]";
	}

	public String getPattern() {
		return pattern;
	}

	/**
	 * Only the class name goes into the element, since RuleContainer already writes the pattern on
	 * the enclosing pattern element.
	 */
	@Override
	public void flushToContentHandler(ContentHandler chandler)
			throws SAXException {
		AttributesImpl atts=new AttributesImpl();
		atts.addAttribute("", "classname", "classname", "", this.cl.getName());
		chandler.startElement("", "object-create-rule", "object-create-rule", atts);
		chandler.endElement("", "object-create-rule", "object-create-rule");
	}
}
