package de.lanritro.x4.plugins.scheduler.api.beans.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Changes a startup execution.
 */
@XmlRootElement(name = "Startup")
@XmlAccessorType(XmlAccessType.FIELD)
public class StartupExectutionChangeRequest {

}
