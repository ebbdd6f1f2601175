package de.lanritro.x4.server.shared.project.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * This class represents an x4 esb project.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ESBProject extends BaseProject {
	/**
	 * Boxed so the field can hold null; when the attribute is absent, the initial false stays.
	 */
	@XmlAttribute(name="disableWebService", required=false)
	private Boolean disableWebService = false;

	/**
	 * @return true, wenn der Web Service des Projekts abgeschaltet ist.
	 */
	public boolean getDisableWebService() {
		// A null value counts as false, so callers get a primitive without an unboxing error.
		return Boolean.TRUE.equals(disableWebService);
	}
}
