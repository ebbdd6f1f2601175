package de.lanritro.x4.plugins.scheduler.api.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An execution that runs once when the server starts.
 */
@XmlType(name = "Startup")
@XmlAccessorType(XmlAccessType.FIELD)
public class ExecutionStartup extends ExecutionBase {

}
