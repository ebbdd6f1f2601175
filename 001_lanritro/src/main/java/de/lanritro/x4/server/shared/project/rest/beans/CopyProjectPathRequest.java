/*
 * Extends CopyProjectRequest with a single repository path, written as a Path element.
 */
package de.lanritro.x4.server.shared.project.rest.beans;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "CopyProjectPathRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class CopyProjectPathRequest extends CopyProjectRequest {
	/**
	 * Stays null when the XML has no Path element.
	 */
	@XmlElement(name = "Path")
	private RepositoryPath path;

	public RepositoryPath getPath() {
		return path;
	}

	public void setPath(RepositoryPath path) {
		this.path = path;
	}
}
