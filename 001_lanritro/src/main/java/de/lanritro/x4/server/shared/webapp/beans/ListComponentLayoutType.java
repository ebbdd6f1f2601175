/*
 * Two list layouts; JAXB uses each constant's name as its XML value.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum ListComponentLayoutType {

	fixed, optimized 
}
