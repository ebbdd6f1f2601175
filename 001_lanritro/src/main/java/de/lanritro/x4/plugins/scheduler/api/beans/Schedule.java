/*
 * Root of a configuration file with ending schedule: an ordered list of executions, where each
 * Startup element becomes an ExecutionStartup and each Cron element an ExecutionCron. Equality and
 * hashing depend only on that list.
 */
package de.lanritro.x4.plugins.scheduler.api.beans;

import de.lanritro.x4.core.api.config.ConfigurationFile;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Schedule")
@XmlAccessorType(XmlAccessType.FIELD)
@ConfigurationFile(configurationFileEnding = "schedule")
public class Schedule {

    /**
     * Keeps the given list itself, not a copy, so later changes made by the caller show through.
     */
    public Schedule(List<ExecutionBase> executions) {
        executionList = executions;
    }

    public Schedule() {
        super();
    }

    /**
     * On reading, the element name picks the class; on writing, the entry's class picks the name.
     */
    @XmlElements({
        @XmlElement(type = ExecutionStartup.class, name = "Startup"),
        @XmlElement(type = ExecutionCron.class, name = "Cron")
        })
    private List<ExecutionBase> executionList = new ArrayList<>();

    public List<ExecutionBase> getExecutionList() {
        return executionList;
    }

    public void setExecutionList(List<ExecutionBase> executionList) {
        this.executionList = executionList;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null list hashes as 0, matching equals, which treats two null lists as equal.
        result = prime * result + ((executionList == null) ? 0 : executionList.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Schedule other = (Schedule) obj;
        if (executionList == null) {
            if (other.executionList != null)
                return false;
        } else if (!executionList.equals(other.executionList))
            return false;
        return true;

    }


}
