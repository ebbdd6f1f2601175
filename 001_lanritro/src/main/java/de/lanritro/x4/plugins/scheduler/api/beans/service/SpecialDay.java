package de.lanritro.x4.plugins.scheduler.api.beans.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 *
 * special day
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SpecialDay {

	/**
	 * ordinal day
	 */
	@XmlElement(name = "OrdinalDay")
	private Ordinal_Day ordinalDay;

	/**
	 * day of week
	 */
	@XmlElement(name = "DayOfWeek")
	private Days dayOfWeek;

	/**
	 * @return the ordinalDay
	 */
	public Ordinal_Day getOrdinalDay() {
		// Null when the OrdinalDay element was missing, so the pair is meant to be read together
		// with the day of week.
		return this.ordinalDay;
	}

	/**
	 * @param ordinalDay
	 *            the ordinalDay to set
	 */
	public void setOrdinalDay(Ordinal_Day ordinalDay) {
		this.ordinalDay = ordinalDay;
	}

	/**
	 * @return the dayOfWeek
	 */
	public Days getDayOfWeek() {
		// Null when the DayOfWeek element was missing from the input.
		return this.dayOfWeek;
	}

	/**
	 * @param dayOfWeek
	 *            the dayOfWeek to set
	 */
	public void setDayOfWeek(Days dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

}
