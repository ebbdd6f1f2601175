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
 * An execution triggered by a cron expression. ExecutionCronConfig is the subtype written with
 * xsi:type="CronConfig" that describes the trigger through a configuration instead.
 */
@XmlType(name = "Cron")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlSeeAlso(ExecutionCronConfig.class)
public class ExecutionCron extends ExecutionBase {

    @XmlElement(name = "CronExpression")
    private String cronExpression;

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

    public String getCronExpression() {
        return cronExpression;
    }

    public void setCronExpression(String cronExpression) {
        this.cronExpression = cronExpression;
    }

    public LocalDate getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDate startDate) {
        this.startDate = startDate;
    }

    public LocalDate getEndDate() {
        return endDate;
    }

    public void setEndDate(LocalDate endDate) {
        this.endDate = endDate;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + Objects.hash(cronExpression, endDate, startDate);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Null and class checks are done by super.equals.
        if (!super.equals(obj))
            return false;
        ExecutionCron other = (ExecutionCron) obj;
        return Objects.equals(cronExpression, other.cronExpression) && Objects.equals(endDate, other.endDate)
                && Objects.equals(startDate, other.startDate);
    }
}
