package de.lanritro.x4.server.shared.webapp.beans.forms.charts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the chart definitions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChartDefinition")
public abstract class ChartDefinition {

	@Override
	public int hashCode() {
		return 1;
	}

	/**
	 * Holds no fields of its own: equal when of the same class, the base the subclasses' equals build on.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass rather than instanceof: instances of different subclasses are never equal,
		// though this class holds no fields.
		if (getClass() != obj.getClass())
			return false;
		return true;
	}
}
