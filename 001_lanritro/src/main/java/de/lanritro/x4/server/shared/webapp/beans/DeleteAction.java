/*
 * A VisibleAction subclass whose getDisplayName override only attaches
 * @WithDefaultString("$deleteBtn") and returns the parent's value unchanged.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.core.api.defaults.WithDefaultString;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeleteAction")
public class DeleteAction extends VisibleAction {

    public static final String NAME = "DeleteAction";

    @Override
    @WithDefaultString("$deleteBtn")
    public String getDisplayName() {
        return super.getDisplayName();
    }

}
