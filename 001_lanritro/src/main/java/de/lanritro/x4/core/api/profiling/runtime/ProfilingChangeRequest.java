/*
 * Request body bound by JAXB to a Profiling root element. It carries a required active attribute
 * that switches profiling on or off, and a Processes element naming the processes the change
 * applies to.
 */
package de.lanritro.x4.core.api.profiling.runtime;

import de.lanritro.x4.core.api.profiling.ProfilingProcesses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Profiling")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfilingChangeRequest {

    /**
     * Starts as true, so an instance built in code without calling setActive asks for activation.
     */
    @XmlAttribute(required = true)
    private boolean active = true;
    @XmlElement(name = "Processes")
    private ProfilingProcesses processes;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ProfilingProcesses getProcesses() {
        return processes;
    }

    public void setProcesses(ProfilingProcesses processes) {
        this.processes = processes;
    }
}
