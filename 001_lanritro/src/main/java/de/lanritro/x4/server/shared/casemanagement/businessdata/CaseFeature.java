/*
 * Leaf of the business data tree: a named feature with a data type and an optional default value,
 * linked to the group that holds it.
 */
package de.lanritro.x4.server.shared.casemanagement.businessdata;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Feature")
public class CaseFeature extends CaseBusinessData {

  @XmlElement(name = "Datatype")
  private CaseFeatureDataType dataType;

  @XmlElement(name = "DefaultValue")
  private String defaultValue;

  /**
   * Kept out of the XML, so the back link to the group is not written; afterUnmarshal or setParent
   * restores it.
   */
  @XmlTransient
  private CaseGroup parent;

  public CaseFeature() {
    this(null, null, null);
  }

  public CaseFeature(final String name, final CaseFeatureDataType dataType, final UUID uuid) {
    super(name, null, uuid);

    this.dataType = dataType;
  }

  /**
   * JAXB calls this after reading the feature and passes the object holding it, which is the
   * enclosing CaseGroup; any other parent type throws ClassCastException.
   */
  public void afterUnmarshal(Unmarshaller u, Object parent) {
    this.parent = (CaseGroup) parent;
  }

  public CaseFeatureDataType getDataType() {
    return this.dataType;
  }

  public void setDataType(final CaseFeatureDataType dataType) {
    this.dataType = dataType;
  }

  public String getDefaultValue() {
    return this.defaultValue;
  }

  public void setDefaultValue(final String defaultValue) {
    this.defaultValue = defaultValue;
  }

  @Override
  public List<CaseBusinessData> getChildren() {
    // Features have no children; the returned list is empty and immutable.
    return Collections.emptyList();
  }

  @Override
  public CaseGroup getParent() {
    return this.parent;
  }

  @Override
  public void setParent(CaseBusinessData parent) {
    this.parent = (CaseGroup) parent;
  }

}
