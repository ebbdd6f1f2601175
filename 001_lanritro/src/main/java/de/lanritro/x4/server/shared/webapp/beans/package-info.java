/**
 * Gives this package's JAXB types, such as NewAction and SaveAction, the shared webapp namespace
 * with qualified elements.
 */
@XmlSchema(namespace = "http://lanritro.de/webapp/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
