package de.lanritro.x4.plugins.scheduler.api.beans;

import de.lanritro.x4.core.api.jaxb.LocalDateAdapter;

import java.time.LocalDate;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * An execution triggered by cron. ExecutionCronConfig is the subtype written with
 * xsi:type="CronConfig" that describes the trigger through a configuration.
 */
@XmlType(name = "Cron")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso(ExecutionCronConfig.class)
public class ExecutionCron extends ExecutionBase {

    /**
     * No setters: JAXB fills the fields directly through field access.
     */
    @XmlElement(name = "Name")
    private String name;

    /**
     * Deprecated: flagged as a warning by the schedule validation.
     */
    @XmlJavaTypeAdapter(LocalDateAdapter.class)
    @XmlElement(name = "StartDate")
    private LocalDate startDate;

    /**
     * Deprecated: flagged as a warning by the schedule validation.
     */
    @XmlJavaTypeAdapter(LocalDateAdapter.class)
    @XmlElement(name = "EndDate")
    private LocalDate endDate;

    public String getName() {
        return name;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects keep equal hashes.
        return Objects.hash(endDate, name, startDate);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass rather than instanceof, so an ExecutionCron never equals an ExecutionCronConfig
        // even with the same name and dates.
        if (getClass() != obj.getClass())
            return false;
        ExecutionCron other = (ExecutionCron) obj;
        return Objects.equals(endDate, other.endDate) && Objects.equals(name, other.name)
                && Objects.equals(startDate, other.startDate);
    }
}
