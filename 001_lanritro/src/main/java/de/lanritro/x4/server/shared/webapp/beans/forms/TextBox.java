package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Text input.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextBox")
public class TextBox extends UiElement {
}
