/*
 * Models one tab of a tabbed form layout for JAXB XML binding: a translatable, bindable display
 * name plus one nested layout, which may itself be a TabLayout, so tabs can nest. Content reads
 * and writes are forwarded to the nested layout. The layout must therefore be set, by
 * unmarshalling or setLayout, before getContent or setContent is called, or they throw
 * NullPointerException.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.layout.tab;

import de.lanritro.x4.server.shared.webapp.Binding;
import de.lanritro.x4.server.shared.webapp.Translatable;
import de.lanritro.x4.server.shared.webapp.beans.PropertyType;
import de.lanritro.x4.server.shared.webapp.beans.forms.UiElement;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.Layout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.box.BoxLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.flow.FlowLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.grid.GridLayout;
import de.lanritro.x4.server.shared.webapp.beans.forms.layout.responsive.ResponsiveLayout;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tab")
/**
 * Tabs
 */
public class Tab extends Layout {

	/**
	 * Webcomponent-Name
	 */
	public static final String NAME = "Tab";
	
	/**
	 * Anzeigename
	 */
	@Translatable
	@Binding(allowedTypes = PropertyType.String)
	@XmlAttribute
	private String displayName;

	/**
	 * Beinhaltetes Layout
	 */
	@XmlElements({
		// The XML element name picks the concrete Layout subclass when unmarshalling, and the
		// runtime class of layout picks the element name when marshalling; only the five listed
		// classes have a name here.
		@XmlElement(name = "GridLayout", type = GridLayout.class, required = true),
		@XmlElement(name = "FlowLayout",type = FlowLayout.class, required = true),
		@XmlElement(name = "TabLayout",type = TabLayout.class, required = true),
		@XmlElement(name = "ResponsiveLayout",type = ResponsiveLayout.class, required = true),
		@XmlElement(name = "BoxLayout",type = BoxLayout.class, required = true)
	})
	private Layout layout;

	/**
	 * Overrides the inherited content accessor so a Tab reports the elements of its nested layout
	 * instead of its own.
	 */
	public List<UiElement> getContent() {
		return layout.getContent();
	}

	/**
	 * Hands the list to the nested layout rather than keeping it on the Tab, so layout must be
	 * non-null here too.
	 */
	public void setContent(List<UiElement> content) {
		this.layout.setContent(content);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Layout getLayout() {
		return layout;
	}

	/**
	 * Replacing the layout also changes what getContent returns, since content is read from the
	 * layout.
	 */
	public void setLayout(Layout layout) {
		this.layout = layout;
	}
}
