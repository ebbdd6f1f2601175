/*
 * Request body carrying a list of repository paths, each written as a Path element inside a Paths
 * wrapper.
 */
package de.lanritro.x4.server.shared.project.rest.beans;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DeleteProjectRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class DeleteProjectRequest {
	/**
	 * Has no initial value, so the getter returns null rather than an empty list when the request
	 * has no Paths element.
	 */
	@XmlElement(name="Path")
	@XmlElementWrapper(name="Paths")
	private List<RepositoryPath> deleteWebServiceReferences;

	public List<RepositoryPath> getDeleteWebServiceReferences() {
		return deleteWebServiceReferences;
	}

	public void setDeleteWebServiceReferences(List<RepositoryPath> deleteWebServiceReferences) {
		this.deleteWebServiceReferences = deleteWebServiceReferences;
	}
}
