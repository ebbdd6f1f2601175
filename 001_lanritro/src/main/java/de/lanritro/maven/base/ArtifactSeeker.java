/*
 * Selects dependencies of a Maven project by "groupId:artifactId:type:version" patterns, where '*'
 * stands for any run of characters and an empty or missing part matches anything. Each public
 * method builds one ArtifactPatternFilter per pattern string and streams the set from
 * MavenProject.getArtifacts() through it. filterArtifacts keeps every artifact that matches any
 * pattern, while findSingleArtifact keeps the match with the highest selected version.
 */
package de.lanritro.maven.base;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.maven.artifact.Artifact;
import org.apache.maven.artifact.resolver.filter.ArtifactFilter;
import org.apache.maven.artifact.versioning.OverConstrainedVersionException;
import org.apache.maven.project.MavenProject;

public class ArtifactSeeker {

    private final MavenProject project;

    public ArtifactSeeker(MavenProject project) {
        this.project = project;
    }

    /**
     * Returns the matches in the iteration order of the project's artifact set; e.g. "org.foo:*"
     * and ":bar" keep artifacts whose groupId is org.foo or whose artifactId is bar.
     */
    public List<Artifact> filterArtifacts(String artifactFilter, String... otherArtifactFilters) {
        ArtifactPatternFilter patternFilter = new ArtifactPatternFilter(artifactFilter);
        Predicate<Artifact> matchesAnyFilter = artifact -> patternFilter.include(artifact);
        
        
        // A null varargs array leaves only the first pattern; an empty one makes reduce return its
        // identity, the first predicate, unchanged.
        if(otherArtifactFilters != null){
            matchesAnyFilter = Stream.of(otherArtifactFilters)
            .map(ArtifactPatternFilter::new)
            .reduce(matchesAnyFilter, this::reduceWithLogicallyOR, this::parallelStreamsAreNotSupported);
        }
        
        return getArtifactsAsStream()
                .filter(matchesAnyFilter)
                .collect(Collectors.toList());
    }

    /**
     * Returns empty when nothing matches; a pattern without a version part can match several
     * distinct artifacts, and only the highest version among them survives.
     */
    public Optional<Artifact> findSingleArtifact(String artifactFilter) {
        ArtifactPatternFilter patternFilter = new ArtifactPatternFilter(artifactFilter);
        Predicate<Artifact> matchesFilter = artifact -> patternFilter.include(artifact);
        
        return getArtifactsAsStream()
                .filter(matchesFilter)
                .reduce(this::useLatestArtifact);
    }
    
    private Predicate<Artifact> reduceWithLogicallyOR(Predicate<Artifact> filter, ArtifactPatternFilter otherFilter){
        return filter.or(otherFilter::include);
    }

    /**
     * Combiner for reduce, which is only called for parallel streams, so it never runs on the
     * sequential Stream.of stream above.
     */
    private <T> T parallelStreamsAreNotSupported(T t1, T t2) {
        throw new UnsupportedOperationException("Parallel streams are not supported");
    }
    
    private Artifact useLatestArtifact(Artifact t1, Artifact t2) {
        
        try {
            Artifact selectedArtifact;
            // Only a strictly greater t1 wins, so ties go to t2, the later element; an
            // over-constrained version aborts the whole search with an unchecked exception.
            if(t1.getSelectedVersion().compareTo(t2.getSelectedVersion()) > 0){
                selectedArtifact = t1;
            }else{
                selectedArtifact = t2;
            }
            
            return selectedArtifact;
        } catch (OverConstrainedVersionException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    private Stream<Artifact> getArtifactsAsStream() {
        return project.getArtifacts().stream();
    }

    private static class ArtifactPatternFilter implements ArtifactFilter {

        private Pattern groupIdPattern;
        private Pattern artifactIdPattern;
        private Pattern typePattern;
        private Pattern versionPattern;

        public ArtifactPatternFilter(String artifactFilter) {
            // The limit of 4 leaves any further colons inside the version part and keeps empty
            // parts, e.g. "org.foo::jar" yields groupId "org.foo", an empty artifactId that
            // matches any, and type "jar".
            String[] filters = artifactFilter.split(":", 4);
            if (filters.length > 0) {
                groupIdPattern = createPatternFromWildcardFilter(filters[0]);
            }
            if (filters.length > 1) {
                artifactIdPattern = createPatternFromWildcardFilter(filters[1]);
            }
            if (filters.length > 2) {
                typePattern = createPatternFromWildcardFilter(filters[2]);
            }
            
            if (filters.length > 3) {
                versionPattern = createPatternFromWildcardFilter(filters[3]);
            }
        }

        // translates a '*' wildcard filter into a regular expression, null for an empty filter
        private Pattern createPatternFromWildcardFilter(String filter) {
            if (filter != null && !filter.isEmpty()) {
                // Each literal piece is quoted so characters like '.' match only themselves, e.g.
                // "a*b" becomes \Qa\E.*\Qb\E.
                String pattern = Stream.of(filter.split("\\*"))
                        .map(Pattern::quote)
                        .collect(Collectors.joining(".*"));
                // split drops trailing empty strings, so a trailing '*' would be lost without
                // this; "*" alone splits to no pieces and ends up as ".*".
                if (filter.endsWith("*")) {
                    pattern = pattern + ".*";
                }
                return Pattern.compile(pattern);
            }
            return null;
        }

        @Override
        public boolean include(Artifact artifact) {
            
            try{
                // matches() needs the whole field to match, so "org" does not accept groupId
                // "org.foo" unless written "org*"; the selected version is read only when a
                // version pattern exists.
                return (groupIdPattern == null || groupIdPattern.matcher(artifact.getGroupId()).matches())
                        && (artifactIdPattern == null || artifactIdPattern.matcher(artifact.getArtifactId()).matches())
                        && (typePattern == null || typePattern.matcher(artifact.getType()).matches())
                        && (versionPattern == null || versionPattern.matcher(artifact.getSelectedVersion().toString()).matches());
            }catch(OverConstrainedVersionException e){
                // Reached only when a version pattern was given, so an artifact without a
                // determinable version is then excluded rather than failing the search.
                return false;
            }
        }
    }
}
