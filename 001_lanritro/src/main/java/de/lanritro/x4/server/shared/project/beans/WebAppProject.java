/*
 * JAXB-mapped settings for a web app project, stored as optional XML attributes on top of the
 * BaseProject fields. Three flags report whether imprint, DRP and theme files exist, and their
 * getters turn a null value into false. equals and hashCode extend the superclass versions with
 * these three flags only.
 */
package de.lanritro.x4.server.shared.project.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class WebAppProject extends BaseProject {
	/**
	 * Each flag starts as true, so an attribute left out of the XML keeps the value true, while
	 * calling a setter with null makes the getter report false.
	 */
	@XmlAttribute(name="hasImprint", required=false)
	private Boolean imprint = true;
	@XmlAttribute(name="hasDRP", required=false)
	private Boolean drp = true;
	@XmlAttribute(name="hasTheme", required=false)
	private Boolean theme = true;

	/**
	 * The deprecated public fields are mapped to XML but play no part in equals or hashCode.
	 */
	@Deprecated
	@XmlAttribute(name="active", required=false)
	public Boolean active = true;
	@Deprecated
	@XmlAttribute(name="onlyLocal", required=false)
	public Boolean onlyLocal = false;
	@Deprecated
	@XmlAttribute(name="simpleDataTransport", required=false)
	public Boolean simpleDataTransport;

	/**
	 * @return true, wenn eine Imprint-Datei vorhanden ist.
	 */
	public boolean getImprint() {
		return Boolean.TRUE.equals(imprint);
	}

	public void setImprint(Boolean imprint) {
		this.imprint = imprint;
	}

	/**
	 * @return true, wenn eine Drp-Datei vorhanden ist.
	 */
	public boolean getDrp() {
		return Boolean.TRUE.equals(drp);
	}

	public void setDrp(Boolean drp) {
		this.drp = drp;
	}

	/**
	 * @return true, wenn eine Theme-Datei vorhanden ist.
	 */
	public boolean getTheme() {
		return Boolean.TRUE.equals(theme);
	}

	public void setTheme(Boolean theme) {
		this.theme = theme;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((drp == null) ? 0 : drp.hashCode());
		result = prime * result + ((imprint == null) ? 0 : imprint.hashCode());
		result = prime * result + ((theme == null) ? 0 : theme.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(!super.equals(obj))
			return false;
		if(getClass() != obj.getClass())
			return false;
		WebAppProject other = (WebAppProject)obj;
		// Flags are compared as stored, so a null flag differs from false even though both getters
		// return false.
		if(drp == null) {
			if(other.drp != null)
				return false;
		}
		else if(!drp.equals(other.drp))
			return false;
		if(imprint == null) {
			if(other.imprint != null)
				return false;
		}
		else if(!imprint.equals(other.imprint))
			return false;
		if(theme == null) {
			if(other.theme != null)
				return false;
		}
		else if(!theme.equals(other.theme))
			return false;
		return true;
	}
}
