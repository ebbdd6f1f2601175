package de.lanritro.x4.server.shared.license.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * An adapter named by the licence, written as a LicensedAdapter element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LicensedAdapter
{
}
