package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Password input.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PasswordBox")
public class PasswordBox extends UiElement {
}
