/*
 * Change request, read from a CronConfig root, that updates a cron execution through structured
 * settings: a fixed time, a period and one Daily, Monthly or Yearly configuration. It inherits the
 * active flag and parameters from CronExecutionChangeRequest, plus whatever ChangeRequestById
 * adds. Its equals and hashCode look only at the three fields declared here.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

import de.lanritro.x4.core.api.jaxb.LocalTimeAdapter;

import java.time.LocalTime;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlRootElement(name = "CronConfig")
@XmlAccessorType(XmlAccessType.FIELD)
public class CronExecutionByConfigChangeRequest extends CronExecutionChangeRequest {

    @XmlJavaTypeAdapter(LocalTimeAdapter.class)
    @XmlElement(name = "FixedTime")
    private LocalTime fixedTime;
    
    @XmlElement(name = "Period")
    private Period period;
    
    /**
     * The XML element name chooses the subclass when reading, e.g. Daily yields a
     * DailyConfiguration holding its RepetitionDays.
     */
    @XmlElements({
        @XmlElement(name = "Daily", type = DailyConfiguration.class),
        @XmlElement(name = "Monthly", type = MonthlyConfiguration.class),
        @XmlElement(name = "Yearly", type = YearlyConfiguration.class)
    })
    private CronConfiguration configuration;

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public CronConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(CronConfiguration configuration) {
        this.configuration = configuration;
    }

    public LocalTime getFixedTime() {
        return fixedTime;
    }

    public void setFixedTime(LocalTime fixedTime) {
        this.fixedTime = fixedTime;
    }

    @Override
    public int hashCode() {
        // Inherited fields are left out, so two requests that differ only in active flag or
        // parameters hash and compare as equal.
        return Objects.hash(configuration, fixedTime, period);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CronExecutionByConfigChangeRequest other = (CronExecutionByConfigChangeRequest) obj;
        return Objects.equals(configuration, other.configuration) && Objects.equals(fixedTime, other.fixedTime)
                && Objects.equals(period, other.period);
    }
}
