package de.lanritro.x4.server.shared.webapp.beans;

/**
 * The available views of the calendar.
 */
public enum CalendarView {
	/**
	 * No XmlEnum annotation, so JAXB uses the constant names, e.g. "Month", as the XML values.
	 */
	Month,
	Week,
	Day;
}
