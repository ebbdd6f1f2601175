package de.lanritro.x4.server.shared.webapp.beans.forms.map;

import de.lanritro.x4.server.shared.webapp.beans.SelectAction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A single marker.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SingleMarker")
public class SingleMarker extends GeoDataSet {

	@XmlElement(name = "SelectAction")
	private SelectAction selectAction;

	@Override
	public SelectAction getSelectAction() {
		return selectAction;
	}
}
