package de.lanritro.x4.server.shared.webapp.beans.forms.textblock;

import de.lanritro.x4.server.shared.webapp.beans.forms.UiElement;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Block of formatted text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextBlock")
public class TextBlock extends UiElement {
}
