/*
 * Lists seven shape names plus none as the marker choices.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms.charts;

public enum Marker {
	circle,
	rect,
	roundRect,
	triangle,
	diamond,
	pin,
	arrow,
	none;
}
