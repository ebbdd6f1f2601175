/*
 * Top node of the business data tree: a category whose children are its groups and which has no
 * parent.
 */
package de.lanritro.x4.server.shared.casemanagement.businessdata;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Category")
public class CaseCategory extends CaseBusinessData {

  /**
   * Groups are written as "Group" elements inside a "Groups" wrapper; getChildren returns this
   * list itself, so changing it changes the category.
   */
  @XmlElement(name = "Group", type = CaseGroup.class)
  @XmlElementWrapper(name = "Groups")
  private List<CaseBusinessData> groups = new ArrayList<>();

  public CaseCategory() {
    this(null, null, null);
  }

  public CaseCategory(final String name, final String description, final UUID uuid) {
    super(name, description, uuid);
  }

  @Override
  public List<CaseBusinessData> getChildren() {
    return groups;
  }

  @Override
  public CaseBusinessData getParent() {
    return null;
  }

  @Override
  public void setParent(CaseBusinessData parent) {
    // A category is always a root, so setting a parent is refused.
    throw new UnsupportedOperationException("Invalid operation for case category");
  }

}
