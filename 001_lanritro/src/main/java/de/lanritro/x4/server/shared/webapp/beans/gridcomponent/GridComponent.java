/*
 * JAXB bean for the GridComponent element. It holds nested GridSettings, a GridColumns wrapper of
 * GridColumn children, an optional ReloadTimer, an itemsPerPage attribute and eight styling
 * attributes for the header, highlighted rows and selected rows. Each styling attribute is a
 * string tagged by @Binding as Color or String with constants allowed. GenerateXsd asks for a
 * grid.xsd schema passed through the listed XSLT steps in order. equals and hashCode extend
 * Component's versions over all twelve instance fields, so grids compare by content.
 */
package de.lanritro.x4.server.shared.webapp.beans.gridcomponent;

import de.lanritro.x4.server.shared.webapp.Binding;
import de.lanritro.x4.server.shared.webapp.beans.Component;
import de.lanritro.x4.server.shared.webapp.beans.ListReloadTimer;
import de.lanritro.x4.server.shared.webapp.beans.PropertyType;
import de.lanritro.x4.server.shared.webapp.beans.gridcomponent.columns.GridColumn;
import de.lanritro.x4.server.shared.webapp.beans.gridcomponent.settings.GridSettings;
import de.lanritro.x4.server.shared.xml.schema.GenerateXsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This is the class for gridComponent.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = GridComponent.NAME)
@GenerateXsd(name = "grid.xsd", xslt = {
		"xsd-processing/webappAddColorTypes.xsl",
		"xsd-processing/webappAddFontTypes.xsl",
		"xsd-processing/webappAddMaterialIcons.xsl",
		"xsd-processing/expandWebAppSchemaForContentAssist.xsl",
		"xsd-processing/webappAddRestrictionOnEmptyAttributes.xsl",
		"xsd-processing/createGridSchema.xsl",
		"xsd-processing/webappAddWidthValues.xsl"
	})
@SuppressWarnings("hiding")
public class GridComponent extends Component {
	/**
	 * The XML element name of this component {@value} .
	 */
	public static final String NAME = "GridComponent"; //$NON-NLS-1$

	/**
	 * The settings of the GridComponent
	 */
	@XmlElement(name = "GridSettings")
	private GridSettings settings;
	
	// The columns are written as a GridColumns wrapper element holding GridColumn children. The
	// list starts empty rather than null, but setColumns can still put null here, and equals and
	// hashCode handle that case.
	@XmlElements({
		@XmlElement(type=GridColumn.class, name="GridColumn")
	})
	@XmlElementWrapper(name="GridColumns")
	private List<GridColumn> columns = new ArrayList<GridColumn>();

	// Stays null unless a ReloadTimer element is read or setReloadTimer is called.
	@XmlElement(name = "ReloadTimer")
	private ListReloadTimer reloadTimer;

	// The attribute text must be one of 5, 10, 20, 50 or 100, as mapped in
	// GridComponentItemsPerPage. Otherwise the field stays null when the attribute is absent.
	@XmlAttribute(name = "itemsPerPage")
	private GridComponentItemsPerPage itemsPerPage;

	// The eight styling strings from here on are stored as given. Nothing in this class checks
	// them against the types their @Binding allows.
	@XmlAttribute(name = "headerBackground")
	@Binding(allowConstants=true, allowedTypes={PropertyType.Color})
	private String headerBackground;

	@XmlAttribute(name = "headerFontFamily")
	@Binding(allowConstants=true, allowedTypes={PropertyType.String})
	private String headerFontFamily;

	@XmlAttribute(name = "headerForeground")
	@Binding(allowConstants=true, allowedTypes={PropertyType.Color})
	private String headerForeground;

	@XmlAttribute(name = "headerFontWeight")
	@Binding(allowConstants=true, allowedTypes={PropertyType.String})
	private String headerFontWeight;

	@XmlAttribute(name = "rowHighlightForeground")
	@Binding(allowConstants=true, allowedTypes={PropertyType.Color})
	private String rowHighlightForeground;

	@XmlAttribute(name = "rowHighlightBackground")
	@Binding(allowConstants=true, allowedTypes={PropertyType.Color})
	private String rowHighlightBackground;

	@XmlAttribute(name = "selectedRowForegroundColor")
	@Binding(allowConstants=true, allowedTypes={PropertyType.Color})
	private String selectedRowForegroundColor;

	@XmlAttribute(name = "selectedRowBackgroundColor")
	@Binding(allowConstants=true, allowedTypes={PropertyType.Color})
	private String selectedRowBackgroundColor;

	/**
	 * @return the settings
	 */
	public GridSettings getSettings() {
		return settings;
	}

	/**
	 * @param settings the settings to set
	 */
	public void setSettings(GridSettings settings) {
		this.settings = settings;
	}
	
	// Returns the list held by the bean itself, not a copy, so callers who add or remove columns
	// change this grid.
	public List<GridColumn> getColumns() {
		return columns;
	}

	// Stores the given reference as is, including null.
	public void setColumns(List<GridColumn> columns) {
		this.columns = columns;
	}

	public ListReloadTimer getReloadTimer() {
		return reloadTimer;
	}

	public void setReloadTimer(ListReloadTimer reloadTimer) {
		this.reloadTimer = reloadTimer;
	}
	
	public GridComponentItemsPerPage getItemsPerPage() {
		return itemsPerPage;
	}

	/**
	 * @param itemsPerPage the itemsPerPage to set
	 */
	public void setItemsPerPage(GridComponentItemsPerPage itemsPerPage) {
		this.itemsPerPage = itemsPerPage;
	}

	public String getHeaderBackground() {
		return headerBackground;
	}

	public void setHeaderBackground(String headerBackground) {
		this.headerBackground = headerBackground;
	}

	public String getHeaderFontFamily() {
		return headerFontFamily;
	}

	public void setHeaderFontFamily(String headerFontFamily) {
		this.headerFontFamily = headerFontFamily;
	}

	public String getHeaderForeground() {
		return headerForeground;
	}

	public void setHeaderForeground(String headerForeground) {
		this.headerForeground = headerForeground;
	}

	public String getHeaderFontWeight() {
		return headerFontWeight;
	}

	public void setHeaderFontWeight(String headerFontWeight) {
		this.headerFontWeight = headerFontWeight;
	}

	public String getRowHighlightForeground() {
		return rowHighlightForeground;
	}

	public void setRowHighlightForeground(String rowHighlightForeground) {
		this.rowHighlightForeground = rowHighlightForeground;
	}

	public String getRowHighlightBackground() {
		return rowHighlightBackground;
	}

	public void setRowHighlightBackground(String rowHighlightBackground) {
		this.rowHighlightBackground = rowHighlightBackground;
	}

	public String getSelectedRowForegroundColor() {
		return selectedRowForegroundColor;
	}

	public void setSelectedRowForegroundColor(String selectedRowForegroundColor) {
		this.selectedRowForegroundColor = selectedRowForegroundColor;
	}

	public String getSelectedRowBackgroundColor() {
		return selectedRowBackgroundColor;
	}

	public void setSelectedRowBackgroundColor(String selectedRowBackgroundColor) {
		this.selectedRowBackgroundColor = selectedRowBackgroundColor;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from Component's hash so inherited state counts, then folds in each field as 31
		// times the running result plus the field's hash, where a null field adds 0. Example: if
		// every field is null and super returns h, the result is h times 31 to the twelfth power,
		// with int overflow wrapping.
		int result = super.hashCode();
		result = prime * result + ((columns == null) ? 0 : columns.hashCode());
		result = prime * result + ((headerBackground == null) ? 0 : headerBackground.hashCode());
		result = prime * result + ((headerFontFamily == null) ? 0 : headerFontFamily.hashCode());
		result = prime * result + ((headerFontWeight == null) ? 0 : headerFontWeight.hashCode());
		result = prime * result + ((headerForeground == null) ? 0 : headerForeground.hashCode());
		// Enum hashCode is identity-based, so this term is stable within one JVM run but can
		// differ between runs.
		result = prime * result + ((itemsPerPage == null) ? 0 : itemsPerPage.hashCode());
		result = prime * result + ((reloadTimer == null) ? 0 : reloadTimer.hashCode());
		result = prime * result + ((rowHighlightBackground == null) ? 0 : rowHighlightBackground.hashCode());
		result = prime * result + ((rowHighlightForeground == null) ? 0 : rowHighlightForeground.hashCode());
		result = prime * result + ((selectedRowBackgroundColor == null) ? 0 : selectedRowBackgroundColor.hashCode());
		result = prime * result + ((selectedRowForegroundColor == null) ? 0 : selectedRowForegroundColor.hashCode());
		result = prime * result + ((settings == null) ? 0 : settings.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// obj.getClass() is reached only after Component's equals has accepted obj, so a null obj
		// has to be rejected there. The exact class match that follows stops a GridComponent from
		// equalling a subclass instance.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		// The cast cannot fail because the classes matched just above.
		GridComponent other = (GridComponent) obj;
		// Each reference field follows the same pattern: both null counts as equal, otherwise the
		// field's own equals decides. For columns that is List.equals, which compares in order, so
		// the same columns in a different order make two grids unequal.
		if (columns == null) {
			if (other.columns != null)
				return false;
		} else if (!columns.equals(other.columns))
			return false;
		if (headerBackground == null) {
			if (other.headerBackground != null)
				return false;
		} else if (!headerBackground.equals(other.headerBackground))
			return false;
		if (headerFontFamily == null) {
			if (other.headerFontFamily != null)
				return false;
		} else if (!headerFontFamily.equals(other.headerFontFamily))
			return false;
		if (headerFontWeight == null) {
			if (other.headerFontWeight != null)
				return false;
		} else if (!headerFontWeight.equals(other.headerFontWeight))
			return false;
		if (headerForeground == null) {
			if (other.headerForeground != null)
				return false;
		} else if (!headerForeground.equals(other.headerForeground))
			return false;
		// Enum constants are singletons, so == decides equality and also handles null on either
		// side.
		if (itemsPerPage != other.itemsPerPage)
			return false;
		if (reloadTimer == null) {
			if (other.reloadTimer != null)
				return false;
		} else if (!reloadTimer.equals(other.reloadTimer))
			return false;
		if (rowHighlightBackground == null) {
			if (other.rowHighlightBackground != null)
				return false;
		} else if (!rowHighlightBackground.equals(other.rowHighlightBackground))
			return false;
		if (rowHighlightForeground == null) {
			if (other.rowHighlightForeground != null)
				return false;
		} else if (!rowHighlightForeground.equals(other.rowHighlightForeground))
			return false;
		if (selectedRowBackgroundColor == null) {
			if (other.selectedRowBackgroundColor != null)
				return false;
		} else if (!selectedRowBackgroundColor.equals(other.selectedRowBackgroundColor))
			return false;
		if (selectedRowForegroundColor == null) {
			if (other.selectedRowForegroundColor != null)
				return false;
		} else if (!selectedRowForegroundColor.equals(other.selectedRowForegroundColor))
			return false;
		if (settings == null) {
			if (other.settings != null)
				return false;
		} else if (!settings.equals(other.settings))
			return false;
		// Reached only when all twelve fields matched. These are the same twelve that hashCode
		// mixes in, so equal grids get equal hashes whenever Component's own pair agrees.
		return true;
	}

}
