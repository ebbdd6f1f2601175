/*
 * Base for views that map a file system style Path onto entry names inside one ModuleHandler
 * archive. Subclasses supply calculatePathForJar, which turns a Path into an entry name, and
 * calculateMountpoint. The Path-based methods translate the path and delegate to the handler. The
 * ProjectExplorer methods pass ProjectPath values to the handler unchanged, so writes and other
 * changes hit the handler's unsupported operations.
 */
package de.lanritro.integration.repository.client.plugins.modules;

import de.lanritro.Copyright;
import de.lanritro.x4.server.exceptions.ProjectException;
import de.lanritro.x4.server.project.ProjectExplorer;
import de.lanritro.x4.server.project.ProjectPath;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import net.lingala.zip4j.model.FileHeader;

@Copyright("Copyright by Example Corp. All rights reserved.")
public abstract class ModuleLoader implements ProjectExplorer {
	public final ModuleHandler module;
	
	public ModuleLoader(ModuleHandler module) {
		super();
		this.module = module;
	}
	
	/**
	 * Must return the entry name inside the archive for a Path; the shown subclasses return an
	 * empty string when the path has two segments or fewer.
	 */
	protected abstract String calculatePathForJar(Path path);
	protected abstract String calculateMountpoint(Path path);
	
	public InputStream selectBinary(Path path) throws IOException {
        // Handler failures, including a missing entry or a refused encrypted entry, surface here
        // as IOException.
        return module.selectBinary(calculatePathForJar(path));
	}
    
    public LocalDateTime lastModified(Path path) throws IOException {
        return module.lastModified(calculatePathForJar(path));
    }
    
    public boolean existsFolder(Path path) {
        // An empty mapped path is the module root.
        return module.existsFolder(calculatePathForJar(path));
    }
    
    public boolean existsFile(Path path) {
        return module.existsFile(calculatePathForJar(path));
    }
    
    public List<String> listFolders(Path path){
        return module.listFolders(calculatePathForJar(path));
    }
    
    public List<String> listFiles(Path path){
        return module.listFiles(calculatePathForJar(path));
    }
    
    public void close() throws IOException {
    	module.close();
    }
	
    public boolean isSealed() {
        return module.isSealed();
    }

    public long getNumberOfProcesses() {
		return module.getNumberOfProcesses();
	}
    @Override
    public List<ProjectPath> getProjectContent() throws ProjectException {
        // Lists only file entries, each split into segments and marked as not a directory.
        return module.getAllHeaderFiles().stream().map(this::toProjectPath).collect(Collectors.toList());
    }
    @Override
    public LocalDateTime getLastModifiedTime(ProjectPath path) throws ProjectException {
        return module.getLastModifiedTime(path);
    }

    @Override
    public InputStream read(ProjectPath path) throws ProjectException {
        return module.read(path);
    }

    @Override
    public void write(ProjectPath path, InputStream inputStream) throws ProjectException {
        module.write(path, inputStream);
    }

    @Override
    public boolean exists(ProjectPath path) {
       // Unlike existsFile(Path), no path translation happens, so the ProjectPath must already
       // name an archive entry.
       return module.exists(path);
    }

    @Override
    public void create(ProjectPath path) throws ProjectException {
        module.create(path);
    }

    @Override
    public void delete(ProjectPath path) throws ProjectException {
        module.delete(path);
    }

    @Override
    public void move(ProjectPath sourcePath, ProjectPath targetPath) throws ProjectException {
        module.move(sourcePath, targetPath);
    }

    @Override
    public void copy(ProjectPath sourcePath, ProjectPath targetPath) throws ProjectException {
        module.copy(sourcePath, targetPath);
    }
    
    protected ProjectPath toProjectPath(FileHeader fileHeader) {
        // The regex splits on both forward and backward slashes, so a\b/c becomes the segments a,
        // b and c.
        return new ProjectPath(false, fileHeader.getFileName().split("[/\\\\]"));
    }

}
