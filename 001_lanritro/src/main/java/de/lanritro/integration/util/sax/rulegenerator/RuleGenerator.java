/*
 * Walks a class's public methods by reflection and files rule wrappers in the shared ruleMap under
 * the path string that pstack gives at each step. genRule pushes a segment, adds a create rule
 * (not for array types) and an optional set-next rule. It then scans for simple setters, adders
 * and object setters, and the last two recurse into genRule for their argument type. Each call
 * returns the same accumulating map, and the class stack stops cycles.
 */
package de.lanritro.integration.util.sax.rulegenerator;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.TypeUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor Corp. All rights reserved.")
public class RuleGenerator {
	private final List<RuleWrapper> rules = new ArrayList<RuleWrapper>();

	private final Map<String,RuleContainer> ruleMap = new HashMap<String,RuleContainer>();
	

	/**
	 * Duplicates are detected through equals among the rules of the same path, so a rule reached
	 * again under the same path is recorded once, while each other path keeps its own rules.
	 */
	private void addToRules(PathStack pstack,List<RuleWrapper> rules, RuleWrapper rulew) {
		RuleContainer ruleWrs=this.ruleMap.get(pstack.toString());
		if (ruleWrs==null || !ruleWrs.contains(rulew)) {
			rules.add(rulew);
			if(ruleWrs==null){
				ruleWrs=new RuleContainer();
			    this.ruleMap.put(pstack.toString(),ruleWrs);
			}
			
			ruleWrs.addRuleWrapper(pstack.toString() ,rulew);
		}
	}

	/**
	 * Drops the three-letter prefix and lowercases the next letter, so setFooBar gives fooBar;
	 * callers ensure the name is longer than three characters.
	 */
	private String getPropertyName(String s) {
		return String.valueOf(s.charAt(3)).toLowerCase() + s.substring(4);
	}
	

	protected RuleWrapper getCreationRule(PathStack pstack,Class<?> cl){
		return new CreateObjectRuleWrapper(pstack.toString(),cl);
	}

	public Map<String,RuleContainer> genRule(String rootName, Class<?> cl, PathStack pstack,Stack<Class<?>> stack,
			String setNextRule) throws SAXException {

		pstack.push(rootName);

		if (!TypeUtils.isArrayType(cl)) {
			this.addToRules(pstack, this.rules, this.getCreationRule(pstack,cl));
		}

		if (setNextRule != null) {
			this.addToRules(pstack, this.rules, new SetNextRuleWrapper(pstack.toString(), setNextRule));
		}

		Method[] ms = cl.getMethods();

		for (int i = 0; i < ms.length; i++) {
			this.genSetters(pstack, ms, i);
		}

		for (int i = 0; i < ms.length; i++) {
			this.genAdders(cl, pstack, ms, stack, i);
		}

		for (int i = 0; i < ms.length; i++) {
			this.genObjectSetters(cl, pstack, ms, stack, i);
		}

		pstack.pop();
		return this.ruleMap;
	}

	private void genObjectSetters(Class<?> cl, PathStack pstack, Method[] ms,
			Stack<Class<?>> stack, int i) throws SAXException {
		if (ms[i].getName().startsWith("set") && ms[i].getName().length() > 3 && ms[i].getParameterTypes().length == 1
				&& !TypeUtils.isSimpleDataType(ms[i].getParameterTypes()[0])
				&& !TypeUtils.isArrayType(ms[i].getParameterTypes()[0])) {

			// Example: A has setB(B) and B has setA(A). Walking A pushes A and recurses into B,
			// where setA finds A on top, so a set-top rule for setA is added under B's path
			// instead of recursing back.
			if (!stack.isEmpty() && stack.peek().equals(ms[i].getParameterTypes()[0])) {
				this.addToRules(pstack, this.rules, new SetTopRuleWrapper(pstack.toString(), ms[i].getName()));
			} else {
				stack.push(cl);
				// The stack now also holds the current class, so an argument type that is already
				// being walked is skipped, which ends recursion on cycles.
				if (!stack.contains(ms[i].getParameterTypes()[0])) {
					this.genRule(this.getPropertyName(ms[i].getName()), ms[i].getParameterTypes()[0], pstack, stack,
							ms[i].getName());
				}
				stack.pop();
			}

		}
	}

	private void genAdders(Class<?> cl, PathStack pstack, Method[] ms,
			Stack<Class<?>> stack, int i) throws SAXException {
		if (ms[i].getName().startsWith("add") && ms[i].getName().length() > 3 && ms[i].getParameterTypes().length == 1
				&& !TypeUtils.isSimpleDataType(ms[i].getParameterTypes()[0])) {
			// Unlike object setters, an adder whose type is the parent on top of the stack gets no
			// rule at all.
			if (stack.isEmpty() || !stack.peek().equals(ms[i].getParameterTypes()[0])) {
				stack.push(cl);
				if (!stack.contains(ms[i].getParameterTypes()[0])) {
					this.genRule(this.getPropertyName(ms[i].getName()), ms[i].getParameterTypes()[0], pstack, stack,
							ms[i].getName());
				}
				stack.pop();
			}

		}
	}

	private void genSetters(PathStack pstack, Method[] ms, int i) {
		if (ms[i].getName().startsWith("set") && ms[i].getName().length() > 3 && ms[i].getParameterTypes().length == 1) {
			String name = this.getPropertyName(ms[i].getName());

			if (TypeUtils.isSimpleDataType(ms[i].getParameterTypes()[0])) {
				// Pattern and property are both the bare property name, while the rule is still
				// filed under the current path.
				this.addToRules(pstack, this.rules, new BeanPropertySetterRuleWrapper(name, name));
			}
			// A byte-array setter gets a decode rule one level down, under the current path plus
			// the property name.
			if (ms[i].getParameterTypes()[0].equals(byte[].class)) {
				pstack.push(name);
				this.addToRules(pstack, this.rules, new DecodeRuleWrapper(pstack.toString(), ms[i].getName()));
				pstack.pop();
			}

		}

	}
}
