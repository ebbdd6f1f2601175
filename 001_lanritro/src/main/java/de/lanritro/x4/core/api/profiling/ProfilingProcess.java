package de.lanritro.x4.core.api.profiling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One Process entry of the profiling filter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfilingProcess {

}
