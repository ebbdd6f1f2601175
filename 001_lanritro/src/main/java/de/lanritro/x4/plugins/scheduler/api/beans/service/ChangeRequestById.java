package de.lanritro.x4.plugins.scheduler.api.beans.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A change request for an existing execution.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class ChangeRequestById {

}
