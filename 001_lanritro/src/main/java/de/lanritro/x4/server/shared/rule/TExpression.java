package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p>
 * Java-Klasse für tExpression complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tExpression">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDMNElement">
 *       &lt;attribute name="typeRef" type="{http://www.w3.org/2001/XMLSchema}QName" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tExpression")
@XmlSeeAlso({ TDecisionTable.class, TLiteralExpression.class, TRelation.class, TList.class })
public class TExpression extends TDMNElement {

	// May be null; the factory sets the DMN namespace with the local part "string".
	@XmlAttribute(name = "typeRef")
	protected QName typeRef;

	/**
	 * Ruft den Wert der typeRef-Eigenschaft ab.
	 *
	 * @return possible object is {@link QName }
	 *
	 */
	public QName getTypeRef() {
		// May return null; then no typeRef attribute is written.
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
		// Written as prefix:localPart, with the prefix bound to the QName's namespace when the
		// document is marshalled.
		this.typeRef = value;
	}

}
