/*
 * Maven goal, bound to the package phase, that zips a project's source tree into one archive in
 * the build directory and sets that archive as the project's main artifact. The archive is named
 * after the build's final name with the suffix .project. If the configured source directory does
 * not exist, the project's base directory is zipped instead.
 */
package de.lanritro.x4.processlib;

import de.lanritro.maven.base.WrapToZip;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.zip.ZipOutputStream;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.plugins.annotations.ResolutionScope;
import org.apache.maven.project.MavenProject;

@Mojo(name = "package-project", defaultPhase = LifecyclePhase.PACKAGE, requiresDependencyResolution = ResolutionScope.COMPILE_PLUS_RUNTIME)
public class PackageProject extends AbstractMojo {

    @Parameter(defaultValue = "${project}", readonly = true, required = true)
    private MavenProject project;

    @Parameter(defaultValue = "${project.build.directory}", required = true)
    private String outputDirectory;

    @Parameter(defaultValue = "${project.build.finalName}", readonly = true, required = true)
    private String finalName;

    @Parameter(defaultValue = "${project.build.sourceDirectory}", readonly = true, required = true)
    private String inputDirectory;


    public void execute() throws MojoExecutionException {
        // With final name demo-1.0 and build directory target, the archive path is
        // target/demo-1.0.project.
        Path artifactPath = Paths.get(this.outputDirectory, this.finalName + ".project");

        try {
            // The output directory is created first because Files.newOutputStream does not create
            // missing parent directories.
            new File(this.outputDirectory).mkdirs();
            try (OutputStream out = Files.newOutputStream(artifactPath);
                 ZipOutputStream zos = new ZipOutputStream(out)) {

                File inputDirFile = new File(inputDirectory);
                // Falls back to the project's base directory when the source directory is absent.
                if(!inputDirFile.exists()) {
                    inputDirFile = project.getBasedir();
                }

                getLog().info("package x4 project in directory " + inputDirectory);
                new WrapToZip(false).packageProject(inputDirFile.toPath(), zos);
            }
            // Runs only after try-with-resources has closed the zip stream, so the file Maven
            // receives is a finished archive.
            this.project.getArtifact().setFile(artifactPath.toFile());
        } catch (IOException e) {
            // Turns the IOException into a MojoExecutionException, which fails the build with the
            // original message.
            throw new MojoExecutionException(e.getMessage(), e);
        }
    }
}
