package de.lanritro.x4.server.shared.license.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One entry about the licence's customer, as a key and its value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LicenseCustomerInformation
{
  @XmlElement
  private String key;

  @XmlElement
  private String value;

  public String getKey()
  {
    return key;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

  public String getValue()
  {
    return value;
  }

  public void setValue(String value)
  {
    this.value = value;
  }
}
