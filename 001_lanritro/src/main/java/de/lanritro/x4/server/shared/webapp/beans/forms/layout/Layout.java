package de.lanritro.x4.server.shared.webapp.beans.forms.layout;

import de.lanritro.x4.server.shared.webapp.beans.forms.UiElement;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Base of the layouts. Each subclass keeps its content in its own field, typed and named in the
 * XML as it needs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Layout")
public abstract class Layout extends UiElement {

	/**
	 * Subclasses decide whether the list is live; TabLayout returns an unmodifiable copy, so
	 * change content through setContent.
	 */
	public abstract List<UiElement> getContent();

	public abstract void setContent(List<UiElement> content);
}
