/*
 * JAXB enum whose two constants map to XML values left and right.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum ActionIconPosition {
	left,
	right;
}
