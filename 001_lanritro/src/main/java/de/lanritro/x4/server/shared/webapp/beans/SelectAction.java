package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Action run when an entry is selected.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectAction")
public class SelectAction {
}
