/*
 * Extends MoveProjectRequest with one repository path, written as a Path element next to the
 * inherited Project and UpdateReferences elements.
 */
package de.lanritro.x4.server.shared.project.rest.beans;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "MoveProjectFileRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class MoveProjectFileRequest extends MoveProjectRequest {
	@XmlElement(name = "Path")
	private RepositoryPath path;

	public RepositoryPath getPath() {
		return path;
	}

	public void setPath(RepositoryPath path) {
		this.path = path;
	}

}
