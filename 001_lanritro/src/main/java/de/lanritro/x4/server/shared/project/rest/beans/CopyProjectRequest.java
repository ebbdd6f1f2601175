package de.lanritro.x4.server.shared.project.rest.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Base of the copy requests; CopyProjectPathRequest adds the path to copy.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CopyProjectRequest {
}
