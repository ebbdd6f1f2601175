package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr tAssociation complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tAssociation">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tArtifact">
 *       &lt;sequence>
 *         &lt;element name="sourceRef" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDMNElementReference"/>
 *         &lt;element name="targetRef" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDMNElementReference"/>
 *       &lt;/sequence>
 *       &lt;attribute name="associationDirection" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tAssociationDirection" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tAssociation", propOrder = { "sourceRef", "targetRef" })
public class TAssociation extends TArtifact {

	// Required by the schema, but a null value can still be set here and is not checked.
	@XmlElement(required = true)
	protected TDMNElementReference sourceRef;
	@XmlElement(required = true)
	protected TDMNElementReference targetRef;
	// Optional attribute; when it is absent, the getter reports NONE instead of null.
	@XmlAttribute(name = "associationDirection")
	protected TAssociationDirection associationDirection;

	/**
	 * Ruft den Wert der sourceRef-Eigenschaft ab.
	 *
	 * @return possible object is {@link TDMNElementReference }
	 *
	 */
	public TDMNElementReference getSourceRef() {
		return sourceRef;
	}

	/**
	 * Legt den Wert der sourceRef-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TDMNElementReference }
	 *
	 */
	public void setSourceRef(TDMNElementReference value) {
		this.sourceRef = value;
	}

	/**
	 * Ruft den Wert der targetRef-Eigenschaft ab.
	 *
	 * @return possible object is {@link TDMNElementReference }
	 *
	 */
	public TDMNElementReference getTargetRef() {
		return targetRef;
	}

	/**
	 * Legt den Wert der targetRef-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TDMNElementReference }
	 *
	 */
	public void setTargetRef(TDMNElementReference value) {
		this.targetRef = value;
	}

	/**
	 * Ruft den Wert der associationDirection-Eigenschaft ab.
	 *
	 * @return possible object is {@link TAssociationDirection }
	 *
	 */
	public TAssociationDirection getAssociationDirection() {
		// The default NONE is returned only on read and never stored, so a marshalled object still
		// leaves the attribute out.
		if (associationDirection == null) {
			return TAssociationDirection.NONE;
		}
		else {
			return associationDirection;
		}
	}

	/**
	 * Legt den Wert der associationDirection-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TAssociationDirection }
	 *
	 */
	public void setAssociationDirection(TAssociationDirection value) {
		this.associationDirection = value;
	}

}
