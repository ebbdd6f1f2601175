/*
 * Middle level of the business data tree: a group whose children are its features and whose parent
 * is the category holding it.
 */
package de.lanritro.x4.server.shared.casemanagement.businessdata;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Group")
public class CaseGroup extends CaseBusinessData {

  /**
   * Features are written as "Feature" elements inside a "Features" wrapper and read back as
   * CaseFeature.
   */
  @XmlElement(name = "Feature", type = CaseFeature.class)
  @XmlElementWrapper(name = "Features")
  private List<CaseBusinessData> features = new ArrayList<>();

  @XmlTransient
  private CaseCategory parent;

  public CaseGroup() {
    this(null, null, null);
  }

  public CaseGroup(final String name, final String description, final UUID uuid) {
    super(name, description, uuid);
  }

  /**
   * JAXB callback after reading; parent is the enclosing CaseCategory, because the "Groups"
   * wrapper creates no object of its own.
   */
  public void afterUnmarshal(Unmarshaller u, Object parent) {
    this.parent = (CaseCategory) parent;
  }

  @Override
  public List<CaseBusinessData> getChildren() {
    return features;
  }

  @Override
  public CaseCategory getParent() {
    return this.parent;
  }

  @Override
  public void setParent(CaseBusinessData parent) {
    // Accepts only a CaseCategory or null; other types throw ClassCastException.
    this.parent = (CaseCategory) parent;
  }

}
