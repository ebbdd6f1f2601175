/*
 * Binds a layout whose children are only Tab elements, stored in a list typed to Tab. Unlike the
 * sibling layouts, it never shares its stored list: the getter copies it and the setter builds a
 * new one.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.layout.tab;

import de.lanritro.x4.server.shared.webapp.beans.forms.UiElement;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.Layout;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds only Tab children, as ResponsiveLayout holds only Cells.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TabLayout")
public class TabLayout extends Layout {

	public static final String NAME = "TabLayout";

	/**
	 * Only elements named Tab are read into this list.
	 */
	@XmlElements({@XmlElement(type = Tab.class, name = "Tab")})
	private List<Tab> content = new ArrayList<>();

	/**
	 * Returns an unmodifiable copy of the tabs.
	 */
	@Override
	public List<UiElement> getContent() {
		// A null in the list makes toUnmodifiableList throw NullPointerException. Edits to the
		// result throw UnsupportedOperationException, so tabs are replaced through setContent.
		return content.stream().collect(Collectors.toUnmodifiableList());
	}

	/**
	 * Only tabs are kept, other elements are dropped.
	 */
	@Override
	public void setContent(List<UiElement> content) {
		// Subclasses of Tab pass the check. A null list or null element throws
		// NullPointerException. For example, Tab, TextBox, Tab gives two tabs.
		this.content = content.stream().filter(e -> Tab.class.isAssignableFrom(e.getClass())).map(Tab.class::cast).collect(Collectors.toList());
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((content == null) ? 0 : content.hashCode());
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
		TabLayout other = (TabLayout) obj;
		if (content == null) {
			if (other.content != null)
				return false;
		} else if (!content.equals(other.content))
			return false;
		return true;
	}
}
