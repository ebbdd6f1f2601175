package de.lanritro.x4.server.shared.webapp.beans.forms.charts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One data series of a bar chart.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BarData")
public class BarData {
}
