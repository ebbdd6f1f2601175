/*
 * Kinds of module, each stating whether placing it needs a user id, a project name, or both.
 */
package de.lanritro.integration.repository.client.plugins.modules;

import de.lanritro.Copyright;

@Copyright("Copyright by Example Corp. All rights reserved.")
public enum ModuleType {
	USER(true, false),
	GLOBAL(false, true),
	LOCAL(true, true);
	
	private final boolean user, project;
	
	ModuleType (boolean user, boolean project) {
		this.user = user;
		this.project = project;
	}
	
	public boolean requiresUser() {
		return user;
	}
		
	public boolean requiresProject() {
		return project;
	}
}
