/*
 * Maven goal for the package phase that assembles an application archive. It takes the artifacts
 * ArtifactSeeker returns for the filter "::project" and copies each into a work directory. It then
 * writes a JAXB-marshalled deployment description listing them to META-INF/.deployment in that
 * directory. Finally it zips the whole work directory into finalName plus .x4app in the build
 * directory and sets that file as the project's artifact. The order matters, because the archive
 * must contain both the copied files and the description that names them.
 */
package de.lanritro.x4.processlib;

import de.lanritro.maven.base.ArtifactSeeker;
import de.lanritro.maven.base.WrapToZip;
import de.lanritro.x4.core.api.deployment.DeploymentArtifact;
import de.lanritro.x4.core.api.deployment.DeploymentDescription;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.maven.artifact.Artifact;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.plugins.annotations.ResolutionScope;
import org.apache.maven.project.MavenProject;

@Mojo(name = "package-x4app", defaultPhase = LifecyclePhase.PACKAGE, requiresDependencyResolution = ResolutionScope.COMPILE_PLUS_RUNTIME)
public class PackageX4App extends AbstractMojo {
    private static final String ARTIFACT_FILE_SUFFIX = ".x4app";

    @Parameter(defaultValue = "${project}", readonly = true, required = true)
    private MavenProject project;

    @Parameter(defaultValue = "${project.build.directory}", required = true)
    private String buildDirectory;

    /**
     * Staging directory whose whole content becomes the archive; by default it is the work
     * subfolder of the build directory.
     */
    @Parameter(defaultValue = "${project.build.directory}/work", required = true)
    private String outputDirectory;

    @Parameter(defaultValue = "${project.build.finalName}", readonly = true, required = true)
    private String finalName;


    public void execute() throws MojoExecutionException {
        try {
            Files.createDirectories(Paths.get(this.outputDirectory));
            ArtifactSeeker seeker = new ArtifactSeeker(this.project);
            List<Artifact> projectPackages = seeker.filterArtifacts("::project");
            // Existing files with the same name in the work directory are replaced, so running the
            // goal again does not fail on leftovers.
            copyArtifacts(projectPackages);

            DeploymentDescription deploymentDescription = createDeploymentDescription(projectPackages);

            writeDeploymentDescription(deploymentDescription,
                    Paths.get(this.outputDirectory, "META-INF/.deployment"));

            // This name matches the artifactName written into the description; with final name
            // app-2.0, the file is app-2.0.x4app in the build directory.
            Path libArtifact = Paths.get(this.buildDirectory, this.finalName + ARTIFACT_FILE_SUFFIX);

            try (OutputStream out = Files.newOutputStream(libArtifact); ZipOutputStream zos = new ZipOutputStream(out)) {
                new WrapToZip(false).packageProject(Paths.get(outputDirectory), zos);
            }

            // Set only after the zip stream is closed, so Maven receives a complete file.
            this.project.getArtifact().setFile(libArtifact.toFile());
        } catch (JAXBException | IOException e) {
            throw new MojoExecutionException(e.getMessage(), e);
        }
    }


    /**
     * Builds a new JAXBContext on each call and creates the META-INF folder if it is missing; the
     * stream is closed even when marshalling throws.
     */
    private void writeDeploymentDescription(DeploymentDescription deploymentDescription, Path deploymentDescriptionPath)
            throws JAXBException, IOException {

        JAXBContext jaxbContext = JAXBContext.newInstance(DeploymentDescription.class);

        Files.createDirectories(deploymentDescriptionPath.getParent());
        try (OutputStream x4AppOutputStream = Files.newOutputStream(deploymentDescriptionPath)) {
            jaxbContext.createMarshaller().marshal(deploymentDescription, x4AppOutputStream);
        }
    }


    private DeploymentDescription createDeploymentDescription(List<Artifact> projectPackages) {
        DeploymentDescription deploymentDescription = new DeploymentDescription();

        // The application is identified by the artifactId and version of the Maven project being
        // built.
        deploymentDescription.setX4App(this.project.getArtifactId());
        deploymentDescription.setVersion(this.project.getVersion());
        deploymentDescription.setArtifactName(this.finalName + ARTIFACT_FILE_SUFFIX);

        // One entry per copied artifact, in the order the seeker returned them.
        deploymentDescription.setDeploymentArtifacts(
                projectPackages.stream().map(this::toDeploymentArtifact).collect(Collectors.toList()));

        return deploymentDescription;
    }


    private DeploymentArtifact toDeploymentArtifact(Artifact artifact) {
        DeploymentArtifact dependency = new DeploymentArtifact();

        dependency.setGroupId(artifact.getGroupId());
        dependency.setArtifactId(artifact.getArtifactId());
        dependency.setVersion(artifact.getVersion());
        // Only the file name is recorded, which matches the name copyArtifacts used in the work
        // directory; if getFile returns null, this line throws NullPointerException.
        dependency.setArtifactName(artifact.getFile().getName());

        return dependency;
    }


    private void copyArtifacts(List<Artifact> artifacts) throws IOException {
        for (Artifact artifact : artifacts) {
            // Files are placed flat in the work directory by file name, so two artifacts with the
            // same file name overwrite each other and the last one copied is kept.
            Files.copy(artifact.getFile().toPath(), Paths.get(this.outputDirectory).resolve(artifact.getFile().getName()),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

}
