/*
 * Exercises ArtifactSeeker's filters on a fixed MavenProject of six artifacts. A filter is a
 * colon-separated groupId:artifactId:type:version pattern in which an empty part matches anything
 * and '*' is the only wildcard. Several filters are joined by OR, and findSingleArtifact picks the
 * highest version. The ids helpers reduce the results to groupId:artifactId:version strings, so
 * comparisons ignore order.
 */
package de.lanritro.maven.base;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.maven.artifact.Artifact;
import org.apache.maven.artifact.DefaultArtifact;
import org.apache.maven.artifact.handler.DefaultArtifactHandler;
import org.apache.maven.artifact.versioning.VersionRange;
import org.apache.maven.project.MavenProject;
import org.junit.jupiter.api.Test;

class ArtifactSeekerTest {

    /**
     * Each artifact separates one case. "orgax" would match "org.x" if '.' acted as a wildcard.
     * The two core-app versions rank 10.0 above 2.0 only under version ordering, not text
     * ordering. The last artifact has no selectable version.
     */
    private final ArtifactSeeker seeker = new ArtifactSeeker(project(
            artifact("org.x", "core", "1.0", "jar"),
            artifact("orgax", "core", "1.0", "jar"),
            artifact("org.x", "core-app", "2.0", "project"),
            artifact("org.x", "core-app", "10.0", "project"),
            artifact("de.y", "flow", "1.0-SNAPSHOT", "project"),
            unresolvable("other", "broken", "pom")));

    @Test
    void wildcardFiltersMatchEachPartAndEmptyPartsMatchAnything() {
        // Group and artifact are left empty and the type is project, which selects the three
        // project-typed artifacts.
        assertEquals(Set.of("org.x:core-app:2.0", "org.x:core-app:10.0", "de.y:flow:1.0-SNAPSHOT"), ids("::project"));
        // '.' is literal, '*' is the only wildcard, at the end, the start or inside
        assertEquals(Set.of("org.x:core:1.0", "org.x:core-app:2.0", "org.x:core-app:10.0"), ids("org.x"));
        assertEquals(Set.of("org.x:core:1.0", "orgax:core:1.0"), ids("org*:core"));
        assertEquals(Set.of("org.x:core-app:2.0", "org.x:core-app:10.0"), ids("*x:*-app"));
        // a version pattern skips the artifact without a selectable version instead of failing
        assertEquals(Set.of("de.y:flow:1.0-SNAPSHOT"), ids(":::1*SNAP*"));
        // Group, artifact and type match org.x:core, but its version 1.0 doesn't match 2.0, so the
        // result is empty.
        assertEquals(Set.of(), ids("org.x:core:jar:2.0"));
    }

    @Test
    void furtherFiltersAreJoinedWithOr() {
        assertEquals(Set.of("org.x:core:1.0", "orgax:core:1.0", "de.y:flow:1.0-SNAPSHOT"),
                ids(seeker.filterArtifacts("::jar", ":flow")));
        // A null array of further filters is accepted and leaves only the first filter in effect.
        assertEquals(Set.of("org.x:core:1.0", "orgax:core:1.0"), ids(seeker.filterArtifacts("::jar", (String[]) null)));
    }

    @Test
    void findSingleArtifactTakesTheHighestVersion() {
        // Text comparison would rank "2.0" above "10.0", so getting 10.0 shows the versions are
        // compared as versions.
        assertEquals("org.x:core-app:10.0", seeker.findSingleArtifact("org.x:core-app").map(ArtifactSeekerTest::id).get());
        assertEquals(Optional.empty(), seeker.findSingleArtifact("none"));
    }

    private Set<String> ids(String filter) {
        return ids(seeker.filterArtifacts(filter));
    }

    private static Set<String> ids(List<Artifact> artifacts) {
        return artifacts.stream().map(ArtifactSeekerTest::id).collect(Collectors.toSet());
    }

    private static String id(Artifact artifact) {
        return artifact.getGroupId() + ":" + artifact.getArtifactId() + ":" + artifact.getVersion();
    }

    private static Artifact artifact(String groupId, String artifactId, String version, String type) {
        return new DefaultArtifact(groupId, artifactId, version, "compile", type, null, new DefaultArtifactHandler(type));
    }

    /** Version ranges without overlap leave no version to select. */
    private static Artifact unresolvable(String groupId, String artifactId, String type) {
        try {
            // createFromVersionSpec declares a checked exception, so failures are rethrown
            // unchecked to keep the method usable in a field initializer.
            VersionRange none = VersionRange.createFromVersionSpec("[1,2)").restrict(VersionRange.createFromVersionSpec("[3,4)"));
            return new DefaultArtifact(groupId, artifactId, none, "compile", type, null, new DefaultArtifactHandler(type));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static MavenProject project(Artifact... artifacts) {
        MavenProject project = new MavenProject();
        // Set.of rejects duplicate elements, so the artifacts passed in must be distinct.
        project.setArtifacts(Set.of(artifacts));
        return project;
    }
}
