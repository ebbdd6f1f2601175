/*
 * A rule item that holds one getter name as a mutable bean property, filled through its setter.
 */
package de.lanritro.integration.util.sax.serializationfw.rules.exclusivemethods;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.rules.RuleItem;

/**
 * Names a getter that the ObjectSerializator skips.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class IgnoreGetter implements RuleItem {
	/**
	 * Null until setMethodName is called; the setter accepts any value without checks.
	 */
	private String methodName;

	public String getMethodName() {
		return this.methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}
}
