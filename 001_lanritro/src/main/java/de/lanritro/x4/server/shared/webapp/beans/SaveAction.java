/*
 * Subclass of VisibleAction that differs from it only by a default-string annotation of "$saveBtn"
 * on getDisplayName, which still returns the inherited value. NAME supplies the XML type name.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.core.api.defaults.WithDefaultString;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = SaveAction.NAME)
public class SaveAction extends VisibleAction {
	public static final String NAME = "SaveAction";
	
	@Override
	@WithDefaultString("$saveBtn")
	public String getDisplayName() {
		return super.getDisplayName();
	}
}
