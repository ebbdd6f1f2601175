/*
 * Shared view of captured nodes: by default writing does nothing and no element name matches.
 */
package de.lanritro.x4.server.shared.xml.jaxb;

import javax.xml.namespace.QName;

interface Node {

	default void write() {
	}

	default boolean isElement() {
		return false;
	}

	default boolean isElementName(QName name) {
		return false;
	}
}
