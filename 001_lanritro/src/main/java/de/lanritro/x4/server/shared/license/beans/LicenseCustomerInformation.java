package de.lanritro.x4.server.shared.license.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One entry about the licence's customer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LicenseCustomerInformation
{
}
