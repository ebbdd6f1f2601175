/*
 * JAXB root bean that wraps a list of ProjectTemplateIndex entries, with value equality based only
 * on that list.
 */
package de.lanritro.x4.server.shared.template.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ProjectTemplates")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectTemplates{

	/**
	 * Starts empty; each entry becomes a sibling ProjectTemplateIndex element, with no wrapper
	 * element around them.
	 */
	@XmlElement(name = "ProjectTemplateIndex")
	List<ProjectTemplateIndex> projectTemplatesIndex = new ArrayList<>();

	public List<ProjectTemplateIndex> getProjectTemplatesIndex() {
		return this.projectTemplatesIndex;
	}

	public void setProjectTemplatesIndex(List<ProjectTemplateIndex> projectTemplatesIndex) {
		this.projectTemplatesIndex = projectTemplatesIndex;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null list gives 31*1+0 = 31; an empty list gives 31*1+1 = 32, since an empty List
		// hashes to 1.
		result = prime * result + ((this.projectTemplatesIndex == null) ? 0 : this.projectTemplatesIndex.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		ProjectTemplates other = (ProjectTemplates) obj;
		// Delegates to List.equals, so two instances match only with the same elements in the same
		// order; null equals only null.
		if (this.projectTemplatesIndex == null) {
			if (other.projectTemplatesIndex != null)
				return false;
		} else if (!this.projectTemplatesIndex.equals(other.projectTemplatesIndex))
			return false;
		return true;
	}


}
