/*
 * A JAXB root element that is a DetailComponent plus one optional CookieConsent child. Field
 * access binds cookieConsent directly to a CookieConsent element. Its hashCode and equals extend
 * the inherited ones by folding in that single field.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.server.shared.xml.schema.GenerateXsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DataProtectionStatement")
@XmlAccessorType(XmlAccessType.FIELD)
@GenerateXsd(name="dpr.xsd", xslt={"xsd-processing/webappAddColorTypes.xsl", "xsd-processing/webappAddFontTypes.xsl", "xsd-processing/webappAddMaterialIcons.xsl", "xsd-processing/expandWebAppSchemaForContentAssist.xsl", "xsd-processing/webappAddRestrictionOnEmptyAttributes.xsl", "xsd-processing/createDprSchema.xsl"})
public class DataProtectionStatement extends DetailComponent {

    @XmlElement(name = "CookieConsent")
    private CookieConsent cookieConsent;

    public CookieConsent getCookieConsent() {
        return cookieConsent;
    }

    public void setCookieConsent(CookieConsent cookieConsent) {
        this.cookieConsent = cookieConsent;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with super.hashCode() keeps the root layout and inherited state in the hash; a
        // null cookieConsent then adds 0 after the multiplication by 31.
        int result = super.hashCode();
        result = prime * result + ((cookieConsent == null) ? 0 : cookieConsent.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // super.equals is DetailComponent.equals, which has already compared runtime classes and
        // root layouts, so only cookieConsent is left to compare here.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        DataProtectionStatement other = (DataProtectionStatement) obj;
        if (cookieConsent == null) {
            if (other.cookieConsent != null)
                return false;
        } else if (!cookieConsent.equals(other.cookieConsent))
            return false;
        return true;
    }

}
