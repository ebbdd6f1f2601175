package de.lanritro.integration.util.sax.digesterext;

import de.lanritro.Copyright;

import org.apache.commons.digester.SetNextRule;

/**
 * Calls the named method on the parent object with the top object of the
 * stack as argument; created by the set-next2-rule element.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class SetNextRule2 extends SetNextRule {

	/**
	 * @param methodName the method of the parent object to call
	 */
	public SetNextRule2(String methodName) {
		// Only hands the method name to SetNextRule; all matching and calling is done there.
		super(methodName);
	}
}
