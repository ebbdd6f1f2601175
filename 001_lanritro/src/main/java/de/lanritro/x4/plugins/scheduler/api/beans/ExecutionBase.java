package de.lanritro.x4.plugins.scheduler.api.beans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * Common part of the executions of a schedule: the id a change request refers to, the name, the
 * active flag and the process parameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class ExecutionBase {

    @XmlElement(name = "Id")
    private UUID id;

    @XmlElement(name = "Name")
    private String name;

    @XmlElement(name = "Active")
    private boolean active;

    @XmlElementWrapper(name = "Parameters")
    @XmlElement(name = "Parameter")
    private List<Parameter> parameterList = new ArrayList<>();

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public List<Parameter> getParameterList() {
        return parameterList;
    }

    public void setParameterList(List<Parameter> parameterList) {
        this.parameterList = parameterList;
    }

    @Override
    public int hashCode() {
        return Objects.hash(active, id, name, parameterList);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ExecutionBase other = (ExecutionBase) obj;
        return active == other.active && Objects.equals(id, other.id) && Objects.equals(name, other.name)
                && Objects.equals(parameterList, other.parameterList);
    }
}
