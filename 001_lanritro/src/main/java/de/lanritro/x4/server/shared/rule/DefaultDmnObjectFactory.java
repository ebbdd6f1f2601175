package de.lanritro.x4.server.shared.rule;

import java.util.UUID;

import javax.xml.namespace.QName;

/**
 * Eine Factory, die DMN-Klassen initialisiert.
 */
public class DefaultDmnObjectFactory extends ObjectFactory {

	/**
	 * Custom attribute keys in the "default" namespace, stored in the otherAttributes maps of
	 * clauses and literal expressions.
	 */
	public static final QName TYPE_ATTRIBUTE = new QName("default", "type");
	public static final QName EXPRESSION_ATTRIBUTE = new QName("default", "expression");
	/**
	 * Every id and generated name starts with this prefix, e.g. "uuid-" followed by a random UUID
	 * string.
	 */
	private static final String UUID_PREFIX = "uuid-";
	private static final String STRING_TYPE = "string";
	private static final String INPUT_TYPE = "Input";
	private static final String OUTPUT_TYPE = "Output";

	/**
	 * Erzeugt ein leeres {@link TDecision}.
	 *
	 * @return Das neue Element.
	 */
	public TDecision createEmptyDecision() {
		// The new decision gets exactly one input column, one output column and one rule whose two
		// cells hold "-".
		TDecision decision = new TDecision();
		decision.setId(createUUID());

		TDecisionTable decisionTable = new TDecisionTable();
		decisionTable.setId(createUUID());
		// The decision name is a fresh random value, separate from the decision id, so the two
		// never match.
		decision.setName(createUUID());

		decisionTable.getInput().add(createEmptyInputClause(1));
		decisionTable.getOutput().add(createEmptyOutputClause(1));

		TDecisionRule decisionRule = new TDecisionRule();
		decisionRule.getInputEntry().add(createEmptyInputEntry());
		decisionRule.getOutputEntry().add(createEmptyOutputEntry());

		decisionTable.getRule().add(decisionRule);

		// The table only becomes part of the decision once it is wrapped as its expression.
		decision.setExpression(createExpression(decisionTable));
		return decision;
	}

	/**
	 * Erzeugt eine leere {@link TInputClause}.
	 *
	 * @param number
	 *            Die Nummer hinter des Spaltenlabel.
	 * @return Das neue Element.
	 */
	public TInputClause createEmptyInputClause(int number) {
		// For number 2 the label, the text and the expression suffix all become "Input2".
		String name = INPUT_TYPE + number;

		TInputClause inputClause = new TInputClause();
		inputClause.setLabel(name);
		inputClause.setId(createUUID());

		TLiteralExpression inputExpression = new TLiteralExpression();
		inputClause.setInputExpression(inputExpression);
		inputExpression.setId(createUUID());
		inputExpression.setText(name);

		// For number 2 the expression attribute becomes "/Data/Input2".
		inputExpression.getOtherAttributes().put(EXPRESSION_ATTRIBUTE, "/Data/" + name);
		inputExpression.getOtherAttributes().put(TYPE_ATTRIBUTE, INPUT_TYPE);

		inputExpression.setTypeRef(new QName(DmnConstants.NAMESPACE, STRING_TYPE));

		return inputClause;
	}

	/**
	 * Erzeugt eine leeres {@link TOutputClause}.
	 *
	 * @param number
	 *            Die Nummer hinter des Spaltenlabel.
	 * @return Das neue Element.
	 */
	public TOutputClause createEmptyOutputClause(int number) {
		// The label, the name and the expression attribute all become "Output<number>"; unlike the
		// input, no "/Data/" prefix is added.
		String name = OUTPUT_TYPE + number;
		TOutputClause outputClause = new TOutputClause();
		outputClause.setId(createUUID());
		outputClause.setLabel(name);
		outputClause.setName(name);

		outputClause.getOtherAttributes().put(EXPRESSION_ATTRIBUTE, name);
		outputClause.getOtherAttributes().put(TYPE_ATTRIBUTE, OUTPUT_TYPE);

		outputClause.setTypeRef(new QName(DmnConstants.NAMESPACE, STRING_TYPE));
		return outputClause;
	}

	/**
	 * Erzeugt ein leeres {@link TUnaryTests}.
	 *
	 * @return Das neue Element.
	 */
	public TUnaryTests createEmptyInputEntry() {
		TUnaryTests inputEntry = new TUnaryTests();
		// "-" is written as the placeholder text for an empty cell.
		inputEntry.setText("-");
		return inputEntry;
	}

	/**
	 * Erzeugt ein leeres {@link TLiteralExpression}.
	 *
	 * @return Das neue Element.
	 */
	public TLiteralExpression createEmptyOutputEntry() {
		TLiteralExpression expression = new TLiteralExpression();
		expression.setText("-");
		return expression;
	}

	/**
	 * Erzeugt neue UUIDs f√ºr das Decisionelement und dessen Expression.
	 *
	 * @param decision
	 *            Das Decision Object.
	 */
	public void resetAllUUIDs(TDecision decision) {
		// A null decision is ignored. A decision whose expression is not a decision table throws
		// ClassCastException on the cast below.
		if (decision != null) {
			decision.setId(createUUID());
			decision.setName(createUUID());
			TDecisionTable table =  ((TDecisionTable) decision.getExpression().getValue());
			table.setId(createUUID());
			// Only ids are replaced; labels, texts and rules keep their values, and rule entries
			// get no new ids.
			table.getInput().forEach(this::resetInputIds);
			table.getOutput().forEach(e -> e.setId(createUUID()));
		}
	}

	private void resetInputIds(TInputClause input) {
		input.setId(createUUID());
		// This throws NullPointerException when an input clause has no input expression.
		input.getInputExpression().setId(createUUID());
	}

	private String createUUID() {
		return UUID_PREFIX + UUID.randomUUID().toString();
	}

}
