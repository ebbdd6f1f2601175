package de.lanritro.x4.core.api.deployment;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Describes an x4app archive: its name and version, the archive file name and the project
 * packages bundled in it. Written as META-INF/.deployment into the archive.
 */
@XmlRootElement
public class DeploymentDescription {

    /**
     * Without XmlAccessorType JAXB binds the public getter/setter pairs; a property lacking one of
     * them is not written.
     */
    private String x4App;

    private String version;

    private String artifactName;

    private List<DeploymentArtifact> deploymentArtifacts;

    public String getX4App() {
        return x4App;
    }

    public void setX4App(String x4App) {
        this.x4App = x4App;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getArtifactName() {
        return artifactName;
    }

    public void setArtifactName(String artifactName) {
        this.artifactName = artifactName;
    }

    /**
     * Null until set; each artifact is written as its own deploymentArtifacts element, with no
     * wrapper element.
     */
    public List<DeploymentArtifact> getDeploymentArtifacts() {
        return deploymentArtifacts;
    }

    public void setDeploymentArtifacts(List<DeploymentArtifact> deploymentArtifacts) {
        this.deploymentArtifacts = deploymentArtifacts;
    }
}
