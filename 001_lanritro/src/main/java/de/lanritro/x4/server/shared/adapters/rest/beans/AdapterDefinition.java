/*
 * A JAXB bean for one adapter, bound by field: name and icon key become elements, and the
 * properties are wrapped in a Properties element. equals and hashCode use all three fields, so
 * they stay consistent.
 */
package de.lanritro.x4.server.shared.adapters.rest.beans;

import de.lanritro.x4.server.shared.adapters.beans.Property;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * An adapter with the key of its icon and its typed properties.
 */
@XmlRootElement(name = "adapter")
@XmlAccessorType(XmlAccessType.FIELD)
public class AdapterDefinition {
	@XmlElement(name = "Name")
	private String name;

	@XmlElement(name = "IconKey")
	private String iconKey;

	/**
	 * Each property takes its element name from its own root declaration, e.g. BooleanProperty.
	 */
	@XmlElementWrapper(name = "Properties")
	@XmlElementRef
	private List<Property<?>> properties = new ArrayList<>();

	/**
	 * Folds the fields in with the multiplier 31, and a null field adds 0. For example, all three
	 * null gives 31*(31*(31*1+0)+0)+0 = 29791.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((iconKey == null) ? 0 : iconKey.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((properties == null) ? 0 : properties.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing classes means an instance of a subclass never equals an AdapterDefinition.
		if (getClass() != obj.getClass())
			return false;
		AdapterDefinition other = (AdapterDefinition) obj;
		if (iconKey == null) {
			if (other.iconKey != null)
				return false;
		} else if (!iconKey.equals(other.iconKey))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		// List equality depends on order and on each Property's own equals.
		if (properties == null) {
			if (other.properties != null)
				return false;
		} else if (!properties.equals(other.properties))
			return false;
		return true;
	}
}
