/*
 * Maps the XML values "new" and "same" to the constants blank and self during JAXB binding.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "externalLinkTarget")
@XmlEnum
public enum ExternalLinkTarget {

	@XmlEnumValue("new")
	blank,

	@XmlEnumValue("same")
	self
}
