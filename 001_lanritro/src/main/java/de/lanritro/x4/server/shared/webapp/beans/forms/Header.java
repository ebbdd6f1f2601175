package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Header text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Header")
public class Header extends UiElement {
}
