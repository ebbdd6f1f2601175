/*
 * XML root named adapters that wraps a list of adapter definitions. XmlElementRef takes each
 * entry's element name from the binding of AdapterDefinition, not from this field. Equality and
 * hashing depend only on the list, so they follow the equals of AdapterDefinition.
 */
package de.lanritro.x4.server.shared.adapters.rest.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "adapters")
@XmlAccessorType(XmlAccessType.FIELD)
public class Adapters {
	@XmlElementRef
	List<AdapterDefinition> adapters = new ArrayList<>();

	public List<AdapterDefinition> getAdapters() {
		return adapters;
	}

	public void setAdapters(List<AdapterDefinition> adapters) {
		this.adapters = adapters;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null list hashes as 0, which gives 31 overall.
		result = prime * result + ((adapters == null) ? 0 : adapters.hashCode());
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
		Adapters other = (Adapters) obj;
		// Lists match when both are null, or when List.equals finds the same elements in the same
		// order.
		if (adapters == null) {
			if (other.adapters != null)
				return false;
		} else if (!adapters.equals(other.adapters))
			return false;
		return true;
	}
}
