/*
 * Four text overflow modes, with lowercase camel-case constant names.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms;

public enum TextOverflow {

	ellipsis,
	hidden,
	wordBreak,
	allow;
}
