/*
 * Address of an entry in a repository: repository name, project name, a list of project segments,
 * a directory flag and a membership state. Constructors check names and segments against
 * PATTERN_VALID_PATH_SEGMENT only when membership is INCLUDED. Navigation builds new instances:
 * resolve appends a segment, getParent drops one and derives the parent's folder flag from its
 * file type, and the getParent* helpers recurse upward. Renderers join the parts into slash paths
 * and x4db or xstore URLs, and equality, hashing and ordering compare segments ignoring case.
 */
package de.lanritro.x4.server.shared.project.beans;

import com.google.common.io.Files;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class RepositoryPath implements Comparable<RepositoryPath> {
	/**
	 * A valid segment is the literal "~0" or one or more word characters, dots, hyphens,
	 * parentheses or square brackets not starting with "..", so "a.b" passes while "..x" and "a b"
	 * fail.
	 */
	public static final Pattern PATTERN_VALID_PATH_SEGMENT = Pattern.compile("^(~0|(?!\\.\\.)[\\.\\w\\-\\(\\)\\[\\]]+)$");
	
	@XmlElement
	private String repository;
	
	@XmlElement
	private String project;
	
	@XmlElement
	private List<String> projectSegments = new ArrayList<String>();
	
	/**
	 * Set to projectSegments.size() - 1 by the full constructor, so -1 marks a path with no
	 * segments; getFileName, getParent, equals and hashCode use it.
	 */
	@XmlElement
	private int lastProjectSegmentIndex;
	
	@XmlElement
	private boolean isDirectory;
	
	@XmlElement
	private RepositoryMembership repositoryMembership;


	public RepositoryPath(){};
	
	/**
	 * Project root: no segments, a directory, and INCLUDED, so both names are validated.
	 */
	public RepositoryPath(String repository, String project) {
		this(repository, project, true, RepositoryMembership.INCLUDED);
	}
	
	public RepositoryPath(String repository, String project, boolean isDirectory, String ... projectSegments) {
		this(repository, project, isDirectory, RepositoryMembership.UNKNOWN, projectSegments);
	}
	
	public RepositoryPath(String repository, String project, boolean isDirectory, List<String> projectSegments) {
		this(repository, project, isDirectory, RepositoryMembership.UNKNOWN, projectSegments);
	}
	
	/**
	 * A null varargs array becomes an empty segment list.
	 */
	public RepositoryPath(String repository, String project, boolean isDirectory, RepositoryMembership repositoryMembership, String ... projectSegments) {
		this(
			repository, 
			project, 
			isDirectory,
            repositoryMembership,
			projectSegments == null ? Collections.emptyList() : Arrays.asList(projectSegments));
	}		

	/**
	 * Validation runs before any field is set, so an invalid INCLUDED path throws
	 * IllegalArgumentException before anything is assigned. The segment list is wrapped, not
	 * copied, so the caller must not change it afterwards.
	 */
	public RepositoryPath(String repository, String project, boolean isDirectory, RepositoryMembership repositoryMembership, List<String> projectSegments) {
		validatePathSegment(repository, repositoryMembership);
		validatePathSegment(project, repositoryMembership);

		for (int projectSegmentIndex=0; projectSegmentIndex<projectSegments.size(); projectSegmentIndex++) {
			String segment = projectSegments.get(projectSegmentIndex);
			validatePathSegment(segment, repositoryMembership);
		}

		this.repository = repository;
		this.project = project;
		this.projectSegments = Collections.unmodifiableList(projectSegments);
		this.lastProjectSegmentIndex = this.projectSegments.size()-1;
		this.repositoryMembership = repositoryMembership;
		this.isDirectory = isDirectory;
	}


	public String getRepository() {
		return repository;
	}

	public String getProject() {
		return project;
	}

	public List<String> getProjectSegments() {
		return projectSegments;
	}

	public boolean isFolder() {
		return isDirectory();
	}
	
	public boolean isDirectory() {
		return isDirectory;
	}

	public RepositoryMembership getRepositoryMembership() {
		return this.repositoryMembership;
	}
	
	public boolean isFile(){
		return !isDirectory();
	}
	
	/**
	 * Returns "" for a project root, where the index is -1.
	 */
	public String getFileName(){
		return lastProjectSegmentIndex < 0 ? "" : projectSegments.get(lastProjectSegmentIndex);
	}
	
	/**
	 * Directories have no ending; for files Guava's getFileExtension returns the text after the
	 * last dot, or "" when there is none.
	 */
	public String getFileEnding(){
		if (isDirectory) return "";		
		return Files.getFileExtension(getFileName());
	}
	
	/**
	 * Matches the lower-cased ending against FileType constant names and falls back to
	 * FileType.unkown for any ending without a constant, including the empty one.
	 */
	public FileType getFileType(){
		try{
			return FileType.valueOf(getFileEnding().toLowerCase());
		}catch (IllegalArgumentException e){
			return FileType.unkown;
		}
	}

	/**
	 * Repository and project must match exactly, then other's segments must be a case-insensitive
	 * prefix: r/p/[A, b] starts with r/p/[a] but not with r/q/[a].
	 */
	public boolean startsWith(RepositoryPath other) {
		int otherProjectSegmentsSize = other.getProjectSegments().size();
		if (getRepository().equals(other.getRepository()) &&   
			getProject().equals(other.getProject()) &&
			getProjectSegments().size() >= otherProjectSegmentsSize)
			return PathSegments.equalsIgnoreCase(getProjectSegments().subList(0, otherProjectSegmentsSize), other.getProjectSegments());
		else
			return false;
	}


	/**
	 * Example: repository r, project p and segments [a, b] give "r/p/a/b"; with no segments
	 * toRepositoryPathString yields just "p", without a trailing slash.
	 */
	public String toX4dbPathString() {
		StringBuilder sb = new StringBuilder(repository);
		sb.append("/").append(toRepositoryPathString());
		return sb.toString();
	}

	public String toRepositoryPathString() {
		StringBuilder sb = new StringBuilder(project);
		if (!projectSegments.isEmpty()) {
			sb.append("/").append(toProjectPathString());
		}
		return sb.toString();
	}

	public String toProjectPathString() {
		return projectSegments.stream().collect(Collectors.joining("/"));
	}

	/**
	 * Unlike toRepositoryPathString, this always adds a slash after the project, so a root becomes
	 * "x4db:/r/p/"; a MalformedURLException is rethrown unchecked.
	 */
	public URL toX4dbUrl(){
		try {
			return new URL("x4db:/" + repository + "/" + project + "/" + projectSegments.stream().collect(Collectors.joining("/")));
		} catch (MalformedURLException e) {
			throw new RuntimeException("X4DB URL has to be valid.", e);
		}        
	}
	
	/**
	 * The repository name is left out of this URL; only project and segments appear.
	 */
	public URL toXstoreUrl(){
		try {
			return new URL("xstore://" + project + "/" + projectSegments.stream().collect(Collectors.joining("/")));
		} catch (MalformedURLException e) {
			throw new RuntimeException("Xstore URL has to be valid.", e);
		}        
	}
	
	@Override
	public String toString() {
		return "RepositoryPath [repository=" + repository + ", project=" + project + ", projectSegments="
				+ projectSegments + ", isDirectory=" + isDirectory + ", repositoryMembership=" + repositoryMembership + "]";
	}
	
	/**
	 * Only directories and files whose type supports virtual paths accept children. The new path
	 * gets UNKNOWN membership, so the appended segment is not validated.
	 */
	public RepositoryPath resolve(String pathSegment, boolean isDirectory) {
		if (!isDirectory() && !getFileType().supportsVirtualPath()) throw new RuntimeException("resolve on a file is not allowed");
		
		List<String> pathSegments = new ArrayList<String>(getProjectSegments());
		pathSegments.add(pathSegment);
		return new RepositoryPath(repository, project, isDirectory, RepositoryMembership.UNKNOWN, pathSegments);
	}

	
	/**
	 * Returns null for a root and the INCLUDED root for a single segment. Otherwise the parent is
	 * a folder unless its name's file type supports virtual paths, and it stays INCLUDED only if
	 * this path is INCLUDED, any other state becoming UNKNOWN.
	 */
	public RepositoryPath getParent() {
		if (getProjectSegments().isEmpty()) return null;
		if (getProjectSegments().size() == 1) return getRoot();
		List<String> parentSegments = projectSegments.subList(0, lastProjectSegmentIndex);
		
		String parentFileName = parentSegments.get(parentSegments.size()-1);
		boolean isFolder = !FileType.extractFileType(parentFileName).supportsVirtualPath();
		
		RepositoryMembership parentBelongsToProject = repositoryMembership != RepositoryMembership.INCLUDED ?
				RepositoryMembership.UNKNOWN :
				repositoryMembership;
		
		return new RepositoryPath(repository, project, isFolder, parentBelongsToProject, parentSegments);
	}
	
	/**
	 * Nearest ancestor that is a file, skipping folders, or empty once the recursion passes the
	 * root.
	 */
	public Optional<RepositoryPath> getParentFile() {
		return Optional.ofNullable(getParent()).flatMap(e-> e.isFile() ? Optional.of(e) : e.getParentFile());
	}	
	
	/**
	 * Same walk as getParentFile but stops only at files whose type is a process.
	 */
	public Optional<RepositoryPath> getParentProcess() {
		return Optional.ofNullable(getParent()).flatMap(e-> (e.isFile() && e.getFileType().isProcess()) ? Optional.of(e) : e.getParentProcess());
	}
	
	/**
	 * Climbs from the nearest process ancestor to the outermost: for process P1 containing process
	 * P2 containing this path, getParentProcess gives P2 and the result is P1.
	 */
	public Optional<RepositoryPath> getParentRootProcess() {
		return getParentProcess().map(e-> e.getParentRootProcess().orElse(e));
	}
	
	public RepositoryPath getRoot() {
		return new RepositoryPath(repository, project);
	}
	
	/**
	 * True when some ancestor is a file, that is, when this path lies inside a file.
	 */
	public boolean isPrivateFile() {
		return getParentFile().isPresent();
	}	
	
	protected void validatePathSegment(String segment) {	
		validatePathSegment(segment, RepositoryMembership.EXCLUDED);
	}
	
	private void validatePathSegment(String segment, RepositoryMembership repositoryMembership) {
		if (repositoryMembership == RepositoryMembership.INCLUDED && !PATTERN_VALID_PATH_SEGMENT.matcher(segment).matches()) {
			throw new IllegalArgumentException("Invalid path segment: "+segment);
		}			
	}

	/**
	 * Membership and isDirectory are left out of hash and equals.
	 */
	@Override
	public int hashCode() {
		// Repository and project hash case-sensitively while segments use the case-insensitive
		// hash, matching equals.
		final int prime = 31;
		int result = 1;
		result = prime * result + lastProjectSegmentIndex;
		result = prime * result + ((project == null) ? 0 : project.hashCode());
		result = prime * result + PathSegments.hashCodeIgnoreCase(projectSegments);
		result = prime * result + ((repository == null) ? 0 : repository.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		RepositoryPath other = (RepositoryPath) obj;
		// Checking the last index first rejects paths of different segment counts before the
		// segment-wise comparison.
		if (lastProjectSegmentIndex != other.lastProjectSegmentIndex)
			return false;
		if (project == null) {
			if (other.project != null)
				return false;
		} else if (!project.equals(other.project))
			return false;
		if (projectSegments == null) {
			if (other.projectSegments != null)
				return false;
		} else if (!PathSegments.equalsIgnoreCase(projectSegments, other.projectSegments))
			return false;
		if (repository == null) {
			if (other.repository != null)
				return false;
		} else if (!repository.equals(other.repository))
			return false;
		return true;
	}

	/**
	 * Orders by repository, then project, then segments ignoring case, so paths in different
	 * projects with the same segments do not compare as 0.
	 */
	@Override
	public int compareTo(RepositoryPath o) {
		return Comparator.comparing(RepositoryPath::getRepository).thenComparing(RepositoryPath::getProject)
		      .thenComparing(RepositoryPath::getProjectSegments, PathSegments::compareIgnoreCase).compare(this, o);
	}

}
