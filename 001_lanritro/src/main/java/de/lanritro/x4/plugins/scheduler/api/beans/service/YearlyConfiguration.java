/*
 * Cron configuration for a yearly repetition: a date within the year, converted to and from XML by
 * LocalDateAdapter, and the number of years to repeat. Equality and hashing use only these two
 * fields and ignore any state inherited from CronConfiguration.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

import de.lanritro.x4.core.api.jaxb.LocalDateAdapter;

import java.time.LocalDate;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class YearlyConfiguration extends CronConfiguration {

	/**
	 * repetition date in year
	 */
	@XmlJavaTypeAdapter(LocalDateAdapter.class)
	@XmlElement(name = "RepetitionDate")
	private LocalDate repetitionDate;

	/**
	 * count of years to repeat
	 */
	@XmlElement(name = "CountOfYearsToRepeat")
	private int countOfYearsToRepeat;

	public int getCountOfYearsToRepeat() {
		return this.countOfYearsToRepeat;
	}

	/**
	 * No range check is made, so zero or negative counts are stored as given; a document without
	 * the element leaves the int default of 0.
	 */
	public void setCountOfYearsToRepeat(int countOfYearsToRepeat) {
		this.countOfYearsToRepeat = countOfYearsToRepeat;
	}

	public LocalDate getRepetitionDate() {
		return this.repetitionDate;
	}

	public void setRepetitionDate(LocalDate repetitionDate) {
		this.repetitionDate = repetitionDate;
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal objects always get equal
		// hashes.
		return Objects.hash(this.countOfYearsToRepeat, this.repetitionDate);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares the exact runtime class, so an instance of a subclass never equals a
		// YearlyConfiguration, even with the same date and count.
		if (getClass() != obj.getClass()) {
			return false;
		}
		YearlyConfiguration other = (YearlyConfiguration) obj;
		// Objects.equals treats two null dates as equal.
		return this.countOfYearsToRepeat == other.countOfYearsToRepeat
				&& Objects.equals(this.repetitionDate, other.repetitionDate);
	}

}
