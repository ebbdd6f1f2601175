/*
 * JAXB type for calendar options: which of the month, week and day views are offered, which view
 * opens first, the time-slot size for the week and day views, and a nested localization element.
 * Each field carries a default annotation, while the getters return the raw field, so an absent
 * attribute still reads as null here. equals and hashCode cover all seven fields.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.core.api.defaults.WithDefault;
import de.lanritro.x4.core.api.defaults.WithDefaultBoolean;
import de.lanritro.x4.core.api.defaults.WithDefaultEnum;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarSettings")
/**
 * This class describes the settings of the Calendar.
 */
public class CalendarSettings {

	/**
	 * Boxed Boolean rather than boolean, so an omitted attribute stays null and can be told apart
	 * from an explicit false.
	 */
	@XmlAttribute
	@WithDefaultBoolean(true)
	private Boolean monthView;

	@XmlAttribute
	@WithDefaultBoolean(true)
	private Boolean weekView;

	@XmlAttribute
	@WithDefaultBoolean(true)
	private Boolean dayView;

	/**
	 * CalendarView has no XmlEnumValue mappings, so the attribute text is the constant name, for
	 * example Month.
	 */
	@XmlAttribute
	@WithDefaultEnum(type = CalendarView.class, value = "Month")
	private CalendarView defaultView;

	/**
	 * Marshalled through the CalendarTimeSlot XmlEnumValue text, so the constant quarter is
	 * written as 00:15 and half as 00:30.
	 */
	@XmlAttribute
	@WithDefaultEnum(type = CalendarTimeSlot.class, value = "quarter")
	private CalendarTimeSlot weekViewSlot;

	@XmlAttribute
	@WithDefaultEnum(type = CalendarTimeSlot.class, value = "quarter")
	private CalendarTimeSlot dayViewSlot;

	/**
	 * Nested as a Localization child element rather than an attribute, because it is a complex
	 * type.
	 */
	@XmlElement(name = "Localization")
	@WithDefault
	private CalendarLocalization calendarLocalization;

	/**
	 * @return the monthView
	 */
	public Boolean getMonthView() {
		return this.monthView;
	}

	/**
	 * @param monthView the monthView to set
	 */
	public void setMonthView(Boolean monthView) {
		this.monthView = monthView;
	}

	/**
	 * @return the weekView
	 */
	public Boolean getWeekView() {
		return this.weekView;
	}

	/**
	 * @param weekView the weekView to set
	 */
	public void setWeekView(Boolean weekView) {
		this.weekView = weekView;
	}

	/**
	 * @return the dayView
	 */
	public Boolean getDayView() {
		return this.dayView;
	}

	/**
	 * @param dayView the dayView to set
	 */
	public void setDayView(Boolean dayView) {
		this.dayView = dayView;
	}

	/**
	 * @return the calendarLocalization
	 */
	public CalendarLocalization getCalendarLocalization() {
		return this.calendarLocalization;
	}

	/**
	 * @param calendarLocalization the calendarLocalization to set
	 */
	public void setCalendarLocalization(CalendarLocalization calendarLocalization) {
		this.calendarLocalization = calendarLocalization;
	}

	public CalendarView getDefaultView() {
		return this.defaultView;
	}

	public void setDefaultView(CalendarView defaultView) {
		this.defaultView = defaultView;
	}

	public CalendarTimeSlot getWeekViewSlot() {
		return this.weekViewSlot;
	}

	public void setWeekViewSlot(CalendarTimeSlot weekViewSlot) {
		this.weekViewSlot = weekViewSlot;
	}

	public CalendarTimeSlot getDayViewSlot() {
		return dayViewSlot;
	}

	public void setDayViewSlot(CalendarTimeSlot dayViewSlot) {
		this.dayViewSlot = dayViewSlot;
	}

	/**
	 * Combines all seven fields in a fixed order with 31 as the multiplier; each null field
	 * contributes 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((calendarLocalization == null) ? 0 : calendarLocalization.hashCode());
		result = prime * result + ((dayView == null) ? 0 : dayView.hashCode());
		result = prime * result + ((dayViewSlot == null) ? 0 : dayViewSlot.hashCode());
		result = prime * result + ((defaultView == null) ? 0 : defaultView.hashCode());
		result = prime * result + ((monthView == null) ? 0 : monthView.hashCode());
		result = prime * result + ((weekView == null) ? 0 : weekView.hashCode());
		result = prime * result + ((weekViewSlot == null) ? 0 : weekViewSlot.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CalendarSettings other = (CalendarSettings) obj;
		if (calendarLocalization == null) {
			if (other.calendarLocalization != null)
				return false;
		} else if (!calendarLocalization.equals(other.calendarLocalization))
			return false;
		if (dayView == null) {
			if (other.dayView != null)
				return false;
		} else if (!dayView.equals(other.dayView))
			return false;
		// The enum fields compare by identity, which also covers null on either side; the Boolean
		// and localization fields need explicit null checks before equals.
		if (dayViewSlot != other.dayViewSlot)
			return false;
		if (defaultView != other.defaultView)
			return false;
		if (monthView == null) {
			if (other.monthView != null)
				return false;
		} else if (!monthView.equals(other.monthView))
			return false;
		if (weekView == null) {
			if (other.weekView != null)
				return false;
		} else if (!weekView.equals(other.weekView))
			return false;
		if (weekViewSlot != other.weekViewSlot)
			return false;
		return true;
	}

}
