/*
 * Describes a list form element bound to a list-typed property, with one layout used as the
 * template for its items. The objectList attribute is required and may name only a list binding,
 * not a constant; the select action and the template are declared as bound relative to it.
 * Optional attributes hold a maximum length and an element width with its unit. As a Selectable it
 * exposes its select action, and equals and hashCode extend the FontElement results with all six
 * fields.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms;

import de.lanritro.x4.server.shared.webapp.Binding;
import de.lanritro.x4.server.shared.webapp.RelativeBinding;
import de.lanritro.x4.server.shared.webapp.beans.PropertyType;
import de.lanritro.x4.server.shared.webapp.beans.SelectAction;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.Layout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.Unit;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.box.BoxLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.flow.FlowLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.grid.GridLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.responsive.ResponsiveLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.tab.TabLayout;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name=ListControl.NAME)
public class ListControl extends FontElement implements Selectable {

    /**
     * The XML type name is ListView, not the class name, so the XML and Java names differ here.
     */
    public static final String NAME = "ListView";

    /**
     * Required attribute; the Binding annotation restricts it to list-typed properties and forbids
     * constants.
     */
    @XmlAttribute(required=true)
    @Binding(allowedTypes={PropertyType.List}, allowConstants=false)
    private String objectList;

    /**
     * Nullable, and no bound is checked here, so zero or negative values pass through unchanged.
     */
    @XmlAttribute(required=false)
    private Integer maxLength;

    @XmlAttribute(required = false)
    private Unit elementWidthUnits;

    @XmlAttribute(required = false)
    private Integer elementWidth;

    /**
     * The relativeTo string names the objectList field, so renaming that field means updating this
     * string and the one on the template.
     */
    @XmlElement(name="SelectAction")
    @RelativeBinding(relativeTo = "objectList")
    private SelectAction selectAction;

    /**
     * Exactly one of five layout elements fills this field; the element name in the XML picks the
     * Layout subclass, for example a GridLayout element yields a GridLayout instance.
     */
    @XmlElements({
        @XmlElement(name="GridLayout", type=GridLayout.class,required=true),
        @XmlElement(name="FlowLayout", type=FlowLayout.class,required=true),
        @XmlElement(name="TabLayout", type=TabLayout.class,required=true),
        @XmlElement(name="ResponsiveLayout", type=ResponsiveLayout.class,required=true),
        @XmlElement(name="BoxLayout", type=BoxLayout.class,required=true)
    })
    @RelativeBinding(relativeTo = "objectList")
    private Layout listItemTemplate;

    public String getObjectList() {
        return objectList;
    }

    public void setObjectList(String objectList) {
        this.objectList = objectList;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public Layout getListItemTemplate() {
        return listItemTemplate;
    }

    public void setListItemTemplate(Layout listItemTemplate) {
        this.listItemTemplate = listItemTemplate;
    }

    public Unit getElementWidthUnits() {
        return elementWidthUnits;
    }

    public void setElementWidthUnits(Unit elementWidthUnits) {
        this.elementWidthUnits = elementWidthUnits;
    }

    public Integer getElementWidth() {
        return elementWidth;
    }

    public void setElementWidth(Integer elementWidth) {
        this.elementWidth = elementWidth;
    }

    /**
     * Satisfies Selectable, returning the stored action or null when none was set.
     */
    @Override
    public SelectAction getSelectAction() {
        return this.selectAction;
    }

    public void setSelectAction(SelectAction selectAction) {
        this.selectAction = selectAction;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Folds in fields alphabetically after the FontElement hash; reordering these lines
        // changes every hash value but not equality.
        int result = super.hashCode();
        result = prime * result + ((elementWidth == null) ? 0 : elementWidth.hashCode());
        result = prime * result + ((elementWidthUnits == null) ? 0 : elementWidthUnits.hashCode());
        result = prime * result + ((listItemTemplate == null) ? 0 : listItemTemplate.hashCode());
        result = prime * result + ((maxLength == null) ? 0 : maxLength.hashCode());
        result = prime * result + ((objectList == null) ? 0 : objectList.hashCode());
        result = prime * result + ((selectAction == null) ? 0 : selectAction.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // FontElement checks inherited fields first; the getClass test then stops a subclass
        // instance from equalling a plain ListControl.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ListControl other = (ListControl) obj;
        if (elementWidth == null) {
            if (other.elementWidth != null)
                return false;
        } else if (!elementWidth.equals(other.elementWidth))
            return false;
        // Reference comparison: two null units match, otherwise both must be the same instance.
        if (elementWidthUnits != other.elementWidthUnits)
            return false;
        // Delegates to the layout's own equals, so template equality depends on each Layout
        // subclass.
        if (listItemTemplate == null) {
            if (other.listItemTemplate != null)
                return false;
        } else if (!listItemTemplate.equals(other.listItemTemplate))
            return false;
        if (maxLength == null) {
            if (other.maxLength != null)
                return false;
        } else if (!maxLength.equals(other.maxLength))
            return false;
        if (objectList == null) {
            if (other.objectList != null)
                return false;
        } else if (!objectList.equals(other.objectList))
            return false;
        if (selectAction == null) {
            if (other.selectAction != null)
                return false;
        } else if (!selectAction.equals(other.selectAction))
            return false;
        return true;
    }
}
