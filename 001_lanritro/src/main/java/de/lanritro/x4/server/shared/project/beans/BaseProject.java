package de.lanritro.x4.server.shared.project.beans;

import java.util.NavigableSet;
import java.util.TreeSet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Common part of every project element in ProjectDescription: the sorted set of project paths.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class BaseProject {
	/**
	 * Kept sorted, so ProjectDescription can find a path and its descendants with ceiling.
	 */
	@XmlElement(name = "Path")
	private NavigableSet<ProjectDescriptionPath> paths = new TreeSet<>();

	/**
	 * Returns the live set, so additions and removals change this project directly.
	 */
	public NavigableSet<ProjectDescriptionPath> getPaths() {
		return paths;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only paths takes part, matching equals; sets with the same elements give the same hash.
		result = prime * result + ((paths == null) ? 0 : paths.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(obj == null)
			return false;
		// Exact class match, so a BPMProject never equals an ESBProject that has the same paths.
		if(getClass() != obj.getClass())
			return false;
		BaseProject other = (BaseProject)obj;
		if(paths == null) {
			if(other.paths != null)
				return false;
		}
		else if(!paths.equals(other.paths))
			return false;
		return true;
	}
}
