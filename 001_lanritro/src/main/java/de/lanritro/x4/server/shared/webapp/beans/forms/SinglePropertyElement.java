package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the controls that show a single property.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SinglePropertyElement")
public abstract class SinglePropertyElement extends UiElement {
}
