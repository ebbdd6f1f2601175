/*
 * Holds a set-top rule, made of a pattern and a method name. It registers with a Commons Digester
 * through addSetTop or is written to a SAX ContentHandler as an empty set-top-rule element.
 * RuleGenerator creates it when a setter's argument type is the class directly above on its type
 * stack, so the child's setter receives its parent rather than a new nested object.
 */
package de.lanritro.integration.util.sax.rulegenerator;

import de.lanritro.Copyright;

import java.io.Serializable;

import org.apache.commons.digester.Digester;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

@Copyright("Copyright by Example Vendor Corp. All rights reserved.")
public class SetTopRuleWrapper  implements RuleWrapper, Serializable{

	private static final long serialVersionUID = -368067493304607699L;

	private final String pattern;
	private final String methodName;
	public SetTopRuleWrapper(String pattern,String methodName){
		this.pattern=pattern;
		this.methodName=methodName;
	}
	public void addToDigester(Digester digester) {
		digester.addSetTop(pattern,methodName);
		 
	}

	@Override
	public boolean equals(Object obj) {
		if(obj==null){
			return false;
		}
		else if (obj instanceof SetTopRuleWrapper){
			SetTopRuleWrapper other=(SetTopRuleWrapper)obj;
			return other.pattern.equals(pattern) && other.methodName.equals(methodName);
		}
		else return false;
	}

	@Override
	public String toString() {
		return getClass().toString()+"["+pattern+","+this.methodName+"]";
	}
	public String getPattern() {
		return pattern;
	}
	@Override
	public void flushToContentHandler(ContentHandler chandler)
			throws SAXException {
		// Only the method name is written; the pattern comes from the enclosing pattern element.
		AttributesImpl atts=new AttributesImpl();
		atts.addAttribute("", "methodname", "methodname", "", methodName);
		chandler.startElement("", "set-top-rule", "set-top-rule", atts);
		chandler.endElement("", "set-top-rule", "set-top-rule");
	}

	

}
