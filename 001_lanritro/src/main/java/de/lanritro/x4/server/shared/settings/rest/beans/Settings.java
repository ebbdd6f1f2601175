/*
 * JAXB bean for the Settings root element carrying a single boolean flag, written as an XML
 * attribute, plus a public key string constant.
 */
package de.lanritro.x4.server.shared.settings.rest.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Settings")
@XmlAccessorType(XmlAccessType.FIELD)
public class Settings{

	public static final String KEY_ALLOW_CLASSIC_PROJECT_CREATION = "x4.allowClassicProjectCreation";

	/**
	 * Primitive, so a missing attribute unmarshals as false.
	 */
	@XmlAttribute
	private boolean allowClassicProjectCreation;

	public boolean isAllowClassicProjectCreation() {
		return allowClassicProjectCreation;
	}

	public void setAllowClassicProjectCreation(boolean allowClassicProjectCreation) {
		this.allowClassicProjectCreation = allowClassicProjectCreation;
	}

}
