/*
 * A JAXB bean for one validation problem, bound by field to the Description and Type elements.
 * Equality and hash code combine both fields, and null is treated as a value of its own.
 */
package de.lanritro.x4.server.shared.problem.rest.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A problem found by a model validator. Validators collect them in sets, so equal description and
 * type count as one problem.
 */
@XmlRootElement(name = "ProblemDescription")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProblemDescription {

	public enum Type {
		ERROR,
		WARNING
	}

	@XmlElement(name = "Description")
	private String description;
	@XmlElement(name = "Type")
	private Type type;

	/**
	 * For JAXB.
	 */
	ProblemDescription() {
	}

	/**
	 * No checks: a null description or type is stored as given.
	 */
	public ProblemDescription(String description, Type type) {
		this.description = description;
		this.type = type;
	}

	@Override
	public int hashCode() {
		// Example: description "x" with type null gives 31*(31*1+120)+0 = 4681, since
		// "x".hashCode() is 120.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((description == null) ? 0 : description.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProblemDescription other = (ProblemDescription) obj;
		if (description == null) {
			if (other.description != null)
				return false;
		} else if (!description.equals(other.description))
			return false;
		// Enum constants are singletons, so == is enough, and two null types count as equal.
		return type == other.type;
	}

}
