package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Localization of the calendar; built through its no-arg constructor when missing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarLocalization")
public class CalendarLocalization {

	@Override
	public int hashCode() {
		// Constant, to match equals, under which all instances of this class are equal.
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
		// Exact class match, so an instance of a subclass never equals one of this class.
		if (getClass() != obj.getClass())
			return false;
		return true;
	}
}
