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
}
