package de.lanritro.x4.core.api.deployment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One project package bundled in an x4app: its Maven coordinates and the file name it has in the
 * archive.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DeploymentArtifact {

    private String groupId;

    private String artifactId;

    private String version;

    private String artifactName;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setArtifactId(String artifactId) {
        this.artifactId = artifactId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setArtifactName(String artifactName) {
        this.artifactName = artifactName;
    }
}
