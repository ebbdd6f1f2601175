/*
 * Maps one index entry by field to Id and Name elements. The equals and hashCode methods compare
 * both fields, so two entries match only when id and name agree, with nulls counting as equal.
 */
package de.lanritro.x4.server.shared.template.model;

import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Index entry of one project template: its GUID and its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProjectTemplateIndex {

	@XmlElement(name = "Id")
	private UUID id;

	@XmlElement(name = "Name")
	private String name;

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With both fields null the result runs 1, then 31*1+0 = 31, then 31*31+0 = 961.
		result = prime * result + ((this.id == null) ? 0 : this.id.hashCode());
		result = prime * result + ((this.name == null) ? 0 : this.name.hashCode());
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
		ProjectTemplateIndex other = (ProjectTemplateIndex) obj;
		if (this.id == null) {
			if (other.id != null)
				return false;
		} else if (!this.id.equals(other.id))
			return false;
		if (this.name == null) {
			if (other.name != null)
				return false;
		} else if (!this.name.equals(other.name))
			return false;
		return true;
	}

}
