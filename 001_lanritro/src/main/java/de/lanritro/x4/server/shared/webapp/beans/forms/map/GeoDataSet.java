package de.lanritro.x4.server.shared.webapp.beans.forms.map;

import de.lanritro.x4.server.shared.webapp.beans.forms.Selectable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Grundelement für Kartendaten
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso({MarkerSet.class,SingleMarker.class})
public abstract class GeoDataSet implements Selectable {

	
	
	
}
