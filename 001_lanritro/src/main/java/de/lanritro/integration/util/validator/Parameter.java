package de.lanritro.integration.util.validator;

import de.lanritro.Copyright;

/**
 * One parameter found in a configuration: its key and its value (null when the value node is
 * missing).
 */
@Copyright("Copyright by Sample Vendor. All rights reserved.")
public class Parameter {
	/**
	 * Both fields are final with no setters, so a Parameter never changes after construction.
	 */
	private final String key;
	private final String value;
	
	/**
	 * Class constructor
	 * 
	 * @param key - key of the parameter
	 * @param value - value of the parameter
	 */
	public Parameter(String key, String value) {
		this.key= key;
		this.value= value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
