/*
 * Defines one JAXB root element, ContentAssistSchema, whose children are the WebApp,
 * DataProtectionStatement, Imprint, Login and Configuration beans, so a single class reaches all
 * five bean trees. Each @XmlElement field has no name of its own, so it takes its field name, such
 * as webApp or dataProtectionStatement, as its element name.
 */
package de.lanritro.x4.server.shared.webapp.beans.internal;

import de.lanritro.x4.server.shared.webapp.beans.DataProtectionStatement;
import de.lanritro.x4.server.shared.webapp.beans.Imprint;
import de.lanritro.x4.server.shared.webapp.beans.Login;
import de.lanritro.x4.server.shared.webapp.beans.WebApp;
import de.lanritro.x4.server.shared.webapp.beans.configuration.Configuration;
import de.lanritro.x4.server.shared.xml.schema.GenerateXsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The GenerateXsd annotation names the output webapp.xsd and lists seven XSL stylesheet paths with
 * it.
 */
@XmlRootElement(name = "ContentAssistSchema")
@XmlAccessorType(XmlAccessType.FIELD)
@GenerateXsd(name = "webapp.xsd", xslt = { "xsd-processing/makeListColumnsRequired.xsl",
                                           "xsd-processing/webappAddColorTypes.xsl",
                                           "xsd-processing/webappAddFontTypes.xsl",
                                           "xsd-processing/webappAddMaterialIcons.xsl",
                                           "xsd-processing/expandWebAppSchemaForContentAssist.xsl",
                                           "xsd-processing/webappAddRestrictionOnEmptyAttributes.xsl",
                                           "xsd-processing/createWebAppSchema.xsl" })
public class ContentAssistSchema {
  
  @XmlElement
  private WebApp webApp;
  
  @XmlElement
  private DataProtectionStatement dataProtectionStatement;
  
  @XmlElement
  private Imprint imprint;
  
  @XmlElement
  private Login login;
  
  @XmlElement
  private Configuration configuration;     

  // Private no-arg constructor: JAXB can still create instances reflectively, but other code
  // cannot create one with new.
  private ContentAssistSchema() {
    
  }
}
