/*
 * Abstract base for cron change requests. It adds an optional active flag and a Parameters wrapper
 * around repeated Parameter elements to what ChangeRequestById supplies.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

import de.lanritro.x4.plugins.scheduler.api.beans.Parameter;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

@XmlAccessorType(XmlAccessType.FIELD)
public abstract class CronExecutionChangeRequest extends ChangeRequestById {

    /**
     * A boxed Boolean, so a missing Active element stays null, which is distinct from an explicit
     * false.
     */
    @XmlElement(name = "Active")
    private Boolean active;
    
    /**
     * Without a Parameters element the list stays null rather than empty.
     */
    @XmlElementWrapper(name = "Parameters")
    @XmlElements({
        @XmlElement(name = "Parameter", type = Parameter.class)
    })
    private List<Parameter> parameterList;
    
    public Boolean isActive() {
        return active;
    }
    
    public void setActive(Boolean active) {
        this.active = active;
    }

    public List<Parameter> getParameterList() {
        return parameterList;
    }

    public void setParameterList(List<Parameter> parameterList) {
        this.parameterList = parameterList;
    }
    
}
