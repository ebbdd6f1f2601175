package de.lanritro.x4.plugins.scheduler.api.beans.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Changes a cron execution given by a cron expression.
 */
@XmlRootElement(name = "Cron")
@XmlAccessorType(XmlAccessType.FIELD)
public class CronExecutionByStringChangeRequest extends CronExecutionChangeRequest {

}
