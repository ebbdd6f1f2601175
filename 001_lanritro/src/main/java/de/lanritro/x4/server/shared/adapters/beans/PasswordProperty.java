/*
 * String-typed property whose default passes straight through to the stored text; it differs from
 * StringProperty only in its XML root element name.
 */
package de.lanritro.x4.server.shared.adapters.beans;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PasswordProperty")
public class PasswordProperty extends Property<String> {

	@Override
	public Class<String> getPropertyType() {
		return String.class;
	}

	@Override
	public String getDefaultValue() {
		return getDefaultValueAsString();
	}

	@Override
	public void setDefaultValue(String defaultValue) {
		setDefaultValueAsString(defaultValue);
	}

}
