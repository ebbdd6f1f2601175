package de.lanritro.x4.plugins.scheduler.api.beans.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The days of the week, written by their constant names.
 */
@XmlType(name = "Days")
@XmlEnum
public enum Days {
	/**
	 * The constant names are the XML values, so renaming one changes the accepted input.
	 */
	MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
