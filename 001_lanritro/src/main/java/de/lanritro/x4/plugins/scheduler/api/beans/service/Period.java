/*
 * Repeating interval given as a value and a unit of seconds, minutes or hours, plus an offset time
 * converted through LocalTimeAdapter. It overrides neither equals nor hashCode, so the configs
 * that hold it compare periods by identity.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

import de.lanritro.x4.core.api.jaxb.LocalTimeAdapter;

import java.time.LocalTime;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class Period {

    /**
     * A plain int, so a missing PeriodValue element reads as 0.
     */
    @XmlElement(name = "PeriodValue")
    private int periodValue;
    
    @XmlElement(name = "PeriodUnit")
    private Unit periodUnit;
    
    @XmlJavaTypeAdapter(LocalTimeAdapter.class)
    @XmlElement(name = "Offset")
    private LocalTime offset;
    
    public int getPeriodValue() {
        return periodValue;
    }
    public void setPeriodValue(int periodValue) {
        this.periodValue = periodValue;
    }
    public Unit getPeriodUnit() {
        return periodUnit;
    }
    public void setPeriodUnit(Unit periodUnit) {
        this.periodUnit = periodUnit;
    }

    /**
     * JAXB writes these values by their constant names, e.g. MINUTE.
     */
    public enum Unit {
        SECOND, MINUTE, HOUR
    }
    
    public LocalTime getOffset() {
        return offset;
    }
    public void setOffset(LocalTime offset) {
        this.offset = offset;
    }
}
