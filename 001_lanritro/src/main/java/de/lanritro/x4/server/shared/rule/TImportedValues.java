package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr tImportedValues complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tImportedValues">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tImport">
 *       &lt;sequence>
 *         &lt;element name="importedElement" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
@XmlType(name = "tImportedValues", propOrder = { "importedElement" })
public class TImportedValues extends TImport {

	// Required by the schema, yet the setter takes null.
	@XmlElement(required = true)
	protected String importedElement;
	// This attribute is separate from the expressionLanguage inherited through the TImport
	// hierarchy.
	@XmlAttribute(name = "expressionLanguage")
	@XmlSchemaType(name = "anyURI")
	protected String expressionLanguage;

	/**
	 * Ruft den Wert der importedElement-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getImportedElement() {
		return importedElement;
	}

	/**
	 * Legt den Wert der importedElement-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setImportedElement(String value) {
		this.importedElement = value;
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
