/*
 * Request body naming one project and the repository paths to clean in it, serialized under a
 * CleanProjectRequest root with a Paths wrapper around Path elements.
 */
package de.lanritro.x4.server.shared.project.rest.beans;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "CleanProjectRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class CleanProjectRequest {
	@XmlElement(name = "Project")
	private String project;
	/**
	 * Starts as an empty list, so a request without paths yields an empty list. The two-argument
	 * constructor and the setter store the given list itself, which may be null.
	 */
	@XmlElement(name = "Path")
	@XmlElementWrapper(name="Paths")
	private List<RepositoryPath> paths = new ArrayList<>();

	public CleanProjectRequest() {
	}

	public CleanProjectRequest(String project, List<RepositoryPath> paths) {
		this.project = project;
		this.paths = paths;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public List<RepositoryPath> getPaths() {
		return paths;
	}

	public void setPaths(List<RepositoryPath> paths) {
		this.paths = paths;
	}
}
