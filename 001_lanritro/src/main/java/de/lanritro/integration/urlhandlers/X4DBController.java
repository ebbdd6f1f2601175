/*
 * Holds one shared, swappable ProjectExplorerProvider and looks up explorers through it by
 * repository and project.
 */
package de.lanritro.integration.urlhandlers;

import de.lanritro.x4.server.project.ProjectExplorer;
import de.lanritro.x4.server.project.ProjectExplorerProvider;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Provides injected {@link ProjectExplorer} instances.
 */
public final class X4DBController {

	/**
	 * Must be set before get is called, because get reads its current value without a null check.
	 */
	public static final AtomicReference<ProjectExplorerProvider> INSTANCE = new AtomicReference<ProjectExplorerProvider>();

	private X4DBController() {
	}

	public static ProjectExplorer get(final String repository,
			final String project) {
		// Reads the provider on every call, so a later set takes effect immediately.
		return INSTANCE.get().get(repository, project);
	}

}
