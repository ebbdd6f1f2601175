/*
 * JAXB-mapped request body for updating a schedule, written as the root element Schedule. It
 * carries the schedule's UUID and three lists of change requests: cron executions given as
 * strings, cron executions given as configuration objects, and startup executions. With field
 * access, JAXB reads and writes the fields directly, so the getters and setters serve only Java
 * callers. Each list starts out empty, so a document without those elements leaves an empty list
 * rather than null.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root element name Schedule differs from the class name, so the XML produced or read for this
 * type uses Schedule.
 */
@XmlRootElement(name = "Schedule")
@XmlAccessorType(XmlAccessType.FIELD)
public class ScheduleUpdate {

	/**
	 * Schedule ID
	 */
	@XmlElement(name = "Id")
	private UUID id;

	/**
	 * cron executions
	 */
	@XmlElement(name = "Cron", type = CronExecutionByStringChangeRequest.class)
	private List<CronExecutionByStringChangeRequest> cronStringExecutions = new ArrayList<>();

	/**
	 * cron config executions
	 */
	@XmlElement(name = "CronConfig", type = CronExecutionByConfigChangeRequest.class)
	private List<CronExecutionByConfigChangeRequest> cronConfigExecutions = new ArrayList<>();

	/**
	 * startup executions
	 */
	@XmlElement(name = "Startup")
	private List<StartupExectutionChangeRequest> startupExecutions = new ArrayList<>();

	public UUID getId() {
		return id;
	}

	public void setId(UUID id) {
		this.id = id;
	}

	public List<CronExecutionByStringChangeRequest> getCronStringExecutions() {
		return cronStringExecutions;
	}

	/**
	 * Stores the given reference rather than a copy, so later changes the caller makes to that
	 * list show up here; passing null replaces the empty default.
	 */
	public void setCronStringExecutions(List<CronExecutionByStringChangeRequest> cronStringExecutions) {
		this.cronStringExecutions = cronStringExecutions;
	}

	public List<CronExecutionByConfigChangeRequest> getCronConfigExecutions() {
		return cronConfigExecutions;
	}

	public void setCronConfigExecutions(List<CronExecutionByConfigChangeRequest> cronConfigExecutions) {
		this.cronConfigExecutions = cronConfigExecutions;
	}

	public List<StartupExectutionChangeRequest> getStartupExecutions() {
		return startupExecutions;
	}

	public void setStartupExecutions(List<StartupExectutionChangeRequest> startupExecutions) {
		this.startupExecutions = startupExecutions;
	}

}
