package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java-Klasse f√ºr tOutputClause complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tOutputClause">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDMNElement">
 *       &lt;sequence>
 *         &lt;element name="outputValues" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tUnaryTests" minOccurs="0"/>
 *         &lt;element name="defaultOutputEntry" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tLiteralExpression" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="typeRef" type="{http://www.w3.org/2001/XMLSchema}QName" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tOutputClause", propOrder = { "outputValues", "defaultOutputEntry" })
public class TOutputClause extends TDMNElement {

	// Both elements are optional, and the factory leaves them both null.
	protected TUnaryTests outputValues;
	protected TLiteralExpression defaultOutputEntry;
	// Plain attributes; the factory sets name equal to the label, for example "Output1".
	@XmlAttribute(name = "name")
	protected String name;
	// May be null; the factory sets the DMN namespace with the local part "string".
	@XmlAttribute(name = "typeRef")
	protected QName typeRef;

	/**
	 * Ruft den Wert der outputValues-Eigenschaft ab.
	 *
	 * @return possible object is {@link TUnaryTests }
	 *
	 */
	public TUnaryTests getOutputValues() {
		return outputValues;
	}

	/**
	 * Legt den Wert der outputValues-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TUnaryTests }
	 *
	 */
	public void setOutputValues(TUnaryTests value) {
		this.outputValues = value;
	}

	/**
	 * Ruft den Wert der defaultOutputEntry-Eigenschaft ab.
	 *
	 * @return possible object is {@link TLiteralExpression }
	 *
	 */
	public TLiteralExpression getDefaultOutputEntry() {
		return defaultOutputEntry;
	}

	/**
	 * Legt den Wert der defaultOutputEntry-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TLiteralExpression }
	 *
	 */
	public void setDefaultOutputEntry(TLiteralExpression value) {
		this.defaultOutputEntry = value;
	}

	/**
	 * Ruft den Wert der name-Eigenschaft ab.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getName() {
		return name;
	}

	/**
	 * Legt den Wert der name-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setName(String value) {
		this.name = value;
	}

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
