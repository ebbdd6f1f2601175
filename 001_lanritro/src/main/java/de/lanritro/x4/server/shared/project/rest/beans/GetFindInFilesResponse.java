/*
 * Response listing repository paths, each written as a RepositoryPath element directly under the
 * root with no wrapper.
 */
package de.lanritro.x4.server.shared.project.rest.beans;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="GetFindInFilesResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class GetFindInFilesResponse {
	/**
	 * Defaults to an empty list. The list-taking constructor and the setter store their argument
	 * as given.
	 */
	@XmlElement(name = "RepositoryPath")
	private List<RepositoryPath> paths = new ArrayList<>();

	public GetFindInFilesResponse() {
	}

	public GetFindInFilesResponse(List<RepositoryPath> paths) {
		this.paths = paths;
	}

	public List<RepositoryPath> getPaths() {
		return paths;
	}

	public void setPaths(List<RepositoryPath> paths) {
		this.paths = paths;
	}
}
