package de.lanritro.x4.plugins.scheduler.api.beans.service;

import de.lanritro.x4.plugins.scheduler.api.beans.Parameter;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Changes a startup execution. As in the cron requests, a missing Active element stays null and
 * the parameter list stays null when the Parameters wrapper is absent.
 */
@XmlRootElement(name = "Startup")
@XmlAccessorType(XmlAccessType.FIELD)
public class StartupExectutionChangeRequest extends ChangeRequestById {

    @XmlElement(name = "Active")
    private Boolean active;

    @XmlElementWrapper(name = "Parameters")
    @XmlElement(name = "Parameter")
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
