package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Selection from a list of options.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = Dropdown.NAME)
public class Dropdown extends UiElement {

	/**
	 * Also the XML type name; renaming it changes the written documents.
	 */
	public static final String NAME = "Dropdown";

	/**
	 * Keeps UiElement's constant hash, which matches equals comparing only the class.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

	/**
	 * Adds no fields to the parent's equality; the exact class must still match.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		return true;
	}
}
