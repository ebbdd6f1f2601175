/*
 * Holds a project's identity, which JAXB maps field by field to XML attributes and elements, and a
 * sorted set of repository paths of every membership. The lookups for finding a path, listing
 * files below a path, checking containment and detecting private files all go through
 * sameOrDescendants. That method cuts the sorted set down to a range and keeps only the paths with
 * the query as a prefix. The public listings without a membership argument return only INCLUDED
 * paths. The add method accepts only paths of this repository and project name.
 */
package de.lanritro.x4.server.shared.project.beans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Optional;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * This class represents an x4 project within PolarEye.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Project {

	/**
	 * Required XML attribute. The add method and the subtree lookup compare paths against it
	 * case-sensitively.
	 */
	@XmlAttribute(required = true)
	private String name;

	@XmlAttribute(required = true)
	private String repository;

	/**
	 * Stays false when the XML attribute is absent.
	 */
	@XmlAttribute
	private boolean isLibrary = false;

	@XmlAttribute
	private ProjectType projectType;

	/**
	 * Kept as a raw string and parsed into a new Version on each getProjectVersion call.
	 */
	@XmlAttribute
	private String projectVersion;

	@XmlAttribute
	private UUID projectId;

	@XmlElement(name = "Properties")
	private ProjectProperties properties;

	/**
	 * Sorted by RepositoryPath's own ordering, which the range queries in sameOrDescendants depend
	 * on. Holds paths of all memberships; filtering happens in the getters.
	 */
	@XmlElementWrapper(name = "RepositoryPaths")
	@XmlElement(name = "RepositoryPath")
	private NavigableSet<RepositoryPath> repositoryPaths = new TreeSet<>();

	public Project() {}

	/**
	 * Copies the given paths into the sorted set, where entries equal under its ordering collapse
	 * into one. Unlike add, this performs no repository or project check.
	 */
	public Project(String repository, String name, UUID id, ProjectType type,
	String projectVersion, ProjectProperties properties,
	Set<RepositoryPath> repositoryPaths, boolean isLibrary) {
		this.name = name;
		this.repository = repository;
		this.isLibrary = isLibrary;
		projectId = id;
		projectType = type;
		this.projectVersion = projectVersion;
		this.properties = properties;
		this.repositoryPaths.addAll(repositoryPaths);
	}

	public boolean isLibrary() {
		return isLibrary;
	}

	public String getName() {
		return name;
	}

	public String getRepository() {
		return repository;
	}

	public ProjectType getProjectType() {
		return projectType;
	}

	public Version getProjectVersion() {
		return new Version(projectVersion);
	}

	/**
	 * Counts paths of any membership, not only INCLUDED ones.
	 */
	public boolean isEmpty() {
		return repositoryPaths.isEmpty();
	}

	public RepositoryPath getProjectRootRepositoryPath() {
		return new RepositoryPath(getRepository(), getName());
	}

	/**
	 * @deprecated use {@link #findRepositoryPath(RepositoryPath)}
	 */
	@Deprecated
	public Optional<RepositoryPath> findRepositoryPath(String projectPath) {
		// Splits the string into segments at either separator, without dropping empty parts.
		RepositoryPath searchPath = new RepositoryPath(getRepository(), getName(), false,
					projectPath.split("[/\\\\]"));
		return findRepositoryPath(searchPath);
	}

	public List<RepositoryPath>
	getAllFilesAndEmptyDirectories(RepositoryPath directoryOrFile) {
		// A path from another project or repository always yields an empty list.
		if (directoryOrFile.getProject().equals(getName()) &&
				directoryOrFile.getRepository().equals(getRepository())) {
			// An empty segment list means the project root, so every INCLUDED path is returned.
			if (directoryOrFile.getProjectSegments().isEmpty()) {
				return getAllFilesAndEmptyDirectories();
			}

			List<RepositoryPath> sameOrDescendants = sameOrDescendants(directoryOrFile)
					.collect(Collectors.toList());
			// A folder query returns its descendants. A virtual-capable file returns itself with
			// its sub-files. A lone ordinary file returns empty. Trace: stored doc.txt, query
			// doc.txt gives empty; stored Main.wrf and Main.wrf/Sub.wrf, query Main.wrf gives
			// both. Membership is not filtered in this branch.
			if (!sameOrDescendants.isEmpty() && (!directoryOrFile
					.equals(sameOrDescendants.get(0)) ||
						sameOrDescendants.get(0).getFileType().supportsVirtualPath())) {
				return sameOrDescendants;
			}
		}

		return Collections.emptyList();
	}

	/**
	 * The stored path equal to directoryOrFile, if any, and its stored descendants, in order.
	 */
	private Stream<RepositoryPath> sameOrDescendants(RepositoryPath directoryOrFile) {
		// Descendants sort after the query but not next to it, since '-', '.' and '(' sort
		// before '/': a sibling like "Main.wrf-copy.wrf" can lie between "Main.wrf" and
		// "Main.wrf/Sub.wrf". The range is therefore filtered segment by segment.
		// Appending a suffix to the sibling name gives an upper bound just past the last
		// descendant.
		RepositoryPath sameOrPotentialMatchHigherEnd =
				repositoryPaths.ceiling(directoryOrFile.getParent().resolve(
						directoryOrFile.getFileName() + "_END_OF_SEARCH_SCOPE", true));
		// Nothing sorts after the range, so everything from the query onward is searched.
		return (sameOrPotentialMatchHigherEnd == null ?
				repositoryPaths.tailSet(directoryOrFile, true) :
				repositoryPaths.subSet(directoryOrFile, true, sameOrPotentialMatchHigherEnd, false))
			.stream().filter(e -> e.startsWith(directoryOrFile));
	}

	public Optional<RepositoryPath>
	findRepositoryPath(RepositoryPath searchPath) {
		// The project root itself is never found.
		if (searchPath.getProjectSegments().isEmpty()) {
			return Optional.empty();
		}

		// An exact match, or else the first stored path below the query.
		RepositoryPath sameOrPotentialMatch = sameOrDescendants(searchPath).findFirst().orElse(null);
		// An exact stored match wins.
		if (searchPath.equals(sameOrPotentialMatch)) {
			return Optional.of(sameOrPotentialMatch);
		} else if (sameOrPotentialMatch == null) {
			return Optional.empty();
		}

		// The query may exist only as an implied folder. Walking up from its first stored
		// descendant returns the matching ancestor. For example, with only a/b/c.txt stored, a
		// query for a/b returns the parent built from that stored path.
		if (sameOrPotentialMatch.startsWith(searchPath)) {
			RepositoryPath parent = sameOrPotentialMatch.getParent();
			while (parent != null ) {
				if (searchPath.equals(parent) ) {
					return Optional.of(parent);
				}

				parent = parent.getParent();
			}
		}

		return Optional.empty();
	}

	public Optional<RepositoryPath>
	findProjectConfiguration(FileType fileType) {
		return findProjectConfiguration(fileType.name());
	}

	/**
	 * Looks for a file named after the project with the type as extension, directly under the
	 * project root. For project Orders and type wad that is Orders.wad, searched among INCLUDED
	 * paths only.
	 */
	public Optional<RepositoryPath>
	findProjectConfiguration(String fileType) {
		RepositoryPath projectConfigurationPath = getProjectRootRepositoryPath()
				.resolve(getName() + "." + fileType, false);

		return getAllFilesAndEmptyDirectories()
				.stream()
					.filter(e -> e.equals(projectConfigurationPath))
				.findFirst();
	}

	/**
	 * An empty membership set yields an empty list. Results keep the set's sort order.
	 */
	public List<RepositoryPath>
	getAllFilesAndEmptyDirectories(Set<RepositoryMembership> filterMembership) {
		return repositoryPaths
				.stream()
					.filter(e -> filterMembership.contains(
							e.getRepositoryMembership()))
				.collect(Collectors.toList());
	}

	public List<RepositoryPath> getAllFilesAndEmptyDirectories() {
		return getAllFilesAndEmptyDirectories(
				EnumSet.of(RepositoryMembership.INCLUDED));
	}

	/**
	 * A copy of the whole set, of every membership, in sort order.
	 */
	public List<RepositoryPath> getAllRepositoryMembershipPaths() {
		return new ArrayList<>(repositoryPaths);
	}

	/**
	 * @deprecated this method drops paths that are prefixes of other
	 *             paths. use getAllRepositoryMembershipPaths()
	 *             instead.
	 */
	@Deprecated
	public List<RepositoryPath> getAll() {
		// Orders paths case-insensitively by their project path string, so paths that differ only
		// in case collapse into one entry here.
		SortedSet<RepositoryPath> sortedPaths = new TreeSet<>((first, second)
				-> first.toProjectPathString()
					.compareToIgnoreCase(second.toProjectPathString()));

		sortedPaths.addAll(repositoryPaths);

		Iterator<RepositoryPath> iterator = sortedPaths.iterator();
		Set<RepositoryPath> nodes = new HashSet<>();
		RepositoryPath lastPath = null;

		while (iterator.hasNext()) {
			RepositoryPath path = iterator.next();
			// A path that is a prefix of another path is a folder and is removed, leaving only
			// leaves.
			if (lastPath != null && path.startsWith(lastPath)) {
				nodes.add(lastPath);
			}
			// Any stored ancestor is marked as well, even one that does not sort directly before
			// this path.
			RepositoryPath parent = path.getParent();
			while (parent != null) {
				if (sortedPaths.contains(parent)) {
					nodes.add(parent);
				}
				parent = parent.getParent();
			}
			lastPath = path;
		}

		// Removal waits until after the loop, because the loop iterates this set and its contains
		// checks need every entry present.
		sortedPaths.removeAll(nodes);
		return new ArrayList<>(sortedPaths);
	}

	/**
	 * Also true for folders implied only by descendants, regardless of membership.
	 */
	public boolean contains(RepositoryPath path) {
		return findRepositoryPath(path).isPresent();
	}

	public void add(RepositoryPath path) {
		if (!getRepository().equals(path.getRepository())
				|| !getName().equals(path.getProject())) {
			throw new IllegalArgumentException("Invalid repository path: " +
					"Repository or project do not match.");
		}
		// A path equal to a stored one under the set's ordering is ignored.
		repositoryPaths.add(path);
	}

	public void remove(RepositoryPath path) {
		repositoryPaths.remove(path);
	}

	/**
	 * Determines whether the specified element has private files or
	 * not. Only file types supporting virtual paths can have private
	 * sub-files.
	 * 
	 * @param path project/repository element to check
	 * @return whether element has private sub-files
	 */
	public boolean hasPrivateFiles(RepositoryPath path) {
		// The subtree result includes the path itself when stored, so more than one entry means at
		// least one sub-file. For example, Main.bpm with Main.bpm/Sub.bpm gives 2.
		return path.getFileType().supportsVirtualPath() &&
				getAllFilesAndEmptyDirectories(path).size() > 1;
	}

	public ProjectProperties getProjectProperties() {
		return properties;
	}

	/**
	 * Stored paths keep their old project name, so afterwards add and the lookups match only paths
	 * carrying the new name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public void setRepository(String repository) {
		this.repository = repository;
	}

	public UUID getProjectId() {
		return projectId;
	}

	/**
	 * Uses only the fields that equals compares: id, type, properties and paths. Name, repository,
	 * version and isLibrary are left out of both.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((projectId == null) ? 0 : projectId.hashCode());
		result = prime * result
				+ ((projectType == null) ? 0 : projectType.hashCode());
		result = prime * result
				+ ((properties == null) ? 0 : properties.hashCode());
		result = prime
				* result
				+ ((repositoryPaths == null) ? 0 : repositoryPaths.hashCode());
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
		Project other = (Project) obj;
		if (projectId == null) {
			if (other.projectId != null)
				return false;
		} else if (!projectId.equals(other.projectId))
			return false;
		// The project type is an enum compared by reference, and two null types count as equal.
		if (projectType != other.projectType)
			return false;
		if (properties == null) {
			if (other.properties != null)
				return false;
		} else if (!properties.equals(other.properties))
			return false;
		if (repositoryPaths == null) {
			if (other.repositoryPaths != null)
				return false;
		} else if (!repositoryPaths.equals(other.repositoryPaths))
			return false;
		return true;
	}

}
