package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für tAssociationDirection.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="tAssociationDirection">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="None"/>
 *     &lt;enumeration value="One"/>
 *     &lt;enumeration value="Both"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "tAssociationDirection")
@XmlEnum
public enum TAssociationDirection {

	/**
	 * The XML form is the capitalised word and must match exactly; name() gives the upper-case
	 * constant, not the XML text.
	 */
	@XmlEnumValue("None")
	NONE,
	@XmlEnumValue("One")
	ONE,
	@XmlEnumValue("Both")
	BOTH;

}
