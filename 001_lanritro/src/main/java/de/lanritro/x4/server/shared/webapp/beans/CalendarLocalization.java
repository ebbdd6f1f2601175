package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Localization of the calendar; built through its no-arg constructor when missing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarLocalization")
public class CalendarLocalization {
}
