/**
 * Puts the grid settings elements in the same qualified namespace as the columns and internal
 * packages, so elements from all three packages share one namespace.
 */
@XmlSchema(namespace = "http://lanritro.de/webapp/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lanritro.x4.server.shared.webapp.beans.gridcomponent.settings;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
