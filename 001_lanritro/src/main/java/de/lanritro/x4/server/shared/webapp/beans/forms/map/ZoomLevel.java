package de.lanritro.x4.server.shared.webapp.beans.forms.map;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Zoomlevel
 */
@XmlType(name = "zoomLevel")
@XmlEnum
public enum ZoomLevel {
	/**
	 * 10m
	 */
	@XmlEnumValue("10")
	METER_10,
	
	/**
	 * 25m
	 */
	@XmlEnumValue("25")
	METER_25,
	
	/**
	 * 50m
	 */
	@XmlEnumValue("50")
	METER_50,
	
	/**
	 * 100m
	 */
	@XmlEnumValue("100")
	METER_100,
	
	/**
	 * 250m
	 */
	@XmlEnumValue("250")
	METER_250,
	
	/**
	 * 500m
	 */
	@XmlEnumValue("500")
	METER_500,
	
	/**
	 * 750m
	 */
	@XmlEnumValue("750")
	METER_750,
	
	/**
	 * 1km
	 */
	@XmlEnumValue("1000")
	METER_1000,
	
	/**
	 * 2km
	 */
	@XmlEnumValue("2000")
	METER_2000,
	
	/**
	 * 5km
	 */
	@XmlEnumValue("5000")
	METER_5000,
	
	/**
	 * 10km
	 */
	@XmlEnumValue("10000")
	METER_10000,
	
	/**
	 * 25km
	 */
	@XmlEnumValue("25000")
	METER_25000,
	
	/**
	 * 50km
	 */
	@XmlEnumValue("50000")
	METER_50000,
	
	/**
	 * 100km
	 */
	@XmlEnumValue("100000")
	METER_100000,
	
	/**
	 * 250km
	 */
	@XmlEnumValue("250000")
	METER_250000,
	
	/**
	 * 500km
	 */
	@XmlEnumValue("500000")
	METER_500000
}
