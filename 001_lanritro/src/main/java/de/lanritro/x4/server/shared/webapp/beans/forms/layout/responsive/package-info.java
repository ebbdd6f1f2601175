/**
 * Qualifies every element of this package's types with the webapp namespace shown.
 */
@XmlSchema(namespace = "http://lanritro.de/webapp/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lanritro.x4.server.shared.webapp.beans.forms.layout.responsive;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
