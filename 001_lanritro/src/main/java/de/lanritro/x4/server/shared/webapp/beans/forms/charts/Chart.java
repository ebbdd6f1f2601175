package de.lanritro.x4.server.shared.webapp.beans.forms.charts;

import de.lanritro.x4.server.shared.webapp.beans.forms.UiElement;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Chart control.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Chart")
public class Chart extends UiElement {
}
