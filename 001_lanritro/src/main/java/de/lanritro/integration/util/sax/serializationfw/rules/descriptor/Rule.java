/*
 * Holds one configured rule: the class it applies to, whether subclasses may use it, an optional
 * serializator instance and the ordered RuleItem list the parser fills.
 */
package de.lanritro.integration.util.sax.serializationfw.rules.descriptor;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.ConfigurableSerializator;
import de.lanritro.integration.util.sax.serializationfw.Serializator;
import de.lanritro.integration.util.sax.serializationfw.rules.RuleItem;

import java.util.ArrayList;
import java.util.List;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class Rule {
	private String className = "";
	private final List<RuleItem> methods = new ArrayList<RuleItem>();
	private Class<?> myClass;
	private boolean forExtended = true;
	private Serializator preferedSerializator = null;
	
	public void setClassName(String className) throws ClassNotFoundException{
		this.className = className;
		this.myClass = Class.forName(className);
	}
	/**
	 * The class is loaded and instantiated with its no-argument constructor; null or blank input
	 * leaves the current value.
	 */
	public void setSerializator(String serializatorClass) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		if ((serializatorClass != null) && (serializatorClass.trim().length() > 0))
			preferedSerializator = (Serializator) Class.forName(serializatorClass).newInstance();
	}
	public Serializator getPreferedSerializator() {
		// Without a configured serializator each call builds a new ConfigurableSerializator, so
		// callers get distinct instances.
		if (preferedSerializator == null)
			return new ConfigurableSerializator();
		return preferedSerializator;
	}
	
	public void setForExtended(boolean forextended){
		this.forExtended = forextended;
	}
	public boolean isForExtended(){
		return this.forExtended;
	}
	public void addRuleItem(RuleItem item){
		this.methods.add(item);
	}
	public String toString() {
		return "Rule ["+className+"] methods:"+methods+" preferedSerializator:"+getPreferedSerializator().getClass();
	}
	/**
	 * Equality compares loaded classes while hashCode uses the name; setClassName sets both
	 * together, so equal rules share a hash.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof Rule) {
			Rule r = (Rule) obj;
			return r.myClass.equals(myClass);
		} else {
			return false;
		}
	}
	
	public int hashCode() {
		return this.className.hashCode();
	}
	public Class<?> getRuleClass(){
		return myClass;
	}
	
	/**
	 * Returns the live list, in addRuleItem order.
	 */
	public List<RuleItem> getMethodList(){
		return this.methods;
	}
}
