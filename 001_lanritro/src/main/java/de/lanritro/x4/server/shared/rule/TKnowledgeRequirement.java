package de.lanritro.x4.server.shared.rule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr tKnowledgeRequirement complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tKnowledgeRequirement">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="requiredKnowledge" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDMNElementReference"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tKnowledgeRequirement", propOrder = { "requiredKnowledge" })
public class TKnowledgeRequirement {

	// Required by the schema, but no null check is made.
	@XmlElement(required = true)
	protected TDMNElementReference requiredKnowledge;

	/**
	 * Ruft den Wert der requiredKnowledge-Eigenschaft ab.
	 *
	 * @return possible object is {@link TDMNElementReference }
	 *
	 */
	public TDMNElementReference getRequiredKnowledge() {
		return requiredKnowledge;
	}

	/**
	 * Legt den Wert der requiredKnowledge-Eigenschaft fest.
	 *
	 * @param value
	 *            allowed object is {@link TDMNElementReference }
	 *
	 */
	public void setRequiredKnowledge(TDMNElementReference value) {
		this.requiredKnowledge = value;
	}

}
