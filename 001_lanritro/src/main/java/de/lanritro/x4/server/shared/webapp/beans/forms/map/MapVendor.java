package de.lanritro.x4.server.shared.webapp.beans.forms.map;

/**
 * Folgende Kartenanbieter werden unterstützt
 */
public enum MapVendor 
{	
		/**
		 * The constant names are written as the XML attribute values, so renaming a constant
		 * breaks existing form definitions.
		 */
		OpenStreetMap,
		Google,
		Bing
}
