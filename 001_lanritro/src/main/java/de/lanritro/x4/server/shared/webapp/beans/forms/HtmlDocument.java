package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Embedded HTML document, written as the element "HTMLDocument".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HTMLDocument")
public class HtmlDocument extends UiElement {
}
