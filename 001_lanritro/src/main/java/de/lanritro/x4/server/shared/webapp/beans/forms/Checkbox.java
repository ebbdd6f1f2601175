package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Checkbox control.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Checkbox")
public class Checkbox extends UiElement {
}
