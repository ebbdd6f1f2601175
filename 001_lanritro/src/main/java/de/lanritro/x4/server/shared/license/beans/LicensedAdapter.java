package de.lanritro.x4.server.shared.license.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * An adapter named by the licence, written as a LicensedAdapter element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LicensedAdapter
{
  @XmlElement
  private String name;

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }
}
