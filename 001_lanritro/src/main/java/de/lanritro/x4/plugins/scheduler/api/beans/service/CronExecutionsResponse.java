/*
 * JAXB response that lists cron executions as repeated Execution elements under an Executions
 * root. It has a no-argument constructor for JAXB and one that copies in a given list.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

import de.lanritro.x4.plugins.scheduler.api.beans.ExecutionCron;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Executions")
@XmlAccessorType(XmlAccessType.FIELD)
public class CronExecutionsResponse {

    public CronExecutionsResponse() {
    }

    @XmlElement(name = "Execution")
    private List<ExecutionCron> executions = new ArrayList<>();

    /**
     * Adds the entries to the field's own list; passing null throws NullPointerException.
     */
    public CronExecutionsResponse(List<ExecutionCron> executions) {
        this.executions.addAll(executions);
    }

    public List<ExecutionCron> getExecutions() {
        return executions;
    }

    public void setExecutions(List<ExecutionCron> executions) {
        this.executions = executions;
    }

}
