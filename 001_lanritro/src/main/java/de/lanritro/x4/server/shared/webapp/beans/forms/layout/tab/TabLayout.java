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

	@XmlElements({@XmlElement(type = Tab.class, name = "Tab")})
	private List<Tab> content = new ArrayList<>();

	/**
	 * Returns an unmodifiable copy of the tabs.
	 */
	@Override
	public List<UiElement> getContent() {
		return content.stream().collect(Collectors.toUnmodifiableList());
	}

	/**
	 * Only tabs are kept, other elements are dropped.
	 */
	@Override
	public void setContent(List<UiElement> content) {
		this.content = content.stream().filter(e -> Tab.class.isAssignableFrom(e.getClass())).map(Tab.class::cast).collect(Collectors.toList());
	}
}
