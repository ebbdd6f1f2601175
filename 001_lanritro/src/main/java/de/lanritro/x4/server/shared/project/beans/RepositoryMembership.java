/*
 * Membership states of a repository path; only INCLUDED triggers segment validation.
 */
package de.lanritro.x4.server.shared.project.beans;

public enum RepositoryMembership {
	EXCLUDED,
	INCLUDED,
	UNKNOWN,
	DELETED;
}
