/*
 * Request body for creating a project, holding the project type and a template identifier as
 * ProjectType and TemplateId elements.
 */
package de.lanritro.x4.server.shared.project.rest.beans;

import de.lanritro.x4.server.shared.project.beans.ProjectType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "CreateProjectRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class CreateProjectRequest {
	/**
	 * Neither field has a default, so each stays null when its element is missing.
	 */
	@XmlElement(name = "ProjectType")
	private ProjectType projectType;
	@XmlElement(name = "TemplateId")
	private String templateId;

	public ProjectType getProjectType() {
		return projectType;
	}

	public void setProjectType(ProjectType projectType) {
		this.projectType = projectType;
	}

	public String getTemplateId() {
		return templateId;
	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}
}
