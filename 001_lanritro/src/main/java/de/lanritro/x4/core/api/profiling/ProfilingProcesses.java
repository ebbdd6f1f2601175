package de.lanritro.x4.core.api.profiling;

import de.lanritro.x4.core.api.config.ChangeableAtRuntime;
import de.lanritro.x4.core.api.defaults.WithDefaultEnum;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB-bound "Processes" element that holds a filter mode and the list of processes it applies to.
 * Both members are marked ChangeableAtRuntime, and fields are bound directly rather than through
 * the accessors.
 */
@XmlRootElement(name = "Processes")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfilingProcesses {

	/**
	 * Written as attribute text "include" or "exclude"; the marker names the include constant as
	 * its default.
	 */
	@XmlAttribute(required = true)
	@ChangeableAtRuntime
    @WithDefaultEnum(type = FilterType.class, value = "include")
	private FilterType filterType;

	/**
	 * Each "Process" child element maps to one ProfilingProcess. The list starts empty, so
	 * getProcess returns an empty list rather than null when no elements are present, unless
	 * setProcess(null) is called.
	 */
	@XmlElements(value = { @XmlElement(name = "Process", type = ProfilingProcess.class) })
    @ChangeableAtRuntime
    private List<ProfilingProcess> process = new ArrayList<>();

	public FilterType getFilterType() {
		return filterType;
	}

	public void setFilterType(FilterType filterType) {
		this.filterType = filterType;
	}

	public List<ProfilingProcess> getProcess() {
		return process;
	}

	public void setProcess(List<ProfilingProcess> process) {
		this.process = process;
	}

}
