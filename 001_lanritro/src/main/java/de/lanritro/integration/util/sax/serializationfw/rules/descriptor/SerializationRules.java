/*
 * Registers rules by class and finds the rule for a class: an exact match first, otherwise the
 * first class, in addRule order, that ClassUtilities.isSubClass accepts and whose rule allows
 * extension.
 */
package de.lanritro.integration.util.sax.serializationfw.rules.descriptor;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.rules.util.ClassUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class SerializationRules {
	private final Map<Class<?>, Rule> rules = new HashMap<Class<?>, Rule>();
	private final List<Class<?>> classes = new ArrayList<Class<?>>();
	public void addRule(Rule r) {
		// A second rule for one class replaces the first in the map, while the list gains a second
		// entry that resolves to the replacement.
		this.rules.put(r.getRuleClass(),r);
		this.classes.add(r.getRuleClass());
	}
	public String toString() {
		return "SerializationRules:"+this.rules;
	}
	public Rule getRule(Class<?> methodClass){
		Rule rule = this.rules.get(methodClass);

		if (rule != null) {
			return rule;
		} else {
			for (Iterator<Class<?>> iter = classes.iterator(); iter.hasNext();) {
				Class<?> cl = iter.next();
				rule = rules.get(cl);
				if (ClassUtilities.isSubClass(methodClass, cl) && rule.isForExtended())
					return rule;
			}
			return null;
		}
		
	}
}
