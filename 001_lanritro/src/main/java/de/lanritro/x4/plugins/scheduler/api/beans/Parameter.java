package de.lanritro.x4.plugins.scheduler.api.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A parameter handed to the process of an execution.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Parameter {

}
