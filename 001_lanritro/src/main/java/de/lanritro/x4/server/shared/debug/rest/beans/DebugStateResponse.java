package de.lanritro.x4.server.shared.debug.rest.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The state of a debug session after one step.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class DebugStateResponse
{
}
