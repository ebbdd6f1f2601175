/*
 * Enumerates six text element kinds, ranging from PLAIN through TRANSLATION.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.textblock;

public enum TextElementType {
	PLAIN,
	SPAN,
	PARAGRAPH,
	BREAK,
	BINDING,
	TRANSLATION
}
