/*
 * JAXB root element "Categories" that wraps the top-level case categories.
 */
package de.lanritro.x4.server.shared.casemanagement.businessdata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "Categories")
public class CaseCategories {
  
  /**
   * type makes JAXB read and write each "Category" element as a CaseCategory, although the list is
   * declared with the base type CaseBusinessData.
   */
  @XmlElement(name = "Category", type = CaseCategory.class)
  private List<CaseBusinessData> caseCategories = new ArrayList<>();

  public List<CaseBusinessData> getCaseCategories() {
    return caseCategories;
  }

  public void setCaseCategories(List<CaseBusinessData> caseCategories) {
    this.caseCategories = caseCategories;
  }

}
