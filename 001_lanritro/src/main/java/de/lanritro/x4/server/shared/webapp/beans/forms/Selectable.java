/*
 * Lets callers read the select action of any selectable form element.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms;

import de.lanritro.x4.server.shared.webapp.beans.SelectAction;

public interface Selectable {

    public SelectAction getSelectAction();

}
