/*
 * Typed Double view over Property's string default value; a null default is stored as an empty
 * string.
 */
package de.lanritro.x4.server.shared.adapters.beans;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "NumberProperty")
public class NumberProperty extends Property<Double> {

	@Override
	public Class<Double> getPropertyType() {
		return Double.class;
	}

	@Override
	public Double getDefaultValue() {
		if(getDefaultValueAsString().isEmpty()) {
			return null;
		}
		// Throws NumberFormatException if the stored text is not a number.
		return Double.parseDouble(getDefaultValueAsString());
	}

	@Override
	public void setDefaultValue(Double defaultValue) {
		if(defaultValue == null) {
			setDefaultValueAsString("");
		} else {
			// Double.toString writes 3 as 3.0, which parses back to the same value.
			setDefaultValueAsString(defaultValue.toString());	
		}
		
	}

}
