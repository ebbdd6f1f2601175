/*
 * A JAXB root element extending Component with one root layout, which may be any of five layout
 * classes chosen by its XML element name. Field access binds rootLayout directly. hashCode and
 * equals add that field to whatever Component contributes. @GenerateXsd names detail.xsd together
 * with six stylesheet paths, and DataProtectionStatement inherits all of this.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.server.shared.webapp.beans.forms.layout.Layout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.box.BoxLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.flow.FlowLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.grid.GridLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.responsive.ResponsiveLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.tab.TabLayout;
import de.lanritro.x4.server.shared.xml.schema.GenerateXsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "DetailComponent")
@GenerateXsd(name = "detail.xsd", xslt = { "xsd-processing/webappAddColorTypes.xsl",
                                           "xsd-processing/webappAddFontTypes.xsl",
                                           "xsd-processing/webappAddMaterialIcons.xsl",
                                           "xsd-processing/expandWebAppSchemaForContentAssist.xsl",
                                           "xsd-processing/webappAddRestrictionOnEmptyAttributes.xsl",
                                           "xsd-processing/createDetailSchema.xsl" })
public class DetailComponent extends Component {

    public static final String NAME = "DetailComponent";

    // @XmlElements maps each element name to a class. When reading, a GridLayout element yields a
    // GridLayout instance; when writing, the runtime class of rootLayout picks the element name. A
    // Layout subclass missing from this list has no element name here.
    @XmlElements({ @XmlElement(name = "GridLayout", type = GridLayout.class, required = true),
                   @XmlElement(name = "FlowLayout", type = FlowLayout.class, required = true),
                   @XmlElement(name = "TabLayout", type = TabLayout.class, required = true),
                   @XmlElement(name = "ResponsiveLayout", type = ResponsiveLayout.class, required = true),
                   @XmlElement(name = "BoxLayout", type = BoxLayout.class, required = true) })
    private Layout rootLayout;

    public Layout getRootLayout() {
        return rootLayout;
    }

    public void setRootLayout(Layout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from Component's hash makes inherited fields count, and a null rootLayout adds
        // 0 after the multiplication by 31.
        int result = super.hashCode();
        result = prime * result + ((rootLayout == null) ? 0 : rootLayout.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The class check below calls obj.getClass(), so it depends on Component.equals returning
        // false for a null argument.
        if (!super.equals(obj))
            return false;
        // Exact class comparison means a DetailComponent never equals a DataProtectionStatement,
        // even when both have the same layout and the subclass's cookie consent is null.
        if (getClass() != obj.getClass())
            return false;
        DetailComponent other = (DetailComponent) obj;
        if (rootLayout == null) {
            if (other.rootLayout != null)
                return false;
        } else if (!rootLayout.equals(other.rootLayout))
            return false;
        return true;
    }

}
