package de.lanritro.integration.util.sax.digesterext;

import de.lanritro.Copyright;

import org.apache.commons.digester.SetTopRule;

/**
 * Calls the named method on the top object of the stack with the parent
 * object as argument; created by the set-top2-rule element.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class SetTopRule2 extends SetTopRule {

	/**
	 * @param methodName the method of the top object to call
	 */
	public SetTopRule2(String methodName) {
		// Only hands the method name to SetTopRule; all matching and calling is done there.
		super(methodName);
	}
}
