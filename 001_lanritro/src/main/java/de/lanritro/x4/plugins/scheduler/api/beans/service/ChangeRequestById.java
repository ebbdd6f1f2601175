package de.lanritro.x4.plugins.scheduler.api.beans.service;

import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A change request for the existing execution with the given id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class ChangeRequestById {

    @XmlElement(name = "Id")
    private UUID id;

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }
}
