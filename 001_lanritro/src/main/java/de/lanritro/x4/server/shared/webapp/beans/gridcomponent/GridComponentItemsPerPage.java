/*
 * Limits itemsPerPage to five page sizes. XmlEnumValue makes the XML text the digits, so "20"
 * unmarshals to TWENTY.
 */
package de.lanritro.x4.server.shared.webapp.beans.gridcomponent;

import javax.xml.bind.annotation.XmlEnumValue;

public enum GridComponentItemsPerPage {

	@XmlEnumValue(value = "5")
	FIVE,
	
	@XmlEnumValue(value = "10")
	TEN,

	@XmlEnumValue(value = "20")
	TWENTY,

	@XmlEnumValue(value = "50")
	FIFTY,

	@XmlEnumValue(value = "100")
	HUNDRED
}
