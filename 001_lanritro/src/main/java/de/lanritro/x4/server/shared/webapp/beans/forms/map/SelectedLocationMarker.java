package de.lanritro.x4.server.shared.webapp.beans.forms.map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Marker of the selected location (for object assignments).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedLocationMarker")
public class SelectedLocationMarker {

	@Override
	public int hashCode() {
		// A constant hash matches equals treating every instance of this class as equal.
		return 1;
	}

	/**
	 * Holds no fields: equal when of the same class.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		return true;
	}
}
