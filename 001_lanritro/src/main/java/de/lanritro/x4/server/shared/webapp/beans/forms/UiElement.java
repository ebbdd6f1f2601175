package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of all form elements, the controls and the layouts holding them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UiElement")
public abstract class UiElement {

	/**
	 * Constant, so subclasses folding it into their own hash (31 * 1 + content hash) stay
	 * consistent with equals.
	 */
	@Override
	public int hashCode() {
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
		if (getClass() != obj.getClass())
			return false;
		return true;
	}
}
