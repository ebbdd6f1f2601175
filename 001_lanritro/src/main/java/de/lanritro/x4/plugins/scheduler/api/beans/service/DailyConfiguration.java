/*
 * Daily repetition setting that names the weekdays on which to run, each bound from its own
 * RepetitionDays element. Equality and hashing rest only on that list.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class DailyConfiguration extends CronConfiguration {

    public DailyConfiguration() {
    }
    
    /**
     * Starts empty, not null. List order counts in equals, so the same days in another order make
     * unequal configs.
     */
    @XmlElement(name = "RepetitionDays") 
    private List<Days> repetitionDays = new ArrayList<>();

    public List<Days> getRepetitionDays() {
        return repetitionDays;
    }

    public void setRepetitionDays(List<Days> repetitionDays) {
        this.repetitionDays = repetitionDays;
    }

    @Override
    public int hashCode() {
        return Objects.hash(repetitionDays);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        DailyConfiguration other = (DailyConfiguration) obj;
        return Objects.equals(repetitionDays, other.repetitionDays);
    }
}
