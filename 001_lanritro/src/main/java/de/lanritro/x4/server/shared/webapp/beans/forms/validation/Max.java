/*
 * JAXB type named Max; it adds no fields, so its XML carries only what Validator maps.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.validation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Max")
public class Max extends Validator {
}
