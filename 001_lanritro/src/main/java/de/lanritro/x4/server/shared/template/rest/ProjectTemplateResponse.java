/*
 * JAXB response body listing ProjectTemplateIndex entries as repeated sibling elements under a
 * ProjectTemplateResponse root.
 */
package de.lanritro.x4.server.shared.template.rest;

import de.lanritro.x4.server.shared.template.model.ProjectTemplateIndex;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ProjectTemplateResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectTemplateResponse {

	@XmlElement(name = "ProjectTemplateIndex")
	private List<ProjectTemplateIndex> projectTemplateIndex;
	
	/**
	 * JAXB needs this no-arg constructor; the list then stays null until set, unlike the eagerly
	 * initialised list in ProjectTemplates.
	 */
	public ProjectTemplateResponse(){
		
	}
	
	/**
	 * Stores the caller's list reference as given.
	 */
	public ProjectTemplateResponse(List<ProjectTemplateIndex> projectTemplateIndex){
		this.projectTemplateIndex = projectTemplateIndex;
	}

	public List<ProjectTemplateIndex> getProjectTemplateIndex() {
		return projectTemplateIndex;
	}

	public void setProjectTemplateIndex(List<ProjectTemplateIndex> projectTemplateIndex) {
		this.projectTemplateIndex = projectTemplateIndex;
	}
	
	

}
