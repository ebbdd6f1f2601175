/*
 * Holds one match rule read from a constraint element: an expression, a flag saying whether it is
 * a regular expression, and a flag that inverts the result. It tests string values against that
 * rule.
 */
package de.lanritro.integration.util.validator;

import java.util.regex.Pattern;

import org.dom4j.Element;

public class Constraint {
	private String expression = "";

	private boolean isRegexp = false;

	private boolean negate = false;

	public Constraint() {}

	/**
	 * Missing negate or regexp attributes keep their false defaults. The expression is the
	 * element's text as returned by getText, so whitespace around it in the XML becomes part of
	 * the expression.
	 */
	public Constraint(final Element elem) {
		String atr = elem.attributeValue("negate");
		if (atr != null) {
			negate = Boolean.valueOf(atr);
		}
		atr = elem.attributeValue("regexp");
		if (atr != null) {
			isRegexp = Boolean.valueOf(atr);
		}
		expression = elem.getText();

	}

	/**
	 * In regex mode the whole value must match, not just a substring; in plain mode the test is
	 * exact, case-sensitive equality. Example: expression [0-9]+ with value 12a gives false, or
	 * true when negate is set.
	 */
	public boolean evaluate(final String value) {
		boolean ret;
		if (isRegexp) {
			ret = Pattern.matches(expression, value);
		} else {
			ret = expression.equals(value);
		}
		if (negate) {
			return !ret;
		}
		return ret;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(final String expression) {
		this.expression = expression;
	}

	public boolean isRegexp() {
		return isRegexp;
	}

	public void setRegexp(final boolean isRegexp) {
		this.isRegexp = isRegexp;
	}

	public boolean isNegate() {
		return negate;
	}

	public void setNegate(final boolean negate) {
		this.negate = negate;
	}

	@Override
	public String toString() {
		return "Constraint expression: " + expression + " regexp: " + isRegexp + " negate: " + negate;
	}
}
