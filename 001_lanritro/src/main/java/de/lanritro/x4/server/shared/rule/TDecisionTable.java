package de.lanritro.x4.server.shared.rule;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für tDecisionTable complex type.
 *
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten sein soll.
 *
 * <pre>
 * &lt;complexType name="tDecisionTable">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tExpression">
 *       &lt;sequence>
 *         &lt;element name="input" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tInputClause" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="output" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tOutputClause" maxOccurs="unbounded"/>
 *         &lt;element name="rule" type="{http://www.omg.org/spec/DMN/20151101/dmn.xsd}tDecisionRule" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tDecisionTable", propOrder = { "input", "output", "rule" })
public class TDecisionTable extends TExpression {

	// All three lists are created lazily on the first call of their getters.
	protected List<TInputClause> input;
	// The schema requires at least one output clause; the getter only creates an empty list, so
	// callers must add the clause.
	@XmlElement(required = true)
	protected List<TOutputClause> output;
	// Every rule must carry one entry per clause; with 3 inputs and 1 output, each rule holds 3
	// input entries and 1 output entry.
	protected List<TDecisionRule> rule;

	/**
	 * Gets the value of the input property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the input property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getInput().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link TInputClause }
	 *
	 *
	 */
	public List<TInputClause> getInput() {
		// The order of this list is the column order that every rule's inputEntry list has to
		// follow.
		if (input == null) {
			input = new ArrayList<TInputClause>();
		}
		return this.input;
	}

	/**
	 * Gets the value of the output property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the output property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getOutput().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link TOutputClause }
	 *
	 *
	 */
	public List<TOutputClause> getOutput() {
		if (output == null) {
			output = new ArrayList<TOutputClause>();
		}
		return this.output;
	}

	/**
	 * Gets the value of the rule property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the rule property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getRule().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link TDecisionRule }
	 *
	 *
	 */
	public List<TDecisionRule> getRule() {
		// List order is the row order of the table in the written XML.
		if (rule == null) {
			rule = new ArrayList<TDecisionRule>();
		}
		return this.rule;
	}

}
