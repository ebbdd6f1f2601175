package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Group of components shown as tabs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TabGroup")
public class TabGroup {
}
