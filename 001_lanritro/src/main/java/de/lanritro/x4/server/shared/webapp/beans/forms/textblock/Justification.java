/*
 * Defines four justification values for a text block, written in lowercase exactly as named.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.textblock;

public enum Justification {
	left, 
	center, 
	right, 
	justify;
}
