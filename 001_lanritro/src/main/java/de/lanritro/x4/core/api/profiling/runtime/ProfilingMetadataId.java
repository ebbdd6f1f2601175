package de.lanritro.x4.core.api.profiling.runtime;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One entry of the profilings list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfilingMetadataId {

}
