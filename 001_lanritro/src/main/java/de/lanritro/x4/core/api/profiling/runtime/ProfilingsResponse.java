/*
 * JAXB response that lists profiling entries as repeated Profiling elements under a Profilings
 * root. JAXB needs the no-argument constructor; the other one copies entries in.
 */
package de.lanritro.x4.core.api.profiling.runtime;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Profilings")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfilingsResponse {

    public ProfilingsResponse() {
    }

    @XmlElement(name = "Profiling")
    private List<ProfilingMetadataId> profiling = new ArrayList<>();

    /**
     * Adds the given entries to the field's own list instead of keeping the caller's list; a null
     * argument throws NullPointerException.
     */
    public ProfilingsResponse(List<ProfilingMetadataId> profiling) {
        this.profiling.addAll(profiling);
    }

    public List<ProfilingMetadataId> getProfilings() {
        return profiling;
    }

    public void setProfilings(List<ProfilingMetadataId> profiling) {
        this.profiling = profiling;
    }

}
