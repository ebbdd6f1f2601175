/*
 * Abstract base for typed adapter settings, bound to XML by field access. Each subclass fixes the
 * type T and converts its default to and from the one stored string. The subclasses are listed in
 * XmlSeeAlso so JAXB knows them when it binds the base type. Name, description and value are kept
 * as plain text.
 */
package de.lanritro.x4.server.shared.adapters.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({ BooleanProperty.class, NumberProperty.class, StringProperty.class, EnumProperty.class,
		PasswordProperty.class })
public abstract class Property<T> {

	@XmlAttribute(required=false)
	private Boolean required;
	
	@XmlElement(name = "Name")
	private String name;

	@XmlElement(name = "Desciption")
	private String description;
	
	@XmlElement(name = "Value")
	private String value;
	
	@XmlElement(name = "DefaultValue")
	private String defaultValue;
	
	public boolean getRequired() {
		// A missing required attribute reads as false.
		return required != null && required;
	}
	
	public void setRequired(boolean required) {
		// false is stored as null so the required attribute is left out of the XML instead of
		// being written as false.
		this.required = required ? required:null;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public abstract T getDefaultValue();

	public abstract void setDefaultValue(T defaultValue);

	public abstract Class<T> getPropertyType();

	public String getDefaultValueAsString() {
		// Returns an empty string for an unset default, which the subclasses read as no default.
		return defaultValue == null ? "" : defaultValue;
	}

	// Protected so that only subclasses write the raw text, after converting it from T.
	protected void setDefaultValueAsString(String defaultValue) {
		this.defaultValue = defaultValue;
	}

}
