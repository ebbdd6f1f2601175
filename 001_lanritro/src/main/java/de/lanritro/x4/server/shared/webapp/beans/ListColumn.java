package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Column of a ListComponent; a root element, as the element reference in ListComponent requires.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ListColumn")
public class ListColumn {
}
