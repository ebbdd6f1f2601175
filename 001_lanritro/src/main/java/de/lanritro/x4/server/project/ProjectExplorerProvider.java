package de.lanritro.x4.server.project;

/**
 * Hands out the {@link ProjectExplorer} of a project; set into X4DBController by the server.
 */
public interface ProjectExplorerProvider {

	/**
	 * Both repository and project are needed to pick the explorer handed out.
	 */
	public ProjectExplorer get(String repository, String project);

}
