/*
 * Describes one cell of a responsive layout as a JAXB-bound bean: three per-device size
 * attributes, an optional minimum height, and an ordered list of child UI elements that may be
 * controls or further layouts, including nested responsive layouts. Because access is by field,
 * JAXB reads and writes the private fields directly, and the getters and setters serve Java
 * callers. Equality and hashing cover the inherited layout state plus all five fields, so two
 * cells match only when their sizes, height and children agree, in the same order.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.layout.responsive;

import de.lanritro.x4.server.shared.webapp.beans.forms.Button;
import de.lanritro.x4.server.shared.webapp.beans.forms.CardControl;
import de.lanritro.x4.server.shared.webapp.beans.forms.Checkbox;
import de.lanritro.x4.server.shared.webapp.beans.forms.ComboBox;
import de.lanritro.x4.server.shared.webapp.beans.forms.ComboBoxAutocomplete;
import de.lanritro.x4.server.shared.webapp.beans.forms.FileLink;
import de.lanritro.x4.server.shared.webapp.beans.forms.FileUpload;
import de.lanritro.x4.server.shared.webapp.beans.forms.Header;
import de.lanritro.x4.server.shared.webapp.beans.forms.HtmlDocument;
import de.lanritro.x4.server.shared.webapp.beans.forms.Image;
import de.lanritro.x4.server.shared.webapp.beans.forms.Label;
import de.lanritro.x4.server.shared.webapp.beans.forms.Link;
import de.lanritro.x4.server.shared.webapp.beans.forms.ListControl;
import de.lanritro.x4.server.shared.webapp.beans.forms.PasswordBox;
import de.lanritro.x4.server.shared.webapp.beans.forms.RadioButton;
import de.lanritro.x4.server.shared.webapp.beans.forms.TextBox;
import de.lanritro.x4.server.shared.webapp.beans.forms.UiElement;
import de.lanritro.x4.server.shared.webapp.beans.forms.Video;
import de.lanritro.x4.server.shared.webapp.beans.forms.charts.Chart;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.Layout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.box.BoxLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.flow.FlowLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.grid.GridLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.tab.TabLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.map.MapControl;
import de.lanritro.x4.server.shared.webapp.beans.forms.textblock.TextBlock;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means the annotations on the fields, not the accessors, decide the XML form; the
 * schema type name Cell is the one ResponsiveLayout binds as its only child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cell")
public class Cell extends Layout {

    public static final String NAME = "Cell";
    /**
     * Each size is an Integer, so an attribute missing from the XML leaves the field null rather
     * than zero; no range is checked anywhere in this class.
     */
    @XmlAttribute(name = "cellSizeDesktop")
    private Integer cellSizeDesktop;
    @XmlAttribute(name = "cellSizeTablet")
    private Integer cellSizeTablet;
    @XmlAttribute(name = "cellSizeMobile")
    private Integer cellSizeMobile;
    /**
     * Stored as given, like the sizes, and null when the attribute is absent.
     */
    @XmlAttribute(name = "minHeight")
    private Integer minHeight;
    /**
     * Maps each XML element name to the class it is read into: on reading, the tag picks the
     * class, and on writing, the runtime class picks the tag. Several tags differ from their class
     * names, for example ListControl is written as ListView, CardControl as Card and MapControl as
     * Map. Because ResponsiveLayout is listed, a cell can hold a layout whose cells hold further
     * layouts, to any depth.
     */
    @XmlElements({@XmlElement(type = FlowLayout.class, name = "FlowLayout"),
            @XmlElement(type = GridLayout.class, name = "GridLayout"), @XmlElement(type = TabLayout.class, name = "TabLayout"),
            @XmlElement(type = CardControl.class, name = "Card"), @XmlElement(type = Chart.class, name = "Chart"),
            @XmlElement(type = Checkbox.class, name = "Checkbox"), @XmlElement(type = ComboBox.class, name = "ComboBox"),
            @XmlElement(type = ComboBoxAutocomplete.class, name = "ComboBoxAutocomplete"), @XmlElement(type = FileLink.class, name = "FileLink"),
            @XmlElement(type = FileUpload.class, name = "FileUpload"), @XmlElement(type = RadioButton.class, name = "RadioButton"),
            @XmlElement(type = Header.class, name = "Header"), @XmlElement(type = Label.class, name = "Label"),
            @XmlElement(type = TextBox.class, name = "TextBox"), @XmlElement(type = Image.class, name = "Image"),
            @XmlElement(type = Video.class, name = "Video"), @XmlElement(type = ListControl.class, name = "ListView"),
            @XmlElement(type = MapControl.class, name = "Map"), @XmlElement(type = TextBlock.class, name = "TextBlock"),
            @XmlElement(type = HtmlDocument.class, name = "HTMLDocument"),
             @XmlElement(type = ResponsiveLayout.class, name = "ResponsiveLayout"),
            @XmlElement(type = Button.class, name = "Button"), @XmlElement(type = BoxLayout.class, name = "BoxLayout"),
            @XmlElement(type = Link.class, name = "Link"), @XmlElement(type = PasswordBox.class, name = "PasswordBox")})
    private List<UiElement> content = new ArrayList<>();

    @Override
    public List<UiElement> getContent() {

        // Returns the live list rather than a copy, so callers can add or remove children
        // directly; it is null only after setContent(null).
        return content;
    }

    @Override
    public void setContent(List<UiElement> content) {
        // Keeps the caller's list itself, so later changes to that list show up in this cell; a
        // null list is accepted, and equals and hashCode handle it.
        this.content = content;
    }

    public Integer getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(Integer minHeight) {
        this.minHeight = minHeight;
    }

    public Integer getCellSizeDesktop() {
        return cellSizeDesktop;
    }

    public void setCellSizeDesktop(Integer cellSizeDesktop) {
        this.cellSizeDesktop = cellSizeDesktop;
    }

    public Integer getCellSizeTablet() {
        return cellSizeTablet;
    }

    public void setCellSizeTablet(Integer cellSizeTablet) {
        this.cellSizeTablet = cellSizeTablet;
    }

    public Integer getCellSizeMobile() {
        return cellSizeMobile;
    }

    public void setCellSizeMobile(Integer cellSizeMobile) {
        this.cellSizeMobile = cellSizeMobile;
    }

    @Override
    public int hashCode() {
        // Folds the inherited hash and each field in with the usual multiplier: for a parent hash
        // h and cellSizeDesktop 6, the first step gives 31*h+6. A null field adds 0, the same as
        // Integer 0, so a cell with minHeight null and one with minHeight 0 hash alike yet are not
        // equal.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((cellSizeDesktop == null) ? 0 : cellSizeDesktop.hashCode());
        result = prime * result + ((cellSizeMobile == null) ? 0 : cellSizeMobile.hashCode());
        result = prime * result + ((cellSizeTablet == null) ? 0 : cellSizeTablet.hashCode());
        result = prime * result + ((content == null) ? 0 : content.hashCode());
        result = prime * result + ((minHeight == null) ? 0 : minHeight.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Inherited layout state has to match first; the field checks below only add conditions to
        // it.
        if (!super.equals(obj))
            return false;
        // The exact class check keeps a Cell from equaling an instance of a subclass, which keeps
        // equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        Cell other = (Cell) obj;
        if (cellSizeDesktop == null) {
            if (other.cellSizeDesktop != null)
                return false;
        } else if (!cellSizeDesktop.equals(other.cellSizeDesktop))
            return false;
        if (cellSizeMobile == null) {
            if (other.cellSizeMobile != null)
                return false;
        } else if (!cellSizeMobile.equals(other.cellSizeMobile))
            return false;
        if (cellSizeTablet == null) {
            if (other.cellSizeTablet != null)
                return false;
        } else if (!cellSizeTablet.equals(other.cellSizeTablet))
            return false;
        // List equality compares children pairwise in order with their own equals, so the same
        // children in a different order make the cells unequal.
        if (content == null) {
            if (other.content != null)
                return false;
        } else if (!content.equals(other.content))
            return false;
        if (minHeight == null) {
            if (other.minHeight != null)
                return false;
        } else if (!minHeight.equals(other.minHeight))
            return false;
        return true;
    }
}
