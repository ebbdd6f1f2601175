/*
 * Two title levels, title and subtitle.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms;

public enum TitleLevel {

	title,
	subtitle;
}
