/*
 * A VisibleAction whose getDisplayName only calls the parent version; the override adds nothing
 * but the @WithDefaultString annotation with "$forgotPasswordLabel". NAME holds the type name.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.core.api.defaults.WithDefaultString;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ForgotPasswordAction")
public class ForgotPasswordAction extends VisibleAction {

	public static final String NAME = "ForgotPasswordAction";

	@Override
	@WithDefaultString(value = "$forgotPasswordLabel")
	public String getDisplayName() {
		return super.getDisplayName();
	}
	
}
