/*
 * Describes a list view read from XML through JAXB field access. It holds attributes for layout,
 * row colours, page size and text overflow, a required Columns wrapper of ListColumn elements and
 * an optional ReloadTimer element. @GenerateXsd names list.xsd and eight XSL stylesheets for it.
 * hashCode and equals extend the Component versions with these seven fields, so both must change
 * together when a field is added.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.core.api.defaults.WithDefaultEnum;
import de.lanritro.x4.core.api.defaults.WithDefaultInteger;
import de.lanritro.x4.server.shared.webapp.Binding;
import de.lanritro.x4.server.shared.webapp.beans.forms.TextOverflow;
import de.lanritro.x4.server.shared.xml.schema.GenerateXsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "ListComponent")
@GenerateXsd(name = "list.xsd", xslt = { "xsd-processing/makeListColumnsRequired.xsl", "xsd-processing/webappAddColorTypes.xsl", "xsd-processing/webappAddFontTypes.xsl", "xsd-processing/webappAddMaterialIcons.xsl",
		"xsd-processing/expandWebAppSchemaForContentAssist.xsl", "xsd-processing/webappAddRestrictionOnEmptyAttributes.xsl", "xsd-processing/createListSchema.xsl", "xsd-processing/webappAddWidthValues.xsl" })
public class ListComponent extends Component {

	public static final String NAME = "ListComponent";

	// @WithDefaultEnum carries "fixed", but the field has no initializer and reads null until it
	// is set or read from XML.
	@XmlAttribute
	@WithDefaultEnum(type = ListComponentLayoutType.class, value = "fixed")
	private ListComponentLayoutType layout;

	// Stored as a String; @Binding permits a constant or a binding of Color type.
	@Binding(allowConstants = true, allowedTypes = { PropertyType.Color })
	@XmlAttribute
	private String rowBackground;

	@Binding(allowConstants = true, allowedTypes = { PropertyType.Color })
	@XmlAttribute
	private String rowForeground;

	// Likewise null until set; the 50 appears only in the annotation, and nothing in this class
	// uses it.
	@XmlAttribute
	@WithDefaultInteger(50)
	private Integer pageSize;

	// Starts as an empty ArrayList rather than null; the entries sit inside a required Columns
	// wrapper element.
	@XmlElementRef(required = true)
	@XmlElementWrapper(name = "Columns", required = true)
	private List<ListColumn> columns = new ArrayList<ListColumn>();

	@XmlElement(name = "ReloadTimer")
	private ListReloadTimer reloadTimer;

	@XmlAttribute
	private TextOverflow textOverflow;

	// Returns the stored list itself, so callers can add columns through it. setColumns likewise
	// keeps the list it is given and accepts null.
	public List<ListColumn> getColumns() {
		return columns;
	}

	public void setColumns(List<ListColumn> columns) {
		this.columns = columns;
	}

	public String getRowBackground() {
		return rowBackground;
	}

	// The parameter name differs from the field, but the value goes to rowBackground.
	public void setRowBackground(String rowColor) {
		this.rowBackground = rowColor;
	}

	public String getRowForeground() {
		return rowForeground;
	}

	public void setRowForeground(String rowForeground) {
		this.rowForeground = rowForeground;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public ListReloadTimer getReloadTimer() {
		return reloadTimer;
	}

	public void setReloadTimer(ListReloadTimer reloadTimer) {
		this.reloadTimer = reloadTimer;
	}

	public ListComponentLayoutType getLayout() {
		return layout;
	}

	public void setLayout(ListComponentLayoutType layout) {
		this.layout = layout;
	}

	public TextOverflow getTextOverflow() {
		return textOverflow;
	}

	public void setTextOverflow(TextOverflow textOverflow) {
		this.textOverflow = textOverflow;
	}

	// Starts from Component's hash so inherited fields count too, then folds in the seven fields
	// alphabetically with multiplier 31 and 0 for null.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((columns == null) ? 0 : columns.hashCode());
		result = prime * result + ((layout == null) ? 0 : layout.hashCode());
		result = prime * result + ((pageSize == null) ? 0 : pageSize.hashCode());
		result = prime * result + ((reloadTimer == null) ? 0 : reloadTimer.hashCode());
		result = prime * result + ((rowBackground == null) ? 0 : rowBackground.hashCode());
		result = prime * result + ((rowForeground == null) ? 0 : rowForeground.hashCode());
		result = prime * result + ((textOverflow == null) ? 0 : textOverflow.hashCode());
		return result;
	}

	// Requires super.equals to hold first, which covers the inherited fields. It then requires the
	// exact runtime class and compares the seven fields declared here.
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ListComponent other = (ListComponent) obj;
		if (columns == null) {
			if (other.columns != null)
				return false;
		} else if (!columns.equals(other.columns))
			return false;
		// layout is an enum, so reference comparison is enough; textOverflow is compared by
		// reference the same way below.
		if (layout != other.layout)
			return false;
		if (pageSize == null) {
			if (other.pageSize != null)
				return false;
		} else if (!pageSize.equals(other.pageSize))
			return false;
		if (reloadTimer == null) {
			if (other.reloadTimer != null)
				return false;
		} else if (!reloadTimer.equals(other.reloadTimer))
			return false;
		if (rowBackground == null) {
			if (other.rowBackground != null)
				return false;
		} else if (!rowBackground.equals(other.rowBackground))
			return false;
		if (rowForeground == null) {
			if (other.rowForeground != null)
				return false;
		} else if (!rowForeground.equals(other.rowForeground))
			return false;
		if (textOverflow != other.textOverflow)
			return false;
		return true;
	}
}
