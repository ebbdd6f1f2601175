/*
 * JAXB-bound single marker, mapped field by field, that carries one SelectAction element and
 * returns it as the select action required by GeoDataSet. Equality and hashing look only at this
 * action and ignore any state held in GeoDataSet.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.map;

import de.lanritro.x4.server.shared.webapp.beans.SelectAction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A single marker.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SingleMarker")
public class SingleMarker extends GeoDataSet {

	@XmlElement(name = "SelectAction")
	private SelectAction selectAction;

	@Override
	public SelectAction getSelectAction() {
		return selectAction;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null action counts as 0, so such a marker hashes to 31*1+0 = 31; equal actions give
		// equal hashes, as equals requires.
		result = prime * result + ((selectAction == null) ? 0 : selectAction.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class check, so a SingleMarker never equals a MarkerSet, even when both hold
		// the same action.
		if (getClass() != obj.getClass())
			return false;
		SingleMarker other = (SingleMarker) obj;
		if (selectAction == null) {
			if (other.selectAction != null)
				return false;
		} else if (!selectAction.equals(other.selectAction))
			return false;
		return true;
	}
}
