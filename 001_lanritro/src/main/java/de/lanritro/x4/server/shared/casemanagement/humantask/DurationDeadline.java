/*
 * A Deadline with no fields of its own, bound by JAXB under the type name DurationDeadline.
 */
package de.lanritro.x4.server.shared.casemanagement.humantask;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DurationDeadline")
public class DurationDeadline implements Deadline
{

}
