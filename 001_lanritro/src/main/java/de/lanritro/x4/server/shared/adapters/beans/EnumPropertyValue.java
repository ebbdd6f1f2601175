package de.lanritro.x4.server.shared.adapters.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One choice of an EnumProperty, written as a Value element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class EnumPropertyValue {

	/**
	 * Only a getter: JAXB sets the field directly because of field access.
	 */
	@XmlElement(name = "Name")
	private String name;

	public String getName() {
		return name;
	}

}
