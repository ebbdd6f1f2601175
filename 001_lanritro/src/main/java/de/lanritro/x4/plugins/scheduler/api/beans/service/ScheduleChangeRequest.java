/*
 * Request body for a Schedule root that gathers cron and startup change requests. Each Cron
 * element becomes a CronExecutionByStringChangeRequest, each CronConfig a
 * CronExecutionByConfigChangeRequest, and each Startup element a startup change request. Both
 * lists start empty, so a schedule lacking one kind of element yields an empty list rather than
 * null.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Schedule")
@XmlAccessorType(XmlAccessType.FIELD)
public class ScheduleChangeRequest {

    /**
     * Both cron element kinds land in one list in document order, so an entry's class is the only
     * sign of which element it came from.
     */
    @XmlElements({
        @XmlElement(name = "Cron", type = CronExecutionByStringChangeRequest.class),
        @XmlElement(name = "CronConfig", type = CronExecutionByConfigChangeRequest.class)
    })
    private List<CronExecutionChangeRequest> cronExecutions = new ArrayList<>();

    public List<CronExecutionChangeRequest> getCronExecutions() {
        return cronExecutions;
    }

    public void setCronExecutions(List<CronExecutionChangeRequest> cronExecutions) {
        this.cronExecutions = cronExecutions;
    }

    @XmlElement(name = "Startup")
    private List<StartupExectutionChangeRequest> startupExecutions = new ArrayList<>();

    public List<StartupExectutionChangeRequest> getStartupExecutions() {
        return startupExecutions;
    }

    public void setStartupExecutions(List<StartupExectutionChangeRequest> startupExecutions) {
        this.startupExecutions = startupExecutions;
    }
}
