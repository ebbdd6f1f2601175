/**
 * Places this package's JAXB-mapped elements, including local ones, in the qualified DMN
 * namespace.
 */
@XmlSchema(namespace = "http://www.omg.org/spec/DMN/20151101/dmn.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
