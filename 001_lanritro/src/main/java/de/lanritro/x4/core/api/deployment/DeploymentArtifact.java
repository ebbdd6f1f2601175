package de.lanritro.x4.core.api.deployment;

/**
 * One project package bundled in an x4app: its Maven coordinates and the file name it has in the
 * archive.
 */
public class DeploymentArtifact {

    /**
     * All fields are null until set. JAXB binds this class through its getter/setter pairs, so
     * each property needs both.
     */
    private String groupId;

    private String artifactId;

    private String version;

    private String artifactName;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getArtifactId() {
        return artifactId;
    }

    public void setArtifactId(String artifactId) {
        this.artifactId = artifactId;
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
}
