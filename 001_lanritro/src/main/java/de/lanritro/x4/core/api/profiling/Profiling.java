package de.lanritro.x4.core.api.profiling;

import de.lanritro.x4.core.api.config.ChangeableAtRuntime;
import de.lanritro.x4.core.api.config.ConfigurationFile;
import de.lanritro.x4.core.api.defaults.WithDefault;
import de.lanritro.x4.core.api.defaults.WithDefaultBoolean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB-bound root element "Profiling" that holds an on/off flag and the process filter. Fields are
 * bound directly, so JAXB ignores the accessors. The class is tagged as a configuration file with
 * ending "profiling" and lists project types for its empty default.
 */
@XmlRootElement(name = "Profiling")
@XmlAccessorType(XmlAccessType.FIELD)
@ConfigurationFile(configurationFileEnding = "profiling", emptyDefaultForProjectTypes = {
		"WebApp", "Esb", "Bpm",
		"LegacyEsb", "LegacyBpm",
		"Adapter"})
public class Profiling {

	// Boxed Boolean so an absent attribute stays null, distinct from false; the marker records
	// true as its default value.
	@XmlAttribute
    @ChangeableAtRuntime
	@WithDefaultBoolean(true)
	private Boolean active;

	// Bound from the child element "Processes"; WithDefault leaves the factory at its default
	// class.
	@XmlElement(name = "Processes")
    @ChangeableAtRuntime
	@WithDefault
	private ProfilingProcesses processes;

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public ProfilingProcesses getProcesses() {
		return processes;
	}

	public void setProcesses(ProfilingProcesses processes) {
		this.processes = processes;
	}

}
