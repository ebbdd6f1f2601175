/*
 * Kinds of project that ProjectDescription.getProjectType can report.
 */
package de.lanritro.x4.server.shared.project.beans;

public enum ProjectType {
	ESB,
	WEBAPP,	
	BPM,
	ADAPTER,
	TEST,
	PORTAL,
	LEGACY_ESB,
	LEGACY_BPM,
}
