/*
 * Reads one parameter definition from an XML element: a code attribute plus xpath, key and value
 * children. Key and value also carry an element flag. The constructor throws NullPointerException
 * when a child is missing.
 */
package de.lanritro.integration.util.validator;

import de.lanritro.Copyright;

import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Class contains definition of one parameter
 */
@Copyright("Copyright by Sample Vendor. All rights reserved.")
public class ParameterDefinition {
	private String code= "";
	private String xpath= "";
	private String key= "";
	private boolean keyElement= true;
	private String value= "";
	private boolean valueElement= true;
	
	/** Constructor - new object creation
	 * 
	 * @param elem
	 */
	public ParameterDefinition(Element elem) {
		String pom;
		
		// Stays null when the attribute is absent.
		this.code = elem.attributeValue("code");
		
		Node n= elem.selectSingleNode("xpath");
		this.xpath = n.getText();
		
		Element el= (Element) elem.selectSingleNode("key");
		this.key = el.getText();
		pom= el.attributeValue("element");
		// A missing attribute defaults to true. Otherwise parseBoolean makes "TRUE" true and any
		// other text, such as "yes", false.
		if (pom != null)
			this.keyElement= Boolean.parseBoolean(pom);
		else
			this.keyElement= true;
		
		el= (Element) elem.selectSingleNode("value");
		this.value = el.getText();
		pom= el.attributeValue("element");
		if (pom != null)
			this.valueElement= Boolean.parseBoolean(pom);
		else
			this.valueElement= true;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public boolean isKeyElement() {
		return keyElement;
	}

	public void setKeyElement(boolean keyElement) {
		this.keyElement = keyElement;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isValueElement() {
		return valueElement;
	}

	public void setValueElement(boolean valueElement) {
		this.valueElement = valueElement;
	}

	public String getXpath() {
		return xpath;
	}

	public void setXpath(String xpath) {
		this.xpath = xpath;
	}
	
	@Override
	public String toString() {
		// The xpath is not printed, and the fields are separated by tabs only.
		String s= "Parameter definition:\n";
		s= s + "\tcode: " + this.code;
		s= s + "\tkey: " + this.key;
		s= s + "\tis key element: " + this.keyElement;
		s= s + "\tvalue: " + this.value;
		s= s + "\tis value element: " + this.valueElement;
		
		return s;
	}
	
	
}
