/*
 * Binds a layout that keeps its children in order in one list, each written as a child element
 * whose name decides the class built when the XML is read. The getter and setter share the stored
 * list with callers rather than copying it. hashCode and equals extend UiElement's exact-class
 * test with a comparison of that list, which recurses through nested layouts and controls.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.layout.flow;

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
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.grid.GridLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.responsive.ResponsiveLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.tab.TabLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.map.MapControl;
import de.lanritro.x4.server.shared.webapp.beans.forms.textblock.TextBlock;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds its elements in a content list of its own, bound as Cell binds its content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlowLayout")
public class FlowLayout extends Layout {

    /**
     * Equal to the XmlType name and to the element name under which this layout appears inside the
     * content of other layouts.
     */
    public static final String NAME = "FlowLayout";

    /**
     * Maps each element name to the class used for reading and writing. Names that differ from
     * their class include Card for CardControl, ListView for ListControl, Map for MapControl and
     * HTMLDocument for HtmlDocument. Elements under a name not listed here are not read into
     * content.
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

    /**
     * Hands out the stored list itself: changes made through the result change this layout.
     */
    @Override
    public List<UiElement> getContent() {
        return content;
    }

    /**
     * Stores the reference as given, null included; hashCode and equals both handle a null list.
     */
    @Override
    public void setContent(List<UiElement> content) {
        this.content = content;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // UiElement's hash is 1, so an empty list (hash 1) gives 31 * 1 + 1 = 32, and a null list
        // gives 31.
        int result = super.hashCode();
        // Children must form a tree. A layout reachable from its own content would make this hash
        // and equals recurse without end.
        result = prime * result + ((content == null) ? 0 : content.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // The cast below needs the classes to match exactly, so a subclass instance never equals a
        // plain FlowLayout.
        if (getClass() != obj.getClass())
            return false;
        FlowLayout other = (FlowLayout) obj;
        // List equality goes element by element in order. A TextBox followed by a Button equals
        // another fresh TextBox followed by a Button, as both classes compare by class alone;
        // reversing one list makes them unequal.
        if (content == null) {
            if (other.content != null)
                return false;
        } else if (!content.equals(other.content))
            return false;
        return true;
    }
}
