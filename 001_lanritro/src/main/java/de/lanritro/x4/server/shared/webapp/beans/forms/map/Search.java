/*
 * Configures the search field of a map control: an optional icon URL and its placement relative to
 * the field, centred by default and bound as XML attributes. It also holds a translatable search
 * text that JAXB skips and that keeps its initializer value unless setSearch changes it. hashCode
 * and equals cover all four fields.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.map;

import de.lanritro.x4.core.api.refactoring.RequiresRefactoring;
import de.lanritro.x4.server.shared.webapp.Translatable;
import de.lanritro.x4.server.shared.webapp.beans.forms.Align;
import de.lanritro.x4.server.shared.webapp.beans.forms.VerticalAlign;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access lets JAXB fill the three attribute fields directly; absent attributes leave
 * searchIconUrl null and both positions at center.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Search")
/**
 * Suchleiste
 */
public class Search {
	
	/**
	 * URL des Suchleisten-Symbols
	 */
	@XmlAttribute
	@RequiresRefactoring(prefix = "Resources/")
	private String searchIconUrl;
	
	/**
	 * Horizontale Position relativ zum Suchfeld
	 */
	@XmlAttribute
	private Align searchIconHorizontalPosition = Align.center;

	/**
	 * Vertikale Position relativ zum Suchfeld
	 */
	@XmlAttribute
	private VerticalAlign searchIconVerticalPosition = VerticalAlign.center;

	/**
	 * Excluded from XML, so an unmarshalled Search always holds the initializer text until
	 * setSearch is called.
	 */
	@Translatable
	@XmlTransient
	private String search="$search";

	public String getSearchIconUrl() {
		return searchIconUrl;
	}

	public void setSearchIconUrl(String searchIconUrl) {
		this.searchIconUrl = searchIconUrl;
	}

	public Align getSearchIconHorizontalPosition() {
		return searchIconHorizontalPosition;
	}

	public void setSearchIconHorizontalPosition(Align searchIconHorizontalPosition) {
		this.searchIconHorizontalPosition = searchIconHorizontalPosition;
	}

	public VerticalAlign getSearchIconVerticalPosition() {
		return searchIconVerticalPosition;
	}

	public void setSearchIconVerticalPosition(VerticalAlign searchIconVerticalPosition) {
		this.searchIconVerticalPosition = searchIconVerticalPosition;
	}

	public String getSearch() {
		return search;
	}

	public void setSearch(String search) {
		this.search = search;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((search == null) ? 0 : search.hashCode());
		result = prime * result
				+ ((searchIconHorizontalPosition == null) ? 0 : searchIconHorizontalPosition.hashCode());
		result = prime * result + ((searchIconUrl == null) ? 0 : searchIconUrl.hashCode());
		result = prime * result + ((searchIconVerticalPosition == null) ? 0 : searchIconVerticalPosition.hashCode());
		return result;
	}

	/**
	 * Requires the exact same class, then compares field by field: enum positions by identity and
	 * strings null-safely, returning false at the first mismatch.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Search other = (Search) obj;
		if (search == null) {
			if (other.search != null)
				return false;
		} else if (!search.equals(other.search))
			return false;
		if (searchIconHorizontalPosition != other.searchIconHorizontalPosition)
			return false;
		if (searchIconUrl == null) {
			if (other.searchIconUrl != null)
				return false;
		} else if (!searchIconUrl.equals(other.searchIconUrl))
			return false;
		if (searchIconVerticalPosition != other.searchIconVerticalPosition)
			return false;
		return true;
	}
}
