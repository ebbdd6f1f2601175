/*
 * Exposes one module archive at a fixed user and project mount point. Entry names are the request
 * path minus its first two segments, and the mount point is built once in the constructor as
 * userId/project/.
 */
package de.lanritro.integration.repository.client.plugins.modules;

import de.lanritro.Copyright;

import java.nio.file.Path;

@Copyright("Copyright by Example Corp. All rights reserved.")
public class LocalModule extends ModuleLoader {
	private final String mountpoint;
    private final String projectName;
private final String repository;

	public LocalModule(ModuleHandler module, String userId, String project) {
		super(module);
		this.mountpoint = userId+"/"+project+"/";
		this.projectName = project;
		this.repository = userId;
	}
	
	@Override
	protected String calculatePathForJar(Path path) {
		return path.getNameCount()>2 ? path.subpath(2, path.getNameCount()).toString() : "";
	}
	
	@Override
	protected String calculateMountpoint(Path path) {
		// The path argument is ignored; every path maps to the same mount point.
		return mountpoint;
	}

    @Override
    public String getProjectName() {
        return projectName;
    }
}
