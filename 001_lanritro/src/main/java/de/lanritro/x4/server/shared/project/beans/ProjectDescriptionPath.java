/*
 * Project-relative path held as a list of segments, plus an optional list of real-path segments
 * and a folder flag, all mapped to XML attributes through FilePathAdapter. String paths are split
 * and joined by PathSegments, and equality, hashing and startsWith compare segments ignoring case.
 * getParent derives the parent's real path and folder flag from the segments, while the resolve
 * methods hand off to a new FilePaths.
 */
package de.lanritro.x4.server.shared.project.beans;

import de.lanritro.x4.server.shared.project.FilePathAdapter;
import de.lanritro.x4.server.shared.project.FilePaths;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectDescriptionPath implements FilePath{
	@XmlJavaTypeAdapter(FilePathAdapter.class)
	@XmlAttribute(name = "path", required = true)
	private List<String> pathSegments;
	@XmlJavaTypeAdapter(FilePathAdapter.class)
	@XmlAttribute(name = "realPath")
	private List<String> realPathSegments;
	/**
	 * Stored as null instead of false so the attribute is left out of the XML for non-folders;
	 * isFolder reads null as false.
	 */
	@XmlAttribute
	private Boolean folder;
	
	public ProjectDescriptionPath() {
	}
	
	public ProjectDescriptionPath(List<String> pathSegments, boolean folder) {
		this.pathSegments = pathSegments;
		this.folder = folder ? folder : null;
	}
	
	public ProjectDescriptionPath(Path path) {
		this(path.toString());
	}
	
	public ProjectDescriptionPath(Path path, boolean folder) {
		this(path);
		this.folder = folder ? folder : null;
	}
	
	public ProjectDescriptionPath(String path) {
		setPath(path);
	}

	public ProjectDescriptionPath(String path, boolean folder) {
		this(path);
		this.folder = folder ? folder : null;
	}
	
	/**
	 * Sets path and folder first, then splits realPath into its own segment list.
	 */
	public ProjectDescriptionPath(String path, String realPath, boolean folder) {
		this(path, folder);
		setRealPath(realPath);
	}
	
	
	public ProjectDescriptionPath(List<String> pathSegments, List<String> realPathSegments, boolean folder) {
		this(pathSegments, folder);
		this.realPathSegments = realPathSegments;
	}

	@Override
	public String getPath() {
		return PathSegments.pathSegmentsAsString(pathSegments);
	}

	public void setPath(String path) {
		this.pathSegments = PathSegments.toPathSegments(path);
	}

	@Override
	public String getRealPath() {
		return PathSegments.pathSegmentsAsString(realPathSegments);
	}

	public void setRealPath(String realPath) {
		this.realPathSegments = PathSegments.toPathSegments(realPath);
	}
	
	
	@Override
	public boolean isFolder() {
		return folder!=null && folder;
	}	
	

	
	/**
	 * True when other's segments are a case-insensitive prefix of this path's, so "A/b" starts
	 * with "a" and with itself but not with "a/c".
	 */
	@Override
	public boolean startsWith(FilePath other) {
		List<String> segments = this.getSegments();
		List<String> otherSegments = other.getSegments();
		return 
			segments.size() >= otherSegments.size() &&
			PathSegments.equalsIgnoreCase(segments.subList(0, otherSegments.size()), otherSegments);
	}

	

	@Override
	public List<String> getSegments() {
		return this.pathSegments;
	}
	
	@Override
	public List<String> getRealSegments() {
		return this.realPathSegments;
	}

	@Override
	public String getFileName() {
		// Requires at least one segment, since the last index is taken directly.
		List<String> segments = getSegments();
		return segments.get(segments.size()-1);
	}

	/**
	 * A single-segment path has no parent. For longer paths the parent's real path comes from
	 * PathSegments.convertVirtualPathToRealPath, and the parent counts as a folder unless the file
	 * type of its last segment supports virtual paths.
	 */
	public Optional<ProjectDescriptionPath> getParent() {
		List<String> segments = getSegments();
		if (segments.size() == 1) return Optional.empty();
		List<String> parentSegments = segments.subList(0, segments.size()-1);
		List<String> realParentSegments = PathSegments.convertVirtualPathToRealPath(parentSegments);
		
		String parentFileName = parentSegments.get(parentSegments.size()-1);
		boolean isFolder = !FileType.extractFileType(parentFileName).supportsVirtualPath();
		
		// When the converted real path equals the virtual one, an empty real path is passed
		// instead of repeating it.
		return Optional.of(
			new ProjectDescriptionPath(
				String.join("/", parentSegments), 
				String.join("/", parentSegments.equals(realParentSegments) ? Collections.emptyList() : realParentSegments), 
				isFolder
			)
		);		
	}
	
	@Override
	public FilePath resolveFile(String filePath) {
		return resolve(filePath, false);
	}
	
	@Override
	public FilePath resolve(String path, boolean isFolder) {
		// Creates a new FilePaths per call; the joining rules live there.
		return new FilePaths().resolve(this, path, isFolder);
	}
	
	
	public FilePath resolve(FilePath other){
		return new FilePaths().resolve(this, other);
	}
	
	public FilePath resolve(ProjectDescriptionPath other){
		return new FilePaths().resolve(this, other);
	}

	
	@Override
	public String toString() {
		return "FilePath [folder=" + folder + ", getPath()=" + getPath() + "]";
	}

	/**
	 * Lower-cases each segment before hashing so the hash agrees with the case-insensitive equals;
	 * folder and real path take part in neither.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pathSegments.isEmpty()) ? 0 : 
			pathSegments.stream().map(String::toLowerCase).collect(Collectors.toList()).hashCode());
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
		ProjectDescriptionPath other = (ProjectDescriptionPath) obj;
		if (pathSegments == null) {
			if (other.pathSegments != null)
				return false;
		} else if (!PathSegments.equalsIgnoreCase(pathSegments, other.pathSegments))
			return false;
		return true;
	}


	

}
