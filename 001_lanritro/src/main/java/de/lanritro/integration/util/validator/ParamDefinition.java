package de.lanritro.integration.util.validator;

import de.lanritro.Copyright;
import de.lanritro.integration.util.dom4j.DOM4jUtils;

import java.util.List;
import java.util.Vector;

import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Parameter definition class.
 */
@Copyright("Copyright by Sample Vendor. All rights reserved.")
public class ParamDefinition {
	/**
	 * The definition XPaths start empty and the flags start true, so a failed step in the XML
	 * constructor leaves these defaults in place.
	 */
	private String base_xpath= ""; // xpath for base element containing all information for this parameter
	private String key= ""; // xpath to key specialization
	private String value= ""; // xpath to value specialization
	private boolean key_element= true;
	private boolean value_element= true;
	/**
	 * Stays -1 when the 'code' attribute is missing or not an integer; the repository only stores
	 * definitions with a code of 0 or more.
	 */
	private int code= -1;
	
	/**
	 * Class constructor
	 *
	 */
	public ParamDefinition() {
		super();
	}
	
	/**
	 * Class constructor
	 * 
	 * @param el - XML definition
	 * @param out - StringBuffer for error messages
	 */
	public ParamDefinition(Element el, StringBuffer out) {
		Element pom;
		
		// code
		try {
			// Each field is read in its own try block, so one bad part adds its message to out and
			// the rest are still read.
			this.code= Integer.parseInt(el.attributeValue("code"));
		} catch (Exception e) {
			try {out.append("Parameter definition error: attribute 'code' not set or not integer value.");} catch (Exception ne) {}
		}
		
		// base_xpath
		try {
			this.base_xpath= el.selectSingleNode("base_xpath").getText();
		} catch (Exception e) {
			try {out.append("Parameter definition error: 'base_xpath' element not set.");} catch (Exception ne) {}
		}
		
		// key
		try {
			pom= (Element) el.selectSingleNode("key");
			this.key= pom.getText();
			// Boolean.valueOf gives false for a missing or non-"true" attribute, so a key without
			// element="true" is treated as an attribute.
			this.key_element= Boolean.valueOf(pom.attributeValue("element"));
		} catch (Exception e) {
			try {out.append("Parameter definition error: 'key' element not set or wrong 'element' attribute.");} catch (Exception ne) {}
		}
		
		// value
		try {
			pom= (Element) el.selectSingleNode("value");
			this.value= pom.getText();
			this.value_element= Boolean.valueOf(pom.attributeValue("element"));
		} catch (Exception e) {
			try {out.append("Parameter definition error: 'value' element not set or wrong 'element' attribute.");} catch (Exception ne) {}
		}
		
	}
	
	
	/**
	 * Method returns (from given document) the first parameter defined by the definition in this object.
	 * 
	 * @param config - Document with parmeters
	 * @param key - value of the key of the parameter to find
	 * @return
	 */
	public Parameter getParameter(Element config, String key) {
		if (key_element) {
			// The key is put unescaped between single quotes, so a key holding a quote breaks the
			// XPath. Example: base "param", key "name", key value "a" gives param[name='a'].
			String xpath= base_xpath + "[" + this.key + "='" + key + "']";
			Element el= (Element) config.selectSingleNode(xpath);
			if (el == null) return null;
			if (value_element) {
				Node n= el.selectSingleNode(value);
				if (n != null)
					return new Parameter(key, n.getText());
				else return new Parameter(key, null);
			} else
				return new Parameter(key, el.attributeValue(value));
		} else {	// key is attribute
			// Attribute form of the key filter. Example: base "param", key "id", key value "a"
			// gives param[@id='a'].
			String xpath= base_xpath + "[@" + this.key + "='" + key + "']";
			Element el= (Element) config.selectSingleNode(xpath);
			if (el == null) return null;
			if (value_element) {
				// An empty value path means the value is the text of the matched element itself.
				if ("".equals(value))
					return new Parameter(key, el.getText());
				else {
					Node n= el.selectSingleNode(value);
					if (n != null)
						return new Parameter(key, n.getText());
					else
						return new Parameter(key, null);
				}
			} else {
				// A key and a value that are both attributes are not handled here, so this always
				// returns null.
				return null;
			}
		}
	}
	
	/**
	 * Method returns (from given document) all parameters defined by the definition in this object.
	 * 
	 * @param config - Document with parmeters
	 * @param key - value of the key of the parameter to find
	 * @return
	 */
	public List<Parameter> getAllParameters(Element config, String key) {
		List<Parameter> vector= new Vector<Parameter>();
		if (key_element) {
			String xpath= base_xpath + "[" + this.key + "='" + key + "']";
			List<Node> nodes= DOM4jUtils.selectNodes(config, xpath);
			// Returns an empty list, not null, when nothing is selected in the key-element branch.
			if (nodes == null) return vector;
			for (Node node: nodes) {
				Element el= (Element) node;
				if (value_element) {
					Node n= el.selectSingleNode(value);
					if (n != null)
						vector.add(new Parameter(key, n.getText()));
					else
						vector.add(new Parameter(key, null));
				} else
					vector.add(new Parameter(key, el.attributeValue(value)));
			}
		} else {	// key is attribute
			String xpath= base_xpath + "[@" + this.key + "='" + key + "']";
			List<Node> nodes= DOM4jUtils.selectNodes(config, xpath);
			// In the attribute-key branch the result is null, unlike the key-element branch.
			if (nodes == null) return null;
			for (Node node: nodes) {
				Element el= (Element) node;
				if (value_element) {
					if ("".equals(value))
						vector.add(new Parameter(key, el.getText()));
					else {
						Node n= el.selectSingleNode(value);
						if (n != null)
							vector.add(new Parameter(key, n.getText()));
						else
							vector.add(new Parameter(key, null));
					}
				} 
			}
		}
		return vector;
	}

	/**
	 * Method returns all values of keys in parameters defined in this object.
	 * 
	 * @param config - Document with parmeters
	 * @return
	 */
	public List<String> getAllParametersKeys(Element config) {
		List<String> v= new Vector<String>();
		Element el;
		List<Node> nodes;
		
		if (this.key_element) {
			// With no base path the key path is resolved relative to config directly, avoiding a
			// leading "/" that would make it absolute.
			if ("".equals(base_xpath))
				nodes= DOM4jUtils.selectNodes(config, this.key);
			else
				nodes= DOM4jUtils.selectNodes(config, this.base_xpath + "/" + this.key);
			for (Node node: nodes) {
				el= (Element) node;
				v.add(new String(el.getText()));
			}
		} else {	// key is attribute
			nodes= DOM4jUtils.selectNodes(config, this.base_xpath);
			for (Node node: nodes) {
				el= (Element)node;
				// A node without the key attribute makes attributeValue return null; such nodes are
				// skipped.
				String keyValue= el.attributeValue(this.key);
				if (keyValue != null)
					v.add(new String(keyValue));
			}
		}
		
		return v;
	}

	public String getBase_xpath() {
		return base_xpath;
	}

	public void setBase_xpath(String base_xpath) {
		this.base_xpath = base_xpath;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public boolean isKey_element() {
		return key_element;
	}

	public void setKey_element(boolean key_element) {
		this.key_element = key_element;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isValue_element() {
		return value_element;
	}

	public void setValue_element(boolean value_element) {
		this.value_element = value_element;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		String s= "Parameter definition: " + code;
		s= s + "\n\tbase_xpath: " + base_xpath;
		s= s + "\n\tkey: " + key + " is element: " + key_element;
		s= s + "\n\tvalue: " + value + " is element: " + value_element;
	
		return s;
	}
}
