/*
 * Represents a location inside a project as a list of name segments. It can be built from an x4db
 * or xstore URL, from a string split on slashes or backslashes, or from a segment list, and every
 * segment is first checked against a character whitelist. Equality, hashing and startsWith compare
 * segments case-insensitively and ignore repository and project. Only the URL constructor fills
 * those two in, and only the deprecated setters change them.
 */
package de.lanritro.x4.server.project;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class ProjectPath {

	private String repository;
	private String project;
	private final List<String> projectSegments;
	private final int lastProjectSegmentIndex;
	private final boolean isDirectory;

	public ProjectPath(URL url) {

		/* Only X4DB and Xstore URLs are supported */
		if (!url.getProtocol().equalsIgnoreCase("x4db") && !url.getProtocol().equalsIgnoreCase("xstore")) {
			throw new IllegalArgumentException("URL is no X4DB or Xstore URL: " + url);
		}

		var pathSegments = (url.getHost() != null && !url.getHost().isEmpty() ? new ArrayList<>(Arrays.asList(url.getHost())) : new ArrayList<String>());
		pathSegments.addAll(Arrays.asList(url.getPath().split("[/\\\\]")).stream().filter((s) -> !s.trim().isEmpty()).collect(Collectors.toList()));

		pathSegments.forEach(this::validatePathSegment);

		if (url.getProtocol().equalsIgnoreCase("x4db")) {
			// ProjectPath.path.segments[0] = repository
			// ProjectPath.path.segments[1] = project
			// ProjectPath.project.segment = ProjectPath.path.segments[2:...]
			repository = pathSegments.get(0);
			project = pathSegments.get(1);
			projectSegments = pathSegments.subList(2, pathSegments.size());
		} else {
			// ProjectPath.path.segments[0] = project
			// ProjectPath.project.segment = ProjectPath.path.segments[1:...]
			repository = null;
			project = pathSegments.get(0);
			projectSegments = pathSegments.subList(1, pathSegments.size());
		}
		// The index is -1 when no project segments remain, and getFileName then throws.
		lastProjectSegmentIndex = projectSegments.size() - 1;
		isDirectory = false;
	}

	public ProjectPath(boolean isDirectory, String path) {
		// Empty parts are kept, except trailing ones that split drops, and the whitelist accepts
		// them. So "/a" yields ["", "a"] and "a//b" yields ["a", "", "b"].
		this(isDirectory, path.split("[/\\\\]"));
	}

	public ProjectPath(boolean isDirectory, String... projectSegments) {
		// A null array becomes the empty list, which is the project root.
		this(isDirectory, projectSegments == null ? Collections.emptyList() : Arrays.asList(projectSegments));
	}

	public ProjectPath(boolean isDirectory, List<String> projectSegments) {
		projectSegments.forEach(this::validatePathSegment);
		// The view blocks changes through getProjectSegments, but later changes to the caller's
		// list still show through.
		this.projectSegments = Collections.unmodifiableList(projectSegments);
		this.lastProjectSegmentIndex = this.projectSegments.size() - 1;
		this.isDirectory = isDirectory;
		this.project = null;
		this.repository = null;
	}

	/** Only present when created from an X4DB URL or set explicitly. */
	@Deprecated
	public Optional<String> getRepository() {
		return Optional.ofNullable(repository);
	}

	/** Only present when created from a URL or set explicitly. */
	@Deprecated
	public Optional<String> getProject() {
		return Optional.ofNullable(project);
	}

	@Deprecated
	public void setRepository(String repository) {
		this.repository = repository;
	}

	@Deprecated
	public void setProject(String project) {
		this.project = project;
	}

	public List<String> getProjectSegments() {
		return projectSegments;
	}

	public boolean isDirectory() {
		return isDirectory;
	}

	public String getFileName() {
		// Precondition: at least one segment, because index -1 throws.
		return projectSegments.get(lastProjectSegmentIndex);
	}

	public String getFileEnding() {
		if (isDirectory) {
			return "";
		} else {
			// The regex keeps only the text after the last dot: "report.tar.gz" gives "gz", while
			// "README" has no dot, so it is returned unchanged.
			return getFileName().replaceFirst(".*\\.([^\\.]+)$", "$1");
		}
	}

	public boolean startsWith(ProjectPath other) {
		int otherProjecSegmentsSize = other.getProjectSegments().size();
		// This is a case-insensitive prefix test: [a, B, c] starts with [A, b], and every path
		// starts with the empty root path.
		return getProjectSegments().size() >= otherProjecSegmentsSize
				&& equalsIgnoreCase(getProjectSegments().subList(0, otherProjecSegmentsSize), other.getProjectSegments());
	}

	public String toProjectPath() {
		return projectSegments.stream().collect(Collectors.joining("/"));
	}

	public ProjectPath getParent() {
		// The root has no parent.
		if (this.getProjectSegments().isEmpty()) {
			return null;
		}
		// The parent is always marked as a directory and carries no repository or project.
		return new ProjectPath(true, projectSegments.subList(0, projectSegments.size() - 1));
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// These are the same two constants Boolean.hashCode uses.
		result = prime * result + (isDirectory ? 1231 : 1237);
		result = prime * result + lastProjectSegmentIndex;
		// to be case insensitive for the project segments
		result = prime
				* result
				+ (projectSegments == null ? 0 : projectSegments.stream().map(String::toLowerCase).collect(Collectors.toList())
						.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		ProjectPath other = (ProjectPath) obj;
		if (isDirectory != other.isDirectory) {
			return false;
		}

		if (lastProjectSegmentIndex != other.lastProjectSegmentIndex) {
			return false;
		}

		if (projectSegments == null) {
			if (other.projectSegments != null) {
				return false;
			}
		} else if (!equalsIgnoreCase(projectSegments, other.projectSegments)) {
			return false;
		}

		return true;
	}

	private void validatePathSegment(String segment) {
		// A segment may hold only word characters, hyphens, dots, parentheses and brackets, and
		// the lookahead rejects any segment starting with "..". The star also lets the empty
		// segment through.
		if (!segment.matches("^(?!\\.\\.)[\\w_\\-\\.\\(\\)\\[\\]]*$")) {
			throw new IllegalArgumentException("Invalid path segment: " + segment);
		}
	}

	@Override
	public String toString() {
		return "ProjectPath [repository=" + repository + ", project=" + project + ", projectSegments=" + projectSegments + ", isDirectory="
				+ isDirectory + "]";
	}

	private boolean equalsIgnoreCase(List<String> listA, List<String> listB) {
		// A size mismatch returns false without looping, and the loop stops at the first differing
		// element.
		boolean equals = listA.size() == listB.size();
		for (int i = 0; i < listA.size() && equals; i++) {
			equals = listA.get(i).equalsIgnoreCase(listB.get(i));
		}
		return equals;
	}

}
