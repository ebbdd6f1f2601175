/*
 * Holds a single shared namespace URI constant, WAD_NAMESPACE.
 */
package de.lanritro.x4.server.shared.webapp;

public class Namespaces {
	
    public static final String WAD_NAMESPACE		= "http://lanritro.de/webapp/1.0";

	
}
