package de.lanritro.x4.server.shared.webapp.beans.gridcomponent.settings;

import javax.xml.bind.annotation.XmlAccessOrder;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorOrder;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = GridSettings.NAME)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlAccessorOrder(XmlAccessOrder.UNDEFINED)
public class GridSettings {

  public static final String  NAME = "GridSettings";

  @XmlElement(name = Resize.NAME)
  private Resize              resize;
  
  @XmlElement(name = Reorder.NAME)
  private Reorder             reorder;
  
  @XmlElement(name = ColumnVisibility.NAME)
  private ColumnVisibility    columnVisibility;
  
  @XmlElement(name = Filtering.NAME)
  private Filtering           filtering;
  
  @XmlElement(name = Multiselect.NAME)
  private Multiselect         multiselect;
  
  @XmlElement(name = Editing.NAME)
  private Editing             editing;
  
  /**
   * The Java field is camel-cased, but the XML element name comes from Autoselection.NAME.
   * Renaming the field leaves the XML unchanged.
   */
  @XmlElement(name = Autoselection.NAME)
  private Autoselection      autoSelection;
  
  public GridSettings() {}

  /**
   * @return the resize
   */
  public Resize getResize() {
    return resize;
  }

  /**
   * @param resize the resize to set
   */
  public void setResize(Resize resize) {
    this.resize = resize;
  }

  /**
   * @return the reorder
   */
  public Reorder getReorder() {
    return reorder;
  }

  /**
   * @param reorder the reorder to set
   */
  public void setReorder(Reorder reorder) {
    this.reorder = reorder;
  }

  /**
   * @return the columnVisibility
   */
  public ColumnVisibility getColumnVisibility() {
    return columnVisibility;
  }

  /**
   * @param columnVisibility the columnVisibility to set
   */
  public void setColumnVisibility(ColumnVisibility columnVisibility) {
    this.columnVisibility = columnVisibility;
  }

  /**
   * @return the filtering
   */
  public Filtering getFiltering() {
    return filtering;
  }

  /**
   * @param filtering the filtering to set
   */
  public void setFiltering(Filtering filtering) {
    this.filtering = filtering;
  }

  /**
   * @return the multiselect
   */
  public Multiselect getMultiselect() {
    return multiselect;
  }

  /**
   * @param multiselect the multiselect to set
   */
  public void setMultiselect(Multiselect multiselect) {
    this.multiselect = multiselect;
  }

  /**
   * @return the editing
   */
  public Editing getEditing() {
    return editing;
  }

  /**
   * @param editing the editing to set
   */
  public void setEditing(Editing editing) {
    this.editing = editing;
  }

  /**
   * @return the autoSelection
   */
  public Autoselection getAutoSelection() {
    return autoSelection;
  }

  /**
   * @param autoSelection the autoSelection to set
   */
  public void setAutoSelection(Autoselection autoSelection) {
    this.autoSelection = autoSelection;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // hashCode and equals both cover all seven fields. When a field is added, update both so that
    // equal objects still hash alike. Autoselection, ColumnVisibility, Filtering, Reorder and
    // Resize have no fields and no equals of their own, so only their presence counts.
    result = prime * result + ((autoSelection == null) ? 0 : 1);
    result = prime * result + ((columnVisibility == null) ? 0 : 1);
    result = prime * result + ((editing == null) ? 0 : editing.hashCode());
    result = prime * result + ((filtering == null) ? 0 : 1);
    result = prime * result + ((multiselect == null) ? 0 : multiselect.hashCode());
    result = prime * result + ((reorder == null) ? 0 : 1);
    result = prime * result + ((resize == null) ? 0 : 1);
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
    GridSettings other = (GridSettings) obj;
    // This comparison is null-safe. Two nulls are equal, and null against a set value is unequal.
    // Every field below follows the same pattern; for the fieldless ones presence decides.
    if (autoSelection == null) {
      if (other.autoSelection != null)
        return false;
    } else if (other.autoSelection == null)
      return false;
    if (columnVisibility == null) {
      if (other.columnVisibility != null)
        return false;
    } else if (other.columnVisibility == null)
      return false;
    if (editing == null) {
      if (other.editing != null)
        return false;
    } else if (!editing.equals(other.editing))
      return false;
    if (filtering == null) {
      if (other.filtering != null)
        return false;
    } else if (other.filtering == null)
      return false;
    if (multiselect == null) {
      if (other.multiselect != null)
        return false;
    } else if (!multiselect.equals(other.multiselect))
      return false;
    if (reorder == null) {
      if (other.reorder != null)
        return false;
    } else if (other.reorder == null)
      return false;
    if (resize == null) {
      if (other.resize != null)
        return false;
    } else if (other.resize == null)
      return false;
    return true;
  }
}
