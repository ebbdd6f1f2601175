package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr tAuthorityRequirement complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tAuthorityRequirement">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="requiredDecision" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDMNElementReference" minOccurs="0"/>
 *         &lt;element name="requiredInput" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDMNElementReference" minOccurs="0"/>
 *         &lt;element name="requiredAuthority" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDMNElementReference" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tAuthorityRequirement", propOrder = { "requiredDecision", "requiredInput", "requiredAuthority" })
public class TAuthorityRequirement {

	// All three references are optional, so any of them may be null.
	protected TDMNElementReference requiredDecision;
	protected TDMNElementReference requiredInput;
	protected TDMNElementReference requiredAuthority;

	/**
	 * Ruft den Wert der requiredDecision-Eigenschaft ab.
	 *
	 * @return possible object is {@link TDMNElementReference }
	 *
	 */
	public TDMNElementReference getRequiredDecision() {
		return requiredDecision;
	}

	/**
	 * Legt den Wert der requiredDecision-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TDMNElementReference }
	 *
	 */
	public void setRequiredDecision(TDMNElementReference value) {
		this.requiredDecision = value;
	}

	/**
	 * Ruft den Wert der requiredInput-Eigenschaft ab.
	 *
	 * @return possible object is {@link TDMNElementReference }
	 *
	 */
	public TDMNElementReference getRequiredInput() {
		return requiredInput;
	}

	/**
	 * Legt den Wert der requiredInput-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TDMNElementReference }
	 *
	 */
	public void setRequiredInput(TDMNElementReference value) {
		this.requiredInput = value;
	}

	/**
	 * Ruft den Wert der requiredAuthority-Eigenschaft ab.
	 *
	 * @return possible object is {@link TDMNElementReference }
	 *
	 */
	public TDMNElementReference getRequiredAuthority() {
		return requiredAuthority;
	}

	/**
	 * Legt den Wert der requiredAuthority-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TDMNElementReference }
	 *
	 */
	public void setRequiredAuthority(TDMNElementReference value) {
		this.requiredAuthority = value;
	}

}
