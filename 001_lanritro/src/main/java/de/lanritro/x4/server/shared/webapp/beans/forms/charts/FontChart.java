package de.lanritro.x4.server.shared.webapp.beans.forms.charts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the chart parts that carry font settings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FontChart")
public class FontChart {
}
