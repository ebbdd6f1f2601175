package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * No XmlEnum value type is set, so the values are plain strings in the XML.
 */
@XmlType(name = "CalendarTimeSlot")
@XmlEnum
/**
 * This class shows the available unit of calendar slot times.
 */
public enum CalendarTimeSlot {
	/**
	 * The XML holds the time text, e.g. "00:30" unmarshals to half, never the constant name.
	 */
	@XmlEnumValue(value = "00:15")
	quarter,
	@XmlEnumValue(value = "00:30")
	half,
	@XmlEnumValue(value = "01:00")
	hour;
}
