/*
 * Value types a feature can hold; JAXB writes each constant's name.
 */
package de.lanritro.x4.server.shared.casemanagement.businessdata;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum CaseFeatureDataType {
	String,
	Integer,
	Decimal,
	Boolean,
	DateTime
}
