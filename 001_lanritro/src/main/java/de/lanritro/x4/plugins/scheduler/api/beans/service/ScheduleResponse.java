/*
 * Response for a Schedule root giving its UUID together with its cron and startup executions. Each
 * list is bound from repeated Cron or Startup elements and starts empty.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

import de.lanritro.x4.plugins.scheduler.api.beans.ExecutionCron;
import de.lanritro.x4.plugins.scheduler.api.beans.ExecutionStartup;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Schedule")
@XmlAccessorType(XmlAccessType.FIELD)
public class ScheduleResponse {

    /**
     * Written as the UUID's text inside an Id element; a null id leaves the element out.
     */
    @XmlElement(name = "Id")
    private UUID id;

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    /**
     * Unlike in Schedule, cron and startup entries sit in separate lists here, each bound to a
     * single element name.
     */
    @XmlElement(name = "Cron")
    private List<ExecutionCron> cronExecutions = new ArrayList<>();

    public List<ExecutionCron> getCronExecutions() {
        return cronExecutions;
    }

    public void setCronExecutions(List<ExecutionCron> cronExecutions) {
        this.cronExecutions = cronExecutions;
    }

    @XmlElement(name = "Startup")
    private List<ExecutionStartup> startupExecutions = new ArrayList<>();

    public List<ExecutionStartup> getStartupExecutions() {
        return startupExecutions;
    }

    public void setStartupExecutions(List<ExecutionStartup> startupExecutions) {
        this.startupExecutions = startupExecutions;
    }
}
