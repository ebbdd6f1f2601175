package de.lanritro.x4.server.shared.webapp.beans.forms.map;

import de.lanritro.x4.server.shared.webapp.beans.SelectAction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Set of markers read from a list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarkerSet")
public class MarkerSet extends GeoDataSet {

	@XmlElement(name = "SelectAction")
	private SelectAction selectAction;

	@Override
	public SelectAction getSelectAction() {
		return selectAction;
	}
}
