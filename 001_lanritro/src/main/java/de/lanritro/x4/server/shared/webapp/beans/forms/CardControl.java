package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Card control, written as the element "Card".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Card")
public class CardControl extends UiElement {
}
