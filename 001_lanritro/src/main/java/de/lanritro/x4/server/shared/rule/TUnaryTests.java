package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr tUnaryTests complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tUnaryTests">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDMNElement">
 *       &lt;sequence>
 *         &lt;element name="text" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute name="expressionLanguage" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tUnaryTests", propOrder = { "text" })
public class TUnaryTests extends TDMNElement {

	// Required by the schema; the factory sets it to "-" for empty input entries.
	@XmlElement(required = true)
	protected String text;
	// Optional attribute; null leaves it out when marshalled.
	@XmlAttribute(name = "expressionLanguage")
	@XmlSchemaType(name = "anyURI")
	protected String expressionLanguage;

	/**
	 * Ruft den Wert der text-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getText() {
		return text;
	}

	/**
	 * Legt den Wert der text-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setText(String value) {
		this.text = value;
	}

	/**
	 * Ruft den Wert der expressionLanguage-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getExpressionLanguage() {
		return expressionLanguage;
	}

	/**
	 * Legt den Wert der expressionLanguage-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setExpressionLanguage(String value) {
		this.expressionLanguage = value;
	}

}
