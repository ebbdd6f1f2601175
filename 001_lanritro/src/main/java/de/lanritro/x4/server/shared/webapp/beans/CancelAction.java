/*
 * VisibleAction subtype named by the NAME constant; its two overrides return the parent's values
 * unchanged, so they exist only to carry default-string annotations for the display name and icon.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.core.api.defaults.WithDefaultString;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CancelAction")
public class CancelAction extends VisibleAction{
	public static final String NAME = "CancelAction";

	@Override
	@WithDefaultString("$cancelBtn")
	public String getDisplayName() {
		return super.getDisplayName();
	}

	@Override
	@WithDefaultString("icon:cancel")
	public String getIconUrl() {
		return super.getIconUrl();
	}
}
