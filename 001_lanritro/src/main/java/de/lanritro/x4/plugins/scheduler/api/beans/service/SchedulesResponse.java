/*
 * Root element Schedules wrapping a list of schedule metadata entries, each written as a repeated
 * Schedule element and filled by JAXB through field access.
 */
package de.lanritro.x4.plugins.scheduler.api.beans.service;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Schedules")
@XmlAccessorType(XmlAccessType.FIELD)
public class SchedulesResponse {

	/**
	 * schedules
	 */
	@XmlElement(name = "Schedule")
	private List<ScheduleMetadataId> schedules = new ArrayList<>();

	public SchedulesResponse() {

	}

	/**
	 * Copies the entries into this object's own list, so later changes to the caller's list do not
	 * show up here; a null argument makes addAll throw NullPointerException.
	 */
	public SchedulesResponse(List<ScheduleMetadataId> schedules) {
		this.schedules.addAll(schedules);
	}

	public List<ScheduleMetadataId> getSchedules() {
		return schedules;
	}

	public void setSchedules(List<ScheduleMetadataId> schedules) {
		this.schedules = schedules;
	}

}
