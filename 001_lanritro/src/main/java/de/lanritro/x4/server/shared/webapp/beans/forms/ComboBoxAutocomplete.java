/*
 * Declares a Dropdown variant that adds no fields and differs in XML only by its own type name.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = ComboBoxAutocomplete.NAME)
public class ComboBoxAutocomplete extends Dropdown {

    public static final String NAME = "ComboBoxAutocomplete";
}
