/*
 * JAXB bean for a ReloadTimer element holding two bound String attributes, with equals and
 * hashCode over both.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.server.shared.webapp.Binding;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ReloadTimer")
@XmlAccessorType(XmlAccessType.FIELD)
public class ListReloadTimer {

	@Binding(allowedTypes = { PropertyType.Integer })
	@XmlAttribute(required = true)
	private String refreshTime;

	@XmlAttribute
	@Binding
	private String itemIdentifier;

	public String getRefreshTime() {
		return refreshTime;
	}

	public void setRefreshTime(String refreshTime) {
		this.refreshTime = refreshTime;
	}

	public String getItemIdentifier() {
		return itemIdentifier;
	}

	public void setItemIdentifier(String itemIdentifier) {
		this.itemIdentifier = itemIdentifier;
	}

	/**
	 * Starts at 1 and multiplies by 31 before adding each field's hash, with null counting as 0.
	 * With both fields null the result is 31 * (31 * 1 + 0) + 0 = 961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((itemIdentifier == null) ? 0 : itemIdentifier.hashCode());
		result = prime * result + ((refreshTime == null) ? 0 : refreshTime.hashCode());
		return result;
	}

	/**
	 * Requires the exact runtime class; for each field, two nulls match and null never matches a
	 * non-null value.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ListReloadTimer other = (ListReloadTimer) obj;
		if (itemIdentifier == null) {
			if (other.itemIdentifier != null)
				return false;
		} else if (!itemIdentifier.equals(other.itemIdentifier))
			return false;
		if (refreshTime == null) {
			if (other.refreshTime != null)
				return false;
		} else if (!refreshTime.equals(other.refreshTime))
			return false;
		return true;
	}
}
