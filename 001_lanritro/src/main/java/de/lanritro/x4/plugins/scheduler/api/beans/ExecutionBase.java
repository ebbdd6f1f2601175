package de.lanritro.x4.plugins.scheduler.api.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Common type of the executions of a schedule.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class ExecutionBase {

}
