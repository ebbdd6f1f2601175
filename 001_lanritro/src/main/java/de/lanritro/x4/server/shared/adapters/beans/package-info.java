/**
 * Puts this package's XML elements in one namespace, with local elements qualified.
 */
@XmlSchema(namespace = "http://vendor.example/nativeadapter/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lanritro.x4.server.shared.adapters.beans;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
