package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An action shown with a name and an icon; subclasses override the getters only to attach their
 * defaults.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VisibleAction")
public class VisibleAction {

	@XmlAttribute
	private String displayName;

	@XmlAttribute
	private String iconUrl;

	/**
	 * Field access means the XML reads and writes the fields directly; a default from an
	 * overriding getter never reaches the XML.
	 */
	public String getDisplayName() {
		return displayName;
	}

	public String getIconUrl() {
		return iconUrl;
	}
}
