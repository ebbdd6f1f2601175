package de.lanritro.x4.core.api.deployment;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Describes an x4app archive: its name and version, the archive file name and the project
 * packages bundled in it. Written as META-INF/.deployment into the archive.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class DeploymentDescription {

    private String x4App;

    private String version;

    private String artifactName;

    private List<DeploymentArtifact> deploymentArtifacts;

    public void setX4App(String x4App) {
        this.x4App = x4App;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setArtifactName(String artifactName) {
        this.artifactName = artifactName;
    }

    public void setDeploymentArtifacts(List<DeploymentArtifact> deploymentArtifacts) {
        this.deploymentArtifacts = deploymentArtifacts;
    }
}
