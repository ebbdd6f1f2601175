package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the components of a web application; the element name in the XML picks the subclass.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Component")
public abstract class Component {

	@Override
	public int hashCode() {
		// Constant hash, since equals looks only at the class. A subclass that adds fields must
		// override hashCode together with equals.
		return 1;
	}

	/**
	 * Holds no fields of its own: equal when of the same class, the base the subclasses' equals build on.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a CalendarComponent never equals a ComponentReference.
		if (getClass() != obj.getClass())
			return false;
		return true;
	}
}
