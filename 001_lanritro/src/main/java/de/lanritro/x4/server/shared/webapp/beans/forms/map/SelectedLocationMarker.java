package de.lanritro.x4.server.shared.webapp.beans.forms.map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Marker of the selected location (for object assignments).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectedLocationMarker")
public class SelectedLocationMarker {
}
