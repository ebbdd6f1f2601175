/*
 * Request for the references of one repository path, with a type that selects used or unused
 * references.
 */
package de.lanritro.x4.server.shared.project.rest.beans;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "FindReferencesRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class FindReferencesRequest {
	public static enum ReferenceType {
		USED,
		UNUSED;
	}
	@XmlElement(name="Path")
	private RepositoryPath path;
	/**
	 * The element is optional; when it is absent, the type stays USED.
	 */
	@XmlElement(name="Type", required=false)
	private ReferenceType type = ReferenceType.USED;

	public RepositoryPath getPath() {
		return path;
	}

	public void setPath(RepositoryPath path) {
		this.path = path;
	}

	public ReferenceType getType() {
		return type;
	}

	public void setType(ReferenceType type) {
		this.type = type;
	}
}
