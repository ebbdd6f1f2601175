package de.lanritro.x4.server.shared.rule;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr tPerformanceIndicator complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tPerformanceIndicator">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tBusinessContextElement">
 *       &lt;sequence>
 *         &lt;element name="impactingDecision" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDMNElementReference" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tPerformanceIndicator", propOrder = { "impactingDecision" })
public class TPerformanceIndicator extends TBusinessContextElement {

	// Created lazily by the getter. The schema requires at least one entry, but the list can still
	// be empty here.
	protected List<TDMNElementReference> impactingDecision;

	/**
	 * Gets the value of the impactingDecision property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the impactingDecision property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getImpactingDecision().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link TDMNElementReference }
	 *
	 *
	 */
	public List<TDMNElementReference> getImpactingDecision() {
		// Creating the list on first access means callers never get null and can add to it
		// directly.
		if (impactingDecision == null) {
			impactingDecision = new ArrayList<TDMNElementReference>();
		}
		return this.impactingDecision;
	}

}
