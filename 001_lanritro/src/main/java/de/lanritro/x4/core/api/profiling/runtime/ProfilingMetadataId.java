package de.lanritro.x4.core.api.profiling.runtime;

import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One entry of the profilings list: the id of the project the profiling configuration belongs to,
 * with the project's and repository's names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProfilingMetadataId {

    @XmlElement(name = "Id")
    private UUID id;

    @XmlElement(name = "ProjectName")
    private String projectName;

    @XmlElement(name = "RepositoryName")
    private String repositoryName;

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRepositoryName() {
        return repositoryName;
    }

    public void setRepositoryName(String repositoryName) {
        this.repositoryName = repositoryName;
    }

}
