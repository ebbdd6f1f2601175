package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr tInputClause complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tInputClause">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDMNElement">
 *       &lt;sequence>
 *         &lt;element name="inputExpression" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tLiteralExpression"/>
 *         &lt;element name="inputValues" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tUnaryTests" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tInputClause", propOrder = { "inputExpression", "inputValues" })
public class TInputClause extends TDMNElement {

	// Required by the schema. The factory's resetInputIds calls methods on it without a null
	// check.
	@XmlElement(required = true)
	protected TLiteralExpression inputExpression;
	// Optional; it stays null unless it is set explicitly.
	protected TUnaryTests inputValues;

	/**
	 * Ruft den Wert der inputExpression-Eigenschaft ab.
	 *
	 * @return possible object is {@link TLiteralExpression }
	 *
	 */
	public TLiteralExpression getInputExpression() {
		return inputExpression;
	}

	/**
	 * Legt den Wert der inputExpression-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TLiteralExpression }
	 *
	 */
	public void setInputExpression(TLiteralExpression value) {
		this.inputExpression = value;
	}

	/**
	 * Ruft den Wert der inputValues-Eigenschaft ab.
	 *
	 * @return possible object is {@link TUnaryTests }
	 *
	 */
	public TUnaryTests getInputValues() {
		return inputValues;
	}

	/**
	 * Legt den Wert der inputValues-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TUnaryTests }
	 *
	 */
	public void setInputValues(TUnaryTests value) {
		this.inputValues = value;
	}

}
