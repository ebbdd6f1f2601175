package de.lanritro.x4.server.shared.webapp.beans.forms.map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Geolocation settings of the map.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Geolocation")
public class Geolocation {
}
