package de.lanritro.x4.server.shared.webapp.beans.gridcomponent.columns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Column of a GridComponent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GridColumn")
public class GridColumn {

	@Override
	public int hashCode() {
		// All instances hash alike, which keeps hashCode consistent with equals treating every
		// instance of this class as equal.
		return 1;
	}

	/**
	 * Holds no fields: equal when of the same class.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		return true;
	}
}
