/*
 * Property whose value is a string picked from a list of named choices, with the default stored
 * and returned as raw text without conversion. The choices are written to XML as Value elements
 * inside a Values wrapper.
 */
package de.lanritro.x4.server.shared.adapters.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "EnumProperty")
@XmlAccessorType(XmlAccessType.FIELD)
public class EnumProperty extends Property<String> {
	@XmlElementWrapper(name = "Values")
	@XmlElement(name = "Value")
	private List<EnumPropertyValue> possibleValues = new ArrayList<>();

	public List<EnumPropertyValue> getPossibleValues() {
		return possibleValues;
	}

	/**
	 * Stores the given list itself, not a copy; a null list would make getPossibleValuesNames
	 * throw.
	 */
	public void setPossibleValues(List<EnumPropertyValue> possibleValues) {
		this.possibleValues = possibleValues;
	}
	
	/**
	 * Collects just the names of the choices, in list order, into a new array; an empty list gives
	 * an empty array.
	 */
	public String[] getPossibleValuesNames() {
		return getPossibleValues().stream().map(EnumPropertyValue::getName).toArray(String[]::new);
	}

	@Override
	public Class<String> getPropertyType() {
		return String.class;
	}

	@Override
	public String getDefaultValue() {
		// Empty rather than null when no default is set, since getDefaultValueAsString turns null
		// into an empty string.
		return getDefaultValueAsString();
	}
	
	@Override
	public void setDefaultValue(String defaultValue) {
		setDefaultValueAsString(defaultValue);
	}

}
