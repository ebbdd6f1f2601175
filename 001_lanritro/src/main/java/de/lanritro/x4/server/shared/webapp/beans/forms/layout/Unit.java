package de.lanritro.x4.server.shared.webapp.beans.forms.layout;

import javax.xml.bind.annotation.XmlEnum;

/**
 * Unit of a width given as a number; the constant names are the XML values.
 */
@XmlEnum
public enum Unit {
	/**
	 * Lower-case names are the XML values; renaming a constant changes documents.
	 */
	px,
	percent;
}
