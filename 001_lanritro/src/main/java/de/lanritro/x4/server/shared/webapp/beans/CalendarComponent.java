package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Calendar component.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalendarComponent")
public class CalendarComponent extends Component {
}
