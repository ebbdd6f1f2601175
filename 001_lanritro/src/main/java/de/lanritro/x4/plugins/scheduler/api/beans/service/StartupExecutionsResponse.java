/*
 * Root element Executions holding startup execution records as repeated Execution elements, mapped
 * by JAXB through field access.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

import de.lanritro.x4.plugins.scheduler.api.beans.ExecutionStartup;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Executions")
@XmlAccessorType(XmlAccessType.FIELD)
public class StartupExecutionsResponse {

	@XmlElement(name = "Execution")
	private List<ExecutionStartup> executions = new ArrayList<>();

	/**
	 * JAXB needs this no-argument constructor to create the object before it fills the list.
	 */
	public StartupExecutionsResponse() {

	}

	/**
	 * Copies the entries rather than keeping the caller's list, unlike setExecutions, which stores
	 * the reference as given.
	 */
	public StartupExecutionsResponse(List<ExecutionStartup> executions) {
		this.executions.addAll(executions);
	}

	public List<ExecutionStartup> getExecutions() {
		return executions;
	}

	public void setExecutions(List<ExecutionStartup> executions) {
		this.executions = executions;
	}

}
