package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Column of a ListComponent; a root element, as the element reference in ListComponent requires.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ListColumn")
public class ListColumn {

	/**
	 * A constant hash keeps equal instances hashing alike, since equals compares no fields; all
	 * instances share one bucket.
	 */
	@Override
	public int hashCode() {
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
