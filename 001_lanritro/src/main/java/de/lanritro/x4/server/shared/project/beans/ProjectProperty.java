/*
 * Holds one key/value pair that JAXB reads and writes by field, the key as a required attribute
 * and the value as an element of any type. The equals and hashCode methods both use key and value,
 * with two nulls counting as equal, so a property matches another only when both parts agree.
 */
package de.lanritro.x4.server.shared.project.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * One key/value pair of ProjectProperties; the value keeps its type in the XML (xsi:type).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectProperty {
	@XmlAttribute(name = "key", required = true)
	private String key;
	@XmlElement(name = "Value")
	private Object value;

	/**
	 * For JAXB.
	 */
	ProjectProperty() {
	}

	public ProjectProperty(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * A new value changes the hash code, so a property held in a hash-based set or map is looked
	 * up under the old hash and is no longer found there.
	 */
	public void setValue(Object value) {
		this.value = value;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProjectProperty other = (ProjectProperty) obj;
		if (key == null) {
			if (other.key != null)
				return false;
		} else if (!key.equals(other.key))
			return false;
		if (value == null) {
			if (other.value != null)
				return false;
		} else if (!value.equals(other.value))
			return false;
		return true;
	}
}
