package de.lanritro.x4.plugins.scheduler.api.beans.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One entry of the schedules list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ScheduleMetadataId {

}
