package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr tLiteralExpression complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tLiteralExpression">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tExpression">
 *       &lt;sequence>
 *         &lt;element name="text" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="importedValues" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tImportedValues" minOccurs="0"/>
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
@XmlType(name = "tLiteralExpression", propOrder = { "text", "importedValues" })
public class TLiteralExpression extends TExpression {

	// Optional by the schema. The factory sets it to a column name or to "-".
	protected String text;
	protected TImportedValues importedValues;
	// Uses the attribute name "expressionLanguage"; a null value leaves the attribute out when
	// marshalled.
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
	 * Ruft den Wert der importedValues-Eigenschaft ab.
	 *
	 * @return possible object is {@link TImportedValues }
	 *
	 */
	public TImportedValues getImportedValues() {
		return importedValues;
	}

	/**
	 * Legt den Wert der importedValues-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TImportedValues }
	 *
	 */
	public void setImportedValues(TImportedValues value) {
		this.importedValues = value;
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
