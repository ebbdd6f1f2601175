package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java-Klasse f√ºr tInformationItem complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tInformationItem">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tNamedElement">
 *       &lt;attribute name="typeRef" type="{http://www.w3.org/2001/XMLSchema}QName" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tInformationItem")
public class TInformationItem extends TNamedElement {

	/**
	 * The QName is kept as given; the factory fills it with the DMN namespace and the local part
	 * "string".
	 */
	@XmlAttribute(name = "typeRef")
	protected QName typeRef;

	/**
	 * Ruft den Wert der typeRef-Eigenschaft ab.
	 *
	 * @return possible object is {@link QName }
	 *
	 */
	public QName getTypeRef() {
		return typeRef;
	}

	/**
	 * Legt den Wert der typeRef-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link QName }
	 *
	 */
	public void setTypeRef(QName value) {
		this.typeRef = value;
	}

}
