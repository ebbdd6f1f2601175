/*
 * Turns a definitions XML element into a tree of ParamDefinition objects, each level keyed by its
 * integer code. The Document constructor finds /config/definitions and hands it to setRepository.
 * That builds a definition for every parameter child and a child repository for every group child,
 * and each child links back to this one as its parent. Lookups read the local map, and
 * getParamDefinitionInTree also climbs through the parents. Problems are appended to the caller's
 * StringBuffer instead of being thrown, so the caller must inspect it.
 */
package de.lanritro.integration.util.validator;

import de.lanritro.Copyright;
import de.lanritro.integration.util.dom4j.DOM4jUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Class for repository of parameter definitions
 */
@Copyright("Copyright by Sample Vendor. All rights reserved.")
public class ParamDefinitionRepository {
	/**
	 * Holds this level's definitions only. A later parameter with the same code replaces the
	 * earlier one.
	 */
	private Map<Integer, ParamDefinition> repository= new HashMap<Integer, ParamDefinition>();
	private String group_base_xpath= "";
	private ParamDefinitionRepository parent= null; 
	/**
	 * Gets one repository per group element, in document order.
	 */
	private List<ParamDefinitionRepository> childs= new Vector<ParamDefinitionRepository>();
	
	/**
	 * Class constructor
	 *
	 */
	public ParamDefinitionRepository() {
		super();
	}

	/**
	 * Class constructor
	 *
	 */
	public ParamDefinitionRepository(Document docum, StringBuffer out) {
		super();
		// The path is absolute, so it matches only when the root element is named config.
		Element el= (Element) docum.getRootElement().selectSingleNode("/config/definitions");
		if (el == null) {
			try {out.append("Error: Definition element not found.");} catch (Exception e) {}
		} else {
			this.setRepository(el, out);
		}
	}
	
	/**
	 * Method sets the repository part.
	 * 
	 * @param docum
	 * @param out
	 */
	public void setRepository(Element docum, StringBuffer out) {
		// The map is replaced, so definitions from an earlier call are dropped.
		repository= new HashMap<Integer, ParamDefinition>();
		try {
			ParamDefinition def;
			for (Element element: DOM4jUtils.elements(docum, "parameter")) { 
				def= new ParamDefinition(element, out);
				// ParamDefinition leaves the code at -1 when parsing fails, for example when
				// code="abc". Such a definition is skipped, and its error is already in out.
				if (def.getCode() >= 0) repository.put(def.getCode(), def);
			}
			
			// groups
			for (Element element: DOM4jUtils.elements(docum, "group")) { 
				String new_base= element.attributeValue("base_xpath");
				if (new_base == null) new_base= "";
				ParamDefinitionRepository rep= new ParamDefinitionRepository();
				// The child fills itself before its parent link is set, so its own nested groups
				// link to it correctly.
				rep.setRepository(element, out);
				rep.setGroup_base_xpath(new_base);
				rep.setParent(this);
				childs.add(rep);
			}
			
		} catch (Exception e) {
			// An exception stops the remaining elements, but entries already added are kept.
			try {out.append("Wrong 'definitions' part.");} catch (Exception e1) {}
		}	
	}

	public String getGroup_base_xpath() {
		return group_base_xpath;
	}

	public void setGroup_base_xpath(String group_base_xpath) {
		this.group_base_xpath = group_base_xpath;
	}
	
	/**
	 * Only the immediate parent's own path is joined. With parent "a" and child "b" the result is
	 * "a/b", and a top-level group "x" under a root with "" gives "/x".
	 */
	public String getAbsoluteGroupBaseXpath() {
		if (parent == null)
			return group_base_xpath;
		else
			return parent.getGroup_base_xpath() + "/" + this.group_base_xpath;
	}

	public List<ParamDefinitionRepository> getChilds() {
		return childs;
	}

	public void setChilds(List<ParamDefinitionRepository> childs) {
		this.childs = childs;
	}
	
	public ParamDefinitionRepository getParent() {
		return parent;
	}

	public void setParent(ParamDefinitionRepository parent) {
		this.parent = parent;
	}

	/**
	 * Sets the same parent field as setParent; setParentGroup and getParentGroup are aliases too.
	 */
	public void setParentParamDefinitionRepository(ParamDefinitionRepository parent) {
		this.parent= parent;
	}
	
	public void setParentGroup(ParamDefinitionRepository parent) {
		setParentParamDefinitionRepository(parent);
	}
	
	public ParamDefinitionRepository getParentParamDefinitionRepository() {
		return parent;	
	}
	
	public ParamDefinitionRepository getParentGroup() {
		return getParentParamDefinitionRepository();
	}
	
	   /**
     * Method returns the base repository.
     * 
     * @return object of base repository
     */
    public ParamDefinitionRepository getBaseParamDefinitionRepository() {
    	// Recursively climbs to the repository that has no parent.
    	if (parent != null)
    		return parent.getBaseParamDefinitionRepository();
    	else
    		return this;
    }

    /**
     * Method returns the base repository.
     * 
     * @return object of base repository
     */
    public ParamDefinitionRepository getBaseGroup() {
    	return getBaseParamDefinitionRepository();
    }
	
	public ParamDefinition getParamDefinition(int code) {
		return repository.get(code);
	}
	
	   /**
     * Method returns the parameter definition with the given code. If it isn't found, then method is searching also in parent.
     * 
     * @param code - id of the parameter to find
     * @return parameter definition object
     */
    public ParamDefinition getParamDefinitionInTree(int code) {
    	// The nearest level wins. If a group and its parent both define code 5, the group's
    	// definition is returned.
    	ParamDefinition def= repository.get(code);
    	if ((def == null) && (parent != null))
    		return parent.getParamDefinitionInTree(code);
    	else
    		return def;
    }
    
    /**
     * Returns the map's values view, in no fixed order, without the children's definitions.
     */
    public Collection<ParamDefinition> getAllDefinitions() {
    	return repository.values();
    }
	
}
