/*
 * Holds the method name for a set-next rule and writes it to a SAX ContentHandler as an empty
 * set-next-rule element. RuleGenerator adds this rule when it descends into an argument type
 * through an adder or an object setter.
 */
package de.lanritro.integration.util.sax.rulegenerator;

import de.lanritro.Copyright;

import java.io.Serializable;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

@Copyright("Copyright by Example Vendor Corp. All rights reserved.")
public class SetNextRuleWrapper implements RuleWrapper, Serializable {

	private static final long serialVersionUID = -4283421756419817334L;

	private final String methodName;

	public SetNextRuleWrapper(String pattern,String methodName){
		this.methodName=methodName;
	}
	
	/**
	 * Equality looks only at the method name, so within one path two set-next rules naming the
	 * same method count as duplicates.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj==null){
			return false;
		}
		else if (obj instanceof SetNextRuleWrapper){
			SetNextRuleWrapper other=(SetNextRuleWrapper)obj;
			return other.methodName.equals(methodName);
		}
		else return false;
	}

	@Override
	public String toString() {
		return getClass().toString()+"["+this.methodName+"]";
	}

	@Override
	public void flushToContentHandler(ContentHandler chandler)
			throws SAXException {
		AttributesImpl atts=new AttributesImpl();
		atts.addAttribute("", "methodname", "methodname", "", methodName);
		chandler.startElement("", "set-next-rule", "set-next-rule", atts);
		chandler.endElement("", "set-next-rule", "set-next-rule");

	}

}
