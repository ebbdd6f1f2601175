/*
 * JAXB root element wrapping a list of groups, bound by field so the list is marshalled directly.
 */
package de.lanritro.x4.server.shared.perm.rest;

import de.lanritro.x4.auth.api.Group;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class GroupsResponse {

	private List<Group> groups;

	/**
	 * Starts with an empty ArrayList, while the other constructor stores the given list itself
	 * without copying it.
	 */
	public GroupsResponse() {
		this(new ArrayList<>());
	}
	
	public GroupsResponse(final List<Group> groups) {
		this.groups = groups;
	}

	public List<Group> getGroups() {
		return groups;
	}
}
