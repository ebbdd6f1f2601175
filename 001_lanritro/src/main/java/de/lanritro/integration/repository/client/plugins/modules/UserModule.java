/*
 * Exposes a user's part of a zip-backed module as read-only projects, each project named by the
 * first path segment of the archive entries. getProjectNames collects those names, and
 * getProjectExplorer hands out one UserModuleProjectExplorer per project. Each explorer puts its
 * project's segments in front of incoming paths and passes read, exists and last-modified lookups
 * to the enclosing module. It strips the leading segment from listed content, and its write,
 * create, delete, move and copy methods throw UnsupportedOperationException.
 */
package de.lanritro.integration.repository.client.plugins.modules;

import de.lanritro.Copyright;
import de.lanritro.x4.server.exceptions.ProjectException;
import de.lanritro.x4.server.project.ProjectExplorer;
import de.lanritro.x4.server.project.ProjectPath;

import java.io.InputStream;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.lingala.zip4j.model.FileHeader;

@Copyright("Copyright by Example Vendor Inc. All rights reserved.")
public class UserModule extends ModuleLoader {
    /**
     * Holds the constructor's user with a trailing slash ("u" gives "u/"); this form is what
     * calculateMountpoint returns.
     */
    private final String user;
    private final String repository;

    public UserModule(ModuleHandler moduleHandler, String user) {
        super(moduleHandler);
        this.user = user + "/";
        this.repository = user;
    }

    public String getRepository() {
        return repository;
    }

    @Override
    protected String calculatePathForJar(Path path) {
        // Drops the first segment (the user), so "u/p/a/x.xml" gives "p/a/x.xml"; a path with
        // fewer than two names throws IllegalArgumentException.
        return path.subpath(1, path.getNameCount()).toString();
    }

    @Override
    protected String calculateMountpoint(Path path) {
        return user;
    }

    @Override
    public String getProjectName() {
        throw new UnsupportedOperationException("User module has no project name.");
    }

    public ProjectExplorer getProjectExplorer(String projectName) {
        return new UserModuleProjectExplorer(projectName);
    }

    /**
     * Takes the first non-empty segment of each header file name and keeps one copy of each in
     * encounter order, so "p1/a.xml", "p1\\b.xml" and "p2/c.xml" give [p1, p2].
     */
    public List<String> getProjectNames() {
        return module.getAllHeaderFiles().stream().map(this::getProjectName).distinct().collect(Collectors.toList());
    }

    private String getProjectName(FileHeader fileHeader) {
        return toPathSegments(fileHeader).get(0);
    }

    /**
     * Splits on both forward and back slashes and drops blank segments, so "/p/a.xml" gives [p,
     * a.xml]; a name made only of separators gives an empty list, and getProjectName then throws
     * IndexOutOfBoundsException.
     */
    private List<String> toPathSegments(FileHeader fileHeader) {
        return Arrays.asList(fileHeader.getFileName().split("[/\\\\]")).stream().filter(s -> !s.trim().isEmpty())
                .collect(Collectors.toList());
    }

    private class UserModuleProjectExplorer implements ProjectExplorer {

        /**
         * Directory path built from the project name; it is the prefix toUserModuleProjectPath
         * adds and the filter getProjectContent applies.
         */
        private final ProjectPath projectPath;

        public UserModuleProjectExplorer(String projectName) {
            projectPath = new ProjectPath(true, projectName);
        }

        @Override
        public String getProjectName() {
            return projectPath.getFileName();
        }

        @Override
        public LocalDateTime getLastModifiedTime(ProjectPath path) throws ProjectException {
            return UserModule.this.getLastModifiedTime(toUserModuleProjectPath(path));
        }

        @Override
        public InputStream read(ProjectPath path) throws ProjectException {
            return UserModule.this.read(toUserModuleProjectPath(path));
        }

        @Override
        public List<ProjectPath> getProjectContent() throws ProjectException {
            // Lists the whole module's content, keeps entries that start with this project's path
            // and drops the first segment of each, so "p/a/x.xml" comes back as "a/x.xml" with its
            // directory flag kept.
            return UserModule.this.getProjectContent().stream()
                    .filter(path -> path.startsWith(projectPath))
                    .map(path ->
                            new ProjectPath(path.isDirectory(), path.getProjectSegments().subList(1, path.getProjectSegments().size())))
                    .collect(Collectors.toList());
        }

        @Override
        public void write(ProjectPath path, InputStream projectFile) throws ProjectException {
            // not supported
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean exists(ProjectPath path) {
            return UserModule.this.exists(toUserModuleProjectPath(path));
        }

        @Override
        public void create(ProjectPath path) throws ProjectException {
            // not supported
            throw new UnsupportedOperationException();
        }

        @Override
        public void delete(ProjectPath path) throws ProjectException {
            // not supported
            throw new UnsupportedOperationException();
        }

        @Override
        public void move(ProjectPath oldPath, ProjectPath newPath) throws ProjectException {
            // not supported
            throw new UnsupportedOperationException();
        }

        @Override
        public void copy(ProjectPath sourcePath, ProjectPath targetPath) throws ProjectException {
            // not supported
            throw new UnsupportedOperationException();
        }

        /**
         * The project's segments go first and the caller's after, so "a/x.xml" in project p
         * becomes "p/a/x.xml"; the directory flag comes from the caller's path.
         */
        private ProjectPath toUserModuleProjectPath(ProjectPath path) {
            List<String> pathSegments = new ArrayList<>();
            pathSegments.addAll(projectPath.getProjectSegments());
            pathSegments.addAll(path.getProjectSegments());
            return new ProjectPath(path.isDirectory(), pathSegments);
        }
    }
}
