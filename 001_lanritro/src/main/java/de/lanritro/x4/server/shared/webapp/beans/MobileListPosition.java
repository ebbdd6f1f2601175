/*
 * Four corner positions, mapped to and from XML by their constant names.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum MobileListPosition {
	topLeft,
	topRight,
	bottomLeft,
	bottomRight
}
