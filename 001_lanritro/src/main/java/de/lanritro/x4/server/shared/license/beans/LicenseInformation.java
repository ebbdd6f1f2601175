/*
 * JAXB root element named LicenseInformation that gathers a license's features, adapters, customer
 * data and detail records, together with a status and a valid-until date. Each list is written as
 * a wrapper element holding one named child per entry. For example, two features become a Features
 * element containing two Feature elements.
 */
package de.lanritro.x4.server.shared.license.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlRootElement(name = "LicenseInformation")
@XmlAccessorType(XmlAccessType.FIELD)
public class LicenseInformation
{
  /**
   * The lists start as empty ArrayLists, so getters return a non-null list after default
   * construction. A setter can still replace a list with null.
   */
  @XmlElement(name = "Feature")
  @XmlElementWrapper(name = "Features")
  private List<LicenseFeature> features = new ArrayList<>();

  @XmlElement(name = "LicensedAdapter")
  @XmlElementWrapper(name = "Adapters")
  private List<LicensedAdapter> adapters = new ArrayList<>();

  /**
   * With no annotation and FIELD access, JAXB maps this field as an element under its field name,
   * status.
   */
  private LicenseStatus status;

  /**
   * Held as an XMLGregorianCalendar, unlike the java.util.Date fields of LicenseDetail, and mapped
   * under its field name, validUntil.
   */
  private XMLGregorianCalendar validUntil;

  @XmlElement(name = "CustomerInformation")
  @XmlElementWrapper(name = "CustomerInformations")
  private List<LicenseCustomerInformation> customerInformation = new ArrayList<>();

  @XmlElement(name = "LicenseDetail")
  @XmlElementWrapper(name = "LicenseDetails")
  private List<LicenseDetail> licenseDetails = new ArrayList<>();

  /**
   * Returns the live list, so adding to it changes this object directly.
   */
  public List<LicenseFeature> getFeatures()
  {
    return features;
  }

  public void setFeatures(List<LicenseFeature> features)
  {
    this.features = features;
  }

  public LicenseStatus getStatus()
  {
    return status;
  }

  public void setStatus(LicenseStatus status)
  {
    this.status = status;
  }

  
  public List<LicensedAdapter> getAdapters()
  {
    return adapters;
  }

  
  public void setAdapters(List<LicensedAdapter> adapters)
  {
    this.adapters = adapters;
  }

  
  public List<LicenseCustomerInformation> getCustomerInformation()
  {
    return customerInformation;
  }

  
  public void setCustomerInformation(List<LicenseCustomerInformation> customerInformation)
  {
    this.customerInformation = customerInformation;
  }

  
  public List<LicenseDetail> getLicenseDetails()
  {
    return licenseDetails;
  }

  
  public void setLicenseDetails(List<LicenseDetail> licenseDetails)
  {
    this.licenseDetails = licenseDetails;
  }
  
  
  public XMLGregorianCalendar getValidUntil()
  {
    return validUntil;
  }

  
  public void setValidUntil(XMLGregorianCalendar validUntil)
  {
    this.validUntil = validUntil;
  }
}
