/*
 * Shared constants: the DMN namespace, which the factory uses in typeRef QNames, and an element
 * name.
 */
package de.lanritro.x4.server.shared.rule;

public interface DmnConstants {


	String NAMESPACE = "http://www.omg.org/spec/DMN/20151101/dmn.xsd";
	String DEFINISIONS_ELEMENT = "definitions";
}
