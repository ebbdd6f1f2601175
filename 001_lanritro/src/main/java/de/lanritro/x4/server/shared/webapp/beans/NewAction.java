/*
 * Subclass of VisibleAction whose override of getDisplayName only adds a default-string annotation
 * of "$newBtn" and returns the inherited value unchanged. NAME doubles as the XML type name.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.core.api.defaults.WithDefaultString;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = NewAction.NAME)
public class NewAction extends VisibleAction {
	public static final String NAME = "NewAction";
		
	@Override
	@WithDefaultString("$newBtn")
	public String getDisplayName() {
		return super.getDisplayName();
	}
}
