package de.lanritro.x4.server.shared.rule;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für tDecisionRule complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tDecisionRule">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDMNElement">
 *       &lt;sequence>
 *         &lt;element name="inputEntry" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tUnaryTests" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="outputEntry" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tLiteralExpression" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tDecisionRule", propOrder = { "inputEntry", "outputEntry" })
public class TDecisionRule extends TDMNElement {

	// One entry per input and output column, in column order.
	protected List<TUnaryTests> inputEntry;
	// The schema needs at least one outputEntry, but the list starts empty and JAXB does not
	// enforce the minimum, so callers must add one.
	@XmlElement(required = true)
	protected List<TLiteralExpression> outputEntry;

	/**
	 * Gets the value of the inputEntry property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the inputEntry property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getInputEntry().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link TUnaryTests }
	 *
	 *
	 */
	public List<TUnaryTests> getInputEntry() {
		// Created lazily; a rule that never calls this keeps null and writes no inputEntry
		// elements. A table with 2 inputs expects 2 entries here, in column order.
		if (inputEntry == null) {
			inputEntry = new ArrayList<TUnaryTests>();
		}
		return this.inputEntry;
	}

	/**
	 * Gets the value of the outputEntry property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the outputEntry property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getOutputEntry().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link TLiteralExpression }
	 *
	 *
	 */
	public List<TLiteralExpression> getOutputEntry() {
		// Created lazily like inputEntry. A table with 1 output column expects exactly 1 entry
		// here.
		if (outputEntry == null) {
			outputEntry = new ArrayList<TLiteralExpression>();
		}
		return this.outputEntry;
	}

}
