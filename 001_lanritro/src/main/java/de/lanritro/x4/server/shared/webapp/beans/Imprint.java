/*
 * Declares the XML root element Imprint with field access and adds no members to DetailComponent.
 * @GenerateXsd names imprint.xsd and lists six XSL stylesheets for processing that schema.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.server.shared.xml.schema.GenerateXsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Imprint")
@XmlAccessorType(XmlAccessType.FIELD)
@GenerateXsd(name = "imprint.xsd", xslt = { "xsd-processing/webappAddColorTypes.xsl", "xsd-processing/webappAddFontTypes.xsl", "xsd-processing/webappAddMaterialIcons.xsl",
		"xsd-processing/expandWebAppSchemaForContentAssist.xsl", "xsd-processing/webappAddRestrictionOnEmptyAttributes.xsl", "xsd-processing/createImprintSchema.xsl" })
public class Imprint extends DetailComponent {

}
