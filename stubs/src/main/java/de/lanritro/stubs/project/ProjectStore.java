/*
 * Stands in for the integration server's set-up of the project store: it hands out the module
 * plug-in's read-only explorers first and the file-system explorer otherwise, and registers the
 * library's URL schemes. Not part of the product.
 */
package de.lanritro.stubs.project;

import de.lanritro.integration.repository.client.plugins.modules.ModulePlugin;
import de.lanritro.integration.urlhandlers.X4DBController;
import de.lanritro.x4.server.project.ProjectExplorer;
import de.lanritro.x4.server.project.ProjectExplorerProvider;

import java.nio.file.Paths;

/**
 * The {@link ProjectExplorerProvider} of the stand-in server.
 */
public class ProjectStore implements ProjectExplorerProvider {

	/** JDK property naming the packages that hold {@code <package>.<protocol>.Handler}. */
	private static final String HANDLER_PKGS = "java.protocol.handler.pkgs";
	private static final String URLHANDLERS = "de.lanritro.integration.urlhandlers";

	/**
	 * Sets this provider into {@link X4DBController#INSTANCE} and registers the URL schemes x4db,
	 * xstore, cryptstore, emptyxml, context and globalcontext; called by the server at start.
	 */
	public static void install() {
		X4DBController.INSTANCE.set(new ProjectStore());
		final String pkgs = System.getProperty(HANDLER_PKGS);
		if (pkgs == null || pkgs.isEmpty()) {
			System.setProperty(HANDLER_PKGS, URLHANDLERS);
		} else if (!pkgs.contains(URLHANDLERS)) {
			System.setProperty(HANDLER_PKGS, pkgs + "|" + URLHANDLERS);
		}
	}

	@Override
	public ProjectExplorer get(String repository, String project) {
		return ModulePlugin.INSTANCE.state.get().getProjectExplorer(Paths.get(repository, project))
				.orElseGet(() -> new FileSystemProjectExplorer(repository, project));
	}
}
