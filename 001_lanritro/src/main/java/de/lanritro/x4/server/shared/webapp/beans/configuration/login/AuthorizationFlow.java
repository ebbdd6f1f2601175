/*
 * Lists the three authorization flows a login configuration can name, each read from and written
 * to XML by its quoted label.
 */
package de.lanritro.x4.server.shared.webapp.beans.configuration.login;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum AuthorizationFlow {

   @XmlEnumValue("Public Access")
   PUBLIC_ACCESS,
   @XmlEnumValue("Resource Owner Password Flow")
   RESOURCE_OWNER_PASSWORD_FLOW,
   @XmlEnumValue("Authorization Code Flow")
   AUTHORIZATION_CODE_FLOW
}
