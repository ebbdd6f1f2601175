package de.lanritro.integration.repository.client.plugins.modules;

import de.lanritro.Copyright;

import java.nio.file.Path;

@Copyright("Copyright by Example Corp. All rights reserved.")
public class GlobalModule extends ModuleLoader {
	private final String suffix;
    private final String projectName;

    public GlobalModule(ModuleHandler module, String project) {
		super(module);
		this.suffix = "/" + project + "/";
		this.projectName = project;
	}
	
	@Override
	protected String calculatePathForJar(Path path) {
		// Strips the first two segments (mount and project); for a/b/c/d/file
		// this gives c/d/file, and paths of two segments or fewer give "".
		return path.getNameCount()>2 ? path.subpath(2, path.getNameCount()).toString() : "";
	}
	
	@Override
	protected String calculateMountpoint(Path path) {
		// With project p and path a/b/c this yields a/p/, whatever the second segment is.
		return path.subpath(0, 1).getFileName().toString()+suffix;
	}

    @Override
    public String getProjectName() {
        return projectName;
    }
}
