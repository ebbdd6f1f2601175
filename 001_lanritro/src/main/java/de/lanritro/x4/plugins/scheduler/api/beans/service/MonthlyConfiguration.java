/*
 * Monthly repetition setting that holds a day of the month, a weekday, a special day and a month
 * repetition count, each bound from its own element. All four fields take part in equality and
 * hashing.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class MonthlyConfiguration extends CronConfiguration {

    /**
     * The explicit 0 equals the int default, so an object read without a DayOfMonth element and
     * one built in code both hold 0.
     */
    @XmlElement(name = "DayOfMonth")
    private int dayOfMonth = 0;
    
    @XmlElement(name = "DayOfWeek")
    private Days dayOfWeek;
    
    @XmlElement(name = "SpecialDay")
    private SpecialDay specialDay;
    
    /**
     * A plain int, so a missing element reads as 0 and cannot be told apart from an explicit 0.
     */
    @XmlElement(name = "RepetitionMonthCount")
    private int repetitionMonthCount;

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public Days getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(Days dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getRepetitionMonthCount() {
        return repetitionMonthCount;
    }

    public void setRepetitionMonthCount(int repetitionMonthCount) {
        this.repetitionMonthCount = repetitionMonthCount;
    }

    public SpecialDay getSpecialDay() {
        return specialDay;
    }

    public void setSpecialDay(SpecialDay specialDay) {
        this.specialDay = specialDay;
    }

    @Override
    public int hashCode() {
        return Objects.hash(dayOfMonth, dayOfWeek, repetitionMonthCount, specialDay);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MonthlyConfiguration other = (MonthlyConfiguration) obj;
        // dayOfWeek is compared by reference with ==, which also treats two nulls as equal, while
        // specialDay goes through Objects.equals.
        return dayOfMonth == other.dayOfMonth && dayOfWeek == other.dayOfWeek
                && repetitionMonthCount == other.repetitionMonthCount && Objects.equals(specialDay, other.specialDay);
    }
    
}
