/*
 * Typed Boolean view over the string default stored by Property, where an empty stored string
 * stands for no default.
 */
package de.lanritro.x4.server.shared.adapters.beans;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "BooleanProperty")
public class BooleanProperty extends Property<Boolean> {

	@Override
	public Class<Boolean> getPropertyType() {
		return Boolean.class;
	}

	@Override
	public Boolean getDefaultValue() {
		// An unset default reads as empty, so null is returned here rather than false.
		if(getDefaultValueAsString().isEmpty()) {
			return null;
		}
		// parseBoolean gives true only for the text true, ignoring case, and false for anything
		// else.
		return Boolean.parseBoolean(getDefaultValueAsString());
	}

	@Override
	public void setDefaultValue(Boolean defaultValue) {
		if(defaultValue == null) {
			setDefaultValueAsString("");
		} else {
			setDefaultValueAsString(defaultValue.toString());	
		}
		
	}

}
