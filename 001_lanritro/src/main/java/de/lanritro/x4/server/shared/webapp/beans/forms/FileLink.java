package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Link to a file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileLink")
public class FileLink extends UiElement {
}
