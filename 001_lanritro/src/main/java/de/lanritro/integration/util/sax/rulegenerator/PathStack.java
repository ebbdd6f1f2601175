package de.lanritro.integration.util.sax.rulegenerator;

import de.lanritro.Copyright;

import java.util.ArrayList;
import java.util.List;

/**
 * The path of element names from the root to the current element, written as a Digester pattern,
 * e.g. "root/child".
 */
@Copyright("Copyright by Example Vendor Corp. All rights reserved.")
public class PathStack {
	private final List<String> names = new ArrayList<String>();

	public void push(String name){
		this.names.add(name);
	}

	public String pop(){
		// Removes the last pushed name; on an empty stack ArrayList throws
		// IndexOutOfBoundsException.
		return this.names.remove(this.names.size()-1);
	}

	@Override
	public String toString() {
		// An empty stack gives the empty string.
		return String.join("/", this.names);
	}
}
