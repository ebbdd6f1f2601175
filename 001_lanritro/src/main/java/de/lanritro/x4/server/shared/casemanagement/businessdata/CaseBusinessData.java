/*
 * Abstract base for the category, group and feature nodes, each exposing children and a parent so
 * the case data can be walked as a tree; @XmlSeeAlso makes JAXB register all three subclasses.
 */
package de.lanritro.x4.server.shared.casemanagement.businessdata;

import de.lanritro.x4.server.shared.casemanagement.CaseData;

import java.util.List;
import java.util.UUID;

import javax.xml.bind.annotation.XmlSeeAlso;

@XmlSeeAlso({CaseCategory.class, CaseGroup.class, CaseFeature.class})
public abstract class CaseBusinessData extends CaseData {
  
  protected CaseBusinessData() { }
  
  protected CaseBusinessData(final String name, final String description, final UUID uuid) {
    super(name, description, uuid);
  }

  public abstract List<CaseBusinessData> getChildren();
  public abstract CaseBusinessData getParent();
  public abstract void setParent(CaseBusinessData parent);

}
