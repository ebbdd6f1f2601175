package de.lanritro.x4.server.shared.webapp.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Cookie consent settings of the data protection statement.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CookieConsent")
public class CookieConsent {
}
