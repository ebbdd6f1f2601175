/*
 * An empty JAXB-mapped class. Its only role is to marshal and unmarshal as an element named Break,
 * with no attributes or content.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.textblock;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Break")
@XmlRootElement(name = "Break")
public class LineBreak {
}
