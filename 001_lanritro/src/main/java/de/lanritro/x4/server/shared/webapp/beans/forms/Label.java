/*
 * Declares a form element that adds nothing to SinglePropertyElement except its own XML type name.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = Label.NAME)
public class Label extends SinglePropertyElement {

	public static final String NAME = "Label";
}
