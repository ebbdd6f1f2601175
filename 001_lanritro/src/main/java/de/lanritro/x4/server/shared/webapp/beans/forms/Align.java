/*
 * Offers three horizontal alignment choices, named in lowercase.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms;

public enum Align {
	left,
	center,
	right;
}
