package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für tDecision complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tDecision">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDRGElement">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}expression" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tDecision", propOrder = { "expression" })
public class TDecision extends TDRGElement {

	// Written under the element name of the JAXBElement; the factory wraps a decision table as
	// "expression", so the table type goes out as xsi:type.
	@XmlElementRef(name = "expression", namespace = "http://www.omg.org/spec/DMN/20151101/dmn.xsd", type = JAXBElement.class, required = false)
	protected JAXBElement<? extends TExpression> expression;

	/**
	 * Ruft den Wert der expression-Eigenschaft ab.
	 *
	 * @return possible object is {@link JAXBElement }{@code <}{@link TExpression }{@code >} }
	 *
	 */
	public JAXBElement<? extends TExpression> getExpression() {
		// May be null, because the element is optional. The JAXBElement's name decides the written
		// element name, not this field.
		return expression;
	}

	/**
	 * Legt den Wert der expression-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link JAXBElement }{@code <}{@link TExpression }{@code >} }
	 *
	 */
	public void setExpression(JAXBElement<? extends TExpression> value) {
		// Build the value with ObjectFactory.createExpression so the element is named expression
		// in the DMN namespace.
		this.expression = value;
	}

}
