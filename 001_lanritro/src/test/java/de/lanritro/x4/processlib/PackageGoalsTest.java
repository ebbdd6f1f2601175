/*
 * Both goals read their parameters from private fields, which run fills by reflection before
 * calling execute; all files live in a per-test temporary directory. PackageProject zips the input
 * directory, or the base directory when the input is missing, into finalName.project and sets that
 * file as the project's artifact. PackageX4App packs the project-typed dependency files and a
 * META-INF/.deployment description into finalName.x4app. entries lists archive names as a set, so
 * order plays no part.
 */
package de.lanritro.x4.processlib;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.lanritro.x4.core.api.deployment.DeploymentArtifact;
import de.lanritro.x4.core.api.deployment.DeploymentDescription;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.bind.JAXB;

import org.apache.maven.artifact.Artifact;
import org.apache.maven.artifact.DefaultArtifact;
import org.apache.maven.artifact.handler.DefaultArtifactHandler;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.project.MavenProject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs both goals on small made-up projects, with the project and the parameters Maven injects.
 */
class PackageGoalsTest {

    /**
     * JUnit injects a fresh directory for each test, and every path, the pom file included,
     * resolves against it.
     */
    @TempDir
    Path base;

    @Test
    void packageProjectZipsTheSourceDirectoryAsMainArtifact() throws Exception {
        write("src/main/java/demo/Flow.java", "package demo;");
        MavenProject project = project("flow", "1.0");

        // Parameters are name/value pairs matching the goal's private field names.
        run(new PackageProject(), project, "outputDirectory", target(), "finalName", "flow-1.0",
                "inputDirectory", base.resolve("src/main/java").toString());

        Path archive = base.resolve("target/flow-1.0.project");
        // Entry names are relative to the input directory and include the directory entry "demo/".
        assertEquals(Set.of("demo/", "demo/Flow.java"), entries(archive));
        assertEquals(archive.toFile(), project.getArtifact().getFile());
    }

    @Test
    void packageProjectFallsBackToTheBaseDirectoryWithoutHiddenTargetAndPom() throws Exception {
        write("pom.xml", "<project/>");
        write(".git/HEAD", "ref");
        write("target/old.txt", "old");
        write("processes/main.xml", "<process/>");

        // src/main/java doesn't exist here, so the base directory is packed. Only processes
        // remains, because the hidden .git, target and pom.xml are left out.
        run(new PackageProject(), project("flow", "1.0"), "outputDirectory", target(), "finalName", "flow-1.0",
                "inputDirectory", base.resolve("src/main/java").toString());

        assertEquals(Set.of("processes/", "processes/main.xml"), entries(base.resolve("target/flow-1.0.project")));
    }

    @Test
    void packageX4AppBundlesProjectDependenciesWithDeploymentDescription() throws Exception {
        Path flow = write("repo/flow-1.0.project", "zip");
        Path lib = write("repo/lib-3.0.jar", "jar");
        MavenProject project = project("app", "2.0",
                artifact("flow", "1.0", "project", flow), artifact("lib", "3.0", "jar", lib));

        run(new PackageX4App(), project, "buildDirectory", target(), "outputDirectory", target() + "/work",
                "finalName", "app-2.0");

        Path archive = base.resolve("target/app-2.0.x4app");
        // The jar dependency is not bundled. The project-typed dependency sits at the top level
        // under its file name, next to the description.
        assertEquals(Set.of("flow-1.0.project", "META-INF/", "META-INF/.deployment"), entries(archive));
        assertEquals(archive.toFile(), project.getArtifact().getFile());

        DeploymentDescription description;
        try (ZipFile zip = new ZipFile(archive.toFile())) {
            description = JAXB.unmarshal(zip.getInputStream(zip.getEntry("META-INF/.deployment")),
                    DeploymentDescription.class);
        }
        // The x4app field is the project's artifactId, version is the project version, and
        // artifactName is the archive file name.
        assertEquals(List.of("app", "2.0", "app-2.0.x4app"),
                List.of(description.getX4App(), description.getVersion(), description.getArtifactName()));
        DeploymentArtifact bundled = description.getDeploymentArtifacts().get(0);
        assertEquals(1, description.getDeploymentArtifacts().size());
        // The bundled entry takes its coordinates from the dependency artifact and its name from
        // the dependency's file.
        assertEquals(List.of("demo", "flow", "1.0", "flow-1.0.project"), List.of(bundled.getGroupId(),
                bundled.getArtifactId(), bundled.getVersion(), bundled.getArtifactName()));
    }

    private static Artifact artifact(String artifactId, String version, String type, Path file) {
        Artifact artifact = new DefaultArtifact("demo", artifactId, version, "compile", type, null,
                new DefaultArtifactHandler(type));
        // The project's own artifact has no file until a goal sets one.
        artifact.setFile(file == null ? null : file.toFile());
        return artifact;
    }

    private MavenProject project(String artifactId, String version, Artifact... dependencies) {
        MavenProject project = new MavenProject();
        project.setGroupId("demo");
        project.setArtifactId(artifactId);
        project.setVersion(version);
        project.setFile(base.resolve("pom.xml").toFile());
        project.setArtifact(artifact(artifactId, version, "jar", null));
        // LinkedHashSet keeps the dependencies in the order they are given.
        project.setArtifacts(new LinkedHashSet<>(List.of(dependencies)));
        return project;
    }

    private String target() {
        return base.resolve("target").toString();
    }

    private Path write(String path, String content) throws IOException {
        Path file = base.resolve(path);
        Files.createDirectories(file.getParent());
        return Files.writeString(file, content);
    }

    /** Sets the parameters as Maven does (private fields), then executes the goal. */
    private static void run(AbstractMojo mojo, MavenProject project, String... parameters) throws Exception {
        set(mojo, "project", project);
        // Parameters must come in pairs, since an odd count fails with
        // ArrayIndexOutOfBoundsException. Every value is a String, so each field set this way must
        // accept one or Field.set throws IllegalArgumentException.
        for (int i = 0; i < parameters.length; i += 2) {
            set(mojo, parameters[i], parameters[i + 1]);
        }
        mojo.execute();
    }

    private static void set(Object mojo, String name, Object value) throws ReflectiveOperationException {
        // getDeclaredField looks only at the goal's own class, not its superclasses. Every
        // parameter, project included, must therefore be declared directly on that class.
        Field field = mojo.getClass().getDeclaredField(name);
        // setAccessible is needed to write private fields.
        field.setAccessible(true);
        field.set(mojo, value);
    }

    private static Set<String> entries(Path archive) throws IOException {
        try (ZipFile zip = new ZipFile(archive.toFile())) {
            return zip.stream().map(ZipEntry::getName).collect(Collectors.toSet());
        }
    }
}
