/*
 * Three field modes, mapped to and from XML by their constant names.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum PasswordFieldType {
	text,
	password,
	toggle;

}
