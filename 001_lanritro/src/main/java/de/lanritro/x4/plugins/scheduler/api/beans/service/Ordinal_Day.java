package de.lanritro.x4.plugins.scheduler.api.beans.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "OrdinalDay")
@XmlEnum
public enum Ordinal_Day {
	FIRST("first", 1),
	SECOND("second", 2),
	THIRD("third", 3),
	FOURTH("fourth", 4),
	/**
	 * LAST uses 0, not 5, because it is not a fixed count from the start of the month.
	 */
	LAST("last", 0);

	/**
	 * The enum constants are shared for the whole JVM, so calling the public setters changes the
	 * value for every user of that constant.
	 */
	Ordinal_Day(String ordinalDescriptor, int ordinateCount) {
		setOrdinalDescriptor(ordinalDescriptor);
		setOrdinateCount(ordinateCount);
	}

	/**
	 * the ordinal descriptor
	 */
	private String ordinalDescriptor;

	/**
	 * how often the weekday has come since the beginning of the month<br>
	 * example: 2 if we have reached the second Wednesday<br>
	 */
	private int ordinateCount;

	public String getOrdinalDescriptor() {
		return ordinalDescriptor;
	}

	public void setOrdinalDescriptor(String ordinalDescriptor) {
		this.ordinalDescriptor = ordinalDescriptor;
	}

	/**
	 * Returns ordinateCount despite the different name. For example, THIRD gives 3 and LAST gives
	 * 0.
	 */
	public int getOrdinalNumber() {
		return ordinateCount;
	}

	public void setOrdinateCount(int ordinateCount) {
		this.ordinateCount = ordinateCount;
	}

}
