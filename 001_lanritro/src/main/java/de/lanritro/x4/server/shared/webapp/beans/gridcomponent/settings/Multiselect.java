/*
 * JAXB bean for the Multiselect element, holding one optional checkboxSelection attribute. equals
 * and hashCode compare that value null-safely, and GridSettings uses them for its multiselect
 * entry.
 */
package de.lanritro.x4.server.shared.webapp.beans.gridcomponent.settings;

import de.lanritro.x4.core.api.defaults.WithDefaultBoolean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = Multiselect.NAME)
@XmlAccessorType(XmlAccessType.FIELD)
public class Multiselect {

  public static final String NAME = "Multiselect";
  
  /**
   * Declared as Boolean, so an attribute missing from the XML stays null here instead of false,
   * and callers of the getter must handle null.
   */
  @XmlAttribute
  @WithDefaultBoolean(true)
  private Boolean              checkboxSelection;
  
  public Multiselect() {}

  /**
   * @return the checkboxSelection
   */
  public Boolean getCheckboxSelection() {
    return checkboxSelection;
  }

  /**
   * @param checkboxSelection the checkboxSelection to set
   */
  public void setCheckboxSelection(Boolean checkboxSelection) {
    this.checkboxSelection = checkboxSelection;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Null hashes to 31 * 1 + 0 = 31, and TRUE gives 31 + 1231 = 1262, the same scheme Editing
    // uses.
    result = prime * result + ((checkboxSelection == null) ? 0 : checkboxSelection.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    Multiselect other = (Multiselect) obj;
    if (checkboxSelection == null) {
      if (other.checkboxSelection != null)
        return false;
    } else if (!checkboxSelection.equals(other.checkboxSelection))
      return false;
    return true;
  }
  
  
  

}
