/*
 * Extends the dropdown form element with three optional XML attributes for its option list: an
 * auto-width flag, a maximum width and that width's unit. An absent attribute leaves its field
 * null. equals and hashCode build on the Dropdown results before adding these fields.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms;

import de.lanritro.x4.server.shared.webapp.beans.forms.layout.Unit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name=ComboBox.NAME)
public class ComboBox extends Dropdown {

    /**
     * Also used as the XML type name, so changing it changes the schema.
     */
    public static final String NAME = "ComboBox";

    /**
     * The explicit name matches the field name, so renaming the field leaves the attribute
     * unchanged.
     */
    @XmlAttribute(required = false, name = "optionsAutoWidth")
    private Boolean optionsAutoWidth;

    @XmlAttribute(required = false, name = "optionsMaxWidth")
    private Integer optionsMaxWidth;

    @XmlAttribute(required = false, name = "optionsUnits")
    private Unit optionsUnits;

    public Boolean getOptionsAutoWidth() {
        return optionsAutoWidth;
    }

    public void setOptionsAutoWidth(Boolean optionsAutoWidth) {
        this.optionsAutoWidth = optionsAutoWidth;
    }

    public Integer getOptionsMaxWidth() {
        return optionsMaxWidth;
    }

    public void setOptionsMaxWidth(Integer optionsMaxWidth) {
        this.optionsMaxWidth = optionsMaxWidth;
    }

    public Unit getOptionsUnits() {
        return optionsUnits;
    }

    public void setOptionsUnits(Unit optionsUnits) {
        this.optionsUnits = optionsUnits;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the Dropdown hash so inherited fields count; each field then multiplies by
        // 31, so their order matters.
        int result = super.hashCode();
        result = prime * result + ((optionsAutoWidth == null) ? 0 : optionsAutoWidth.hashCode());
        result = prime * result + ((optionsMaxWidth == null) ? 0 : optionsMaxWidth.hashCode());
        result = prime * result + ((optionsUnits == null) ? 0 : optionsUnits.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Inherited fields are left to Dropdown.equals; the getClass check after it keeps a
        // Dropdown or ComboBoxAutocomplete from equalling a ComboBox.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ComboBox other = (ComboBox) obj;
        if (optionsAutoWidth == null) {
            if (other.optionsAutoWidth != null)
                return false;
        } else if (!optionsAutoWidth.equals(other.optionsAutoWidth))
            return false;
        if (optionsMaxWidth == null) {
            if (other.optionsMaxWidth != null)
                return false;
        } else if (!optionsMaxWidth.equals(other.optionsMaxWidth))
            return false;
        // Reference comparison: two nulls match, otherwise both must be the same instance.
        if (optionsUnits != other.optionsUnits)
            return false;
        return true;
    }
}
