/*
 * JAXB bean that carries a single reloadOnSave flag as an XML attribute of the Editing element.
 * Its equals and hashCode compare that flag, and GridSettings relies on them when it compares its
 * editing entry.
 */
package de.lanritro.x4.server.shared.webapp.beans.gridcomponent.settings;

import de.lanritro.x4.core.api.defaults.WithDefaultBoolean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = Editing.NAME)
@XmlAccessorType(XmlAccessType.FIELD)
public class Editing {

  public static final String NAME = "Editing";
  
  /**
   * The field is a primitive, so a missing attribute leaves it false, and absent cannot be told
   * apart from false.
   */
  @XmlAttribute
  @WithDefaultBoolean(false)
  private boolean    reloadOnSave;
  
  public Editing() {}

  /**
   * @return the reloadOnSave
   */
  public boolean isReloadOnSave() {
    return reloadOnSave;
  }

  
  /**
   * @param reloadOnSave the reloadOnSave to set
   */
  public void setReloadOnSave(boolean reloadOnSave) {
    this.reloadOnSave = reloadOnSave;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Uses the Boolean.hashCode values: true gives 31 + 1231 = 1262, and false gives 31 + 1237 =
    // 1268.
    result = prime * result + (reloadOnSave ? 1231 : 1237);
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
    Editing other = (Editing) obj;
    if (reloadOnSave != other.reloadOnSave)
      return false;
    return true;
  }
}
