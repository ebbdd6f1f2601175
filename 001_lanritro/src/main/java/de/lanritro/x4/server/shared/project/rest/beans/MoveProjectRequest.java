/*
 * Request body naming a project and whether references are to be updated, serialized under a
 * MoveProjectRequest root. MoveProjectFileRequest extends it with a path.
 */
package de.lanritro.x4.server.shared.project.rest.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "MoveProjectRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class MoveProjectRequest {
	@XmlElement(name = "Project")
	private String project;
	/**
	 * A primitive flag, so a missing UpdateReferences element means false.
	 */
	@XmlElement(name = "UpdateReferences")
	private boolean updateReferences;

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public boolean isUpdateReferences() {
		return updateReferences;
	}

	public void setUpdateReferences(boolean updateReferences) {
		this.updateReferences = updateReferences;
	}
}
