/**
 * Binds this package's JAXB types to one namespace with qualified elements.
 */
@XmlSchema(namespace = "http://lanritro.de/webapp/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lanritro.x4.server.shared.webapp.beans.configuration.login;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
