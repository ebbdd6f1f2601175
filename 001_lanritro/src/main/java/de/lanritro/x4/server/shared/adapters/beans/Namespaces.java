/*
 * Holds the XML namespace string used for native adapter beans; not instantiable.
 */
package de.lanritro.x4.server.shared.adapters.beans;

public class Namespaces {
	public static final String NAD_NAMESPACE = "http://vendor.example/nativeadapter/1.0";

	private Namespaces() {

	}
}
