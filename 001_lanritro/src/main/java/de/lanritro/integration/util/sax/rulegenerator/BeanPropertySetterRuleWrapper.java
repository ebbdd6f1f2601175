/*
 * Holds one bean-property-setter rule as a pattern and a property name. It can register the rule
 * with a Commons Digester or write it to a SAX ContentHandler as an empty
 * bean-property-setter-rule element. Equality covers both fields, which lets RuleContainer drop
 * repeats.
 */
package de.lanritro.integration.util.sax.rulegenerator;

import de.lanritro.Copyright;

import java.io.Serializable;

import org.apache.commons.digester.Digester;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

@Copyright("Copyright by Example Vendor Corp. All rights reserved.")
public class BeanPropertySetterRuleWrapper  implements RuleWrapper, Serializable{

	private static final long serialVersionUID = 2733061698272360068L;

	private final String pattern;

	private final String property;

	public BeanPropertySetterRuleWrapper(String pattern,String property){
		this.pattern=pattern;
		this.property=property;
	}

	public void addToDigester(Digester digester) {
		digester.addBeanPropertySetter(pattern, property);
	}

	/**
	 * Both fields are compared, and the other wrapper's pattern and property must be non-null
	 * because equals is called on them.
	 */
	@Override
	public boolean equals(Object obj){
		if(obj==null){
			return false;
		}
		else if (obj instanceof BeanPropertySetterRuleWrapper){
			BeanPropertySetterRuleWrapper other=(BeanPropertySetterRuleWrapper)obj;
			return other.pattern.equals(pattern) && other.property.equals(property);
		}
		else return false;
	}
	

	@Override
	public String toString() {
		return getClass().toString()+"["+pattern+","+property+"]";
	}

	public String getPattern() {
		return pattern;
	}
	@Override
	public void flushToContentHandler(ContentHandler chandler)
			throws SAXException {
		// The element is started and ended at once with no content, so all of its data sits in the
		// pattern and propertyname attributes.
		AttributesImpl atts=new AttributesImpl();
		atts.addAttribute("", "pattern", "pattern", "", this.pattern);
		atts.addAttribute("", "propertyname", "propertyname", "", this.property);
		chandler.startElement("", "bean-property-setter-rule", "bean-property-setter-rule", atts);
		chandler.endElement("", "bean-property-setter-rule", "bean-property-setter-rule");
	}

	protected String getProperty() {
		return property;
	}
}
