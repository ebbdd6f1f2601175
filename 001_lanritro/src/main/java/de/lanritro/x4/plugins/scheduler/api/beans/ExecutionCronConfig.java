/*
 * Cron execution described by structured settings: a fixed time of day, a repeating period, and
 * one Daily, Monthly or Yearly configuration whose element name tells JAXB which class to build.
 * It extends ExecutionCron, so equality and hashing first defer to the superclass and then add
 * these three fields.
 */
package de.lanritro.x4.plugins.scheduler.api.beans;

import de.lanritro.x4.core.api.jaxb.LocalTimeAdapter;
import de.lanritro.x4.plugins.scheduler.api.beans.service.CronConfiguration;
import de.lanritro.x4.plugins.scheduler.api.beans.service.DailyConfiguration;
import de.lanritro.x4.plugins.scheduler.api.beans.service.MonthlyConfiguration;
import de.lanritro.x4.plugins.scheduler.api.beans.service.Period;
import de.lanritro.x4.plugins.scheduler.api.beans.service.YearlyConfiguration;

import java.time.LocalTime;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlType(name = "CronConfig")
@XmlAccessorType(XmlAccessType.FIELD)
public class ExecutionCronConfig extends ExecutionCron {

	/**
	 * Goes through LocalTimeAdapter because JAXB has no built-in mapping for LocalTime.
	 */
	@XmlJavaTypeAdapter(LocalTimeAdapter.class)
	@XmlElement(name = "FixedTime")
	private LocalTime fixedTime;
	
	@XmlElement(name = "Period")
	private Period period;
	
	/**
	 * One field serves all three elements; on reading, the element name picks the class, and on
	 * writing, the value's runtime class picks the name, e.g. a MonthlyConfiguration is written as
	 * Monthly.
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
        final int prime = 31;
        // Seeds the hash with the superclass hash so that inherited state counts here just as it
        // does in equals.
        int result = super.hashCode();
        result = prime * result + Objects.hash(configuration, fixedTime, period);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Inherited state is compared by ExecutionCron.equals first; the class check after it
        // keeps a plain ExecutionCron from equalling a config.
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        ExecutionCronConfig other = (ExecutionCronConfig) obj;
        return Objects.equals(configuration, other.configuration) && Objects.equals(fixedTime, other.fixedTime)
                && Objects.equals(period, other.period);
    }



}
