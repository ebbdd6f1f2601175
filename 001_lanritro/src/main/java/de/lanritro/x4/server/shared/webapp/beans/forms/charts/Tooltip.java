package de.lanritro.x4.server.shared.webapp.beans.forms.charts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Configure tooltips in Charts.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tooltip")
public class Tooltip extends FontChart {
		
	
}
