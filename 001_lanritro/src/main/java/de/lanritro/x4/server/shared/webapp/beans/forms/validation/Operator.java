/*
 * Lists six comparison operators, which JAXB maps under their constant names, such as lt_eq.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.validation;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum Operator {
	eq, lt, gt, lt_eq, gt_eq, neq
}
