/*
 * Models a responsive layout whose only children are Cell objects, together with default
 * per-device cell sizes held as XML attributes. The inherited content contract is typed to
 * UiElement, so setContent narrows its input down to cells and getContent hands out a read-only
 * snapshot; add appends a single cell afterwards. Equality and hashing combine the inherited
 * layout state with the cell list and the three defaults.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.layout.responsive;

import de.lanritro.x4.server.shared.webapp.beans.forms.UiElement;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.Layout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponsiveLayout")
public class ResponsiveLayout extends Layout {

    public static final String NAME = "ResponsiveLayout";

    /**
     * The defaults are stored as given and stay null when the attribute is missing; no range is
     * checked here.
     */
    @XmlAttribute(name = "defaultCellSizeDesktop")
    private Integer defaultCellSizeDesktop;
    @XmlAttribute(name = "defaultCellSizeTablet")
    private Integer defaultCellSizeTablet;
    @XmlAttribute(name = "defaultCellSizeMobile")
    private Integer defaultCellSizeMobile;
    /**
     * Only the Cell tag is mapped, so the field's element type and the XML binding agree.
     */
    @XmlElements({@XmlElement(type = Cell.class, name = "Cell")})
    private List<Cell> content = new ArrayList<>();

    @Override
    public List<UiElement> getContent() {
        // Copies the cells into an unmodifiable list, so callers cannot change the layout through
        // the result, and cells added later do not appear in an earlier snapshot.
        return content.stream().collect(Collectors.toUnmodifiableList());
    }

    /**
     * Subclasses of Cell pass the isAssignableFrom test too. Example: given a cell, a non-cell
     * element and another cell, the two cells come through in their original order with no error
     * raised. The result is a new list, so unlike Cell the caller's list is not shared.
     */
    @Override
    public void setContent(List<UiElement> content) {
        // only cells are kept, other elements are dropped
        this.content =
                content.stream().filter(e -> Cell.class.isAssignableFrom(e.getClass())).map(Cell.class::cast).collect(Collectors.toList());
    }

    public void add(Cell element) {
        // Writes straight into the internal list; because getContent returns a read-only copy,
        // this is how a single cell is appended.
        this.content.add(element);
    }

    public Integer getDefaultCellSizeDesktop() {
        return defaultCellSizeDesktop;
    }

    public void setDefaultCellSizeDesktop(Integer defaultCellSizeDesktop) {
        this.defaultCellSizeDesktop = defaultCellSizeDesktop;
    }

    public Integer getDefaultCellSizeTablet() {
        return defaultCellSizeTablet;
    }

    public void setDefaultCellSizeTablet(Integer defaultCellSizeTablet) {
        this.defaultCellSizeTablet = defaultCellSizeTablet;
    }

    public Integer getDefaultCellSizeMobile() {
        return defaultCellSizeMobile;
    }

    public void setDefaultCellSizeMobile(Integer defaultCellSizeMobile) {
        this.defaultCellSizeMobile = defaultCellSizeMobile;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes the same four fields that equals compares, so equal layouts always get equal
        // hashes.
        result = prime * result + ((content == null) ? 0 : content.hashCode());
        result = prime * result + ((defaultCellSizeDesktop == null) ? 0 : defaultCellSizeDesktop.hashCode());
        result = prime * result + ((defaultCellSizeMobile == null) ? 0 : defaultCellSizeMobile.hashCode());
        result = prime * result + ((defaultCellSizeTablet == null) ? 0 : defaultCellSizeTablet.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ResponsiveLayout other = (ResponsiveLayout) obj;
        // Cells are compared pairwise in order through Cell.equals, which in turn compares each
        // cell's children.
        if (content == null) {
            if (other.content != null)
                return false;
        } else if (!content.equals(other.content))
            return false;
        if (defaultCellSizeDesktop == null) {
            if (other.defaultCellSizeDesktop != null)
                return false;
        } else if (!defaultCellSizeDesktop.equals(other.defaultCellSizeDesktop))
            return false;
        if (defaultCellSizeMobile == null) {
            if (other.defaultCellSizeMobile != null)
                return false;
        } else if (!defaultCellSizeMobile.equals(other.defaultCellSizeMobile))
            return false;
        if (defaultCellSizeTablet == null) {
            if (other.defaultCellSizeTablet != null)
                return false;
        } else if (!defaultCellSizeTablet.equals(other.defaultCellSizeTablet))
            return false;
        return true;
    }

}
