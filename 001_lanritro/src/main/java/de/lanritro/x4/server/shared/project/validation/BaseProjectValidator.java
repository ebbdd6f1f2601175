/*
 * Base for the project validators. It holds the project, its fixed folders as repository paths,
 * and a map from each project-file type to the one root file named after the project. mayCreate
 * requires project files to sit at the root under the project's name and any other path to lie
 * inside or above a fixed folder, then rejects reserved folder-name endings; subclasses call it
 * first and then add type rules. mayDelete refuses the project root, and mayRename refuses
 * project-file types and fixed folders. With the one-argument constructor both collections are
 * empty, so every path fails the folder check in mayCreate.
 */
package de.lanritro.x4.server.shared.project.validation;

import com.google.common.base.Enums;

import de.lanritro.x4.server.shared.exception.project.validation.NotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.RenameNotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.project.beans.PathSegments;
import de.lanritro.x4.server.shared.project.beans.Project;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class BaseProjectValidator extends BaseValidator {

    protected final Project project;
    /**
     * Built once in the constructor. It serves as the create whitelist and as the delete and
     * rename blacklist.
     */
    protected final Set<RepositoryPath> projectFolders;
    /**
     * Keyed by file type, so a project has at most one project file per type, named as the project
     * name, a dot and the type's string form.
     */
    protected final Map<FileType, RepositoryPath> projectFiles = new EnumMap<>(FileType.class);


    public BaseProjectValidator(Project project) {
        this(project, Collections.emptyList(), Collections.emptyList());
    }

    public BaseProjectValidator(Project project, List<Folder> projectFolders, List<FileType> projectFiles) {
        this.project = project;
        this.projectFolders = projectFolders.stream().map(this::toRepositoryPath).collect(Collectors.toSet());
        // Collectors.toMap throws IllegalStateException on duplicate keys, so listing the same
        // file type twice fails construction.
        this.projectFiles.putAll(projectFiles.stream()
                .collect(Collectors.toMap(f -> f, fileType -> new RepositoryPath(project.getRepository(), project.getName(), false, project.getName() + "." + fileType))));
    }

    @Override
    public Optional<RepositoryPath> mayCreate(RepositoryPath path) throws ProjectValidationException {
        // First rule: a project-file type below the root is rejected, for example Adapters/Foo.nad
        // in an adapter project.
        if (isProjectFileEnding(path) && !isRoot(path)) {
            throw new NotAllowedProjectValidationException("Project files are only allowed on the root.");
        }

        // Second rule: at the root the path must equal the generated project file, so Bar.nad in
        // project Foo fails.
        if (isProjectFileEnding(path) && !createProjectFile(path.getFileType()).equals(path)) {
            throw new NotAllowedProjectValidationException("Project files must have the same name as the project.");
        }

        // A non-project path passes only if it is inside a fixed folder or is an ancestor of one,
        // so a plain root file such as notes.txt fails. The prefix semantics come from
        // RepositoryPath.startsWith.
        if (!isProjectFileEnding(path) && !projectFolders.stream().anyMatch(e -> path.startsWith(e) || e.startsWith(path))) {
            throwNotAllowedInProjectRootException();
        } else {
            // Project files also reach this else branch, so the suffix check covers them too.
            if (path.getProjectSegments().stream().anyMatch(e -> e.endsWith(PathSegments.PATH_SUFFIX_VIRTUAL))) {
                throw new NotAllowedProjectValidationException("Folder names can not end with \".virtual\"");
            }
            // validFolderName lowercases the name, so a folder named X.WRF is rejected as well.
            if (path.isDirectory() && !validFolderName(path)) {
                throw new NotAllowedProjectValidationException("Folder names are not allowed to end with .wrf or .bpm");
            }
        }

        return Optional.empty();
    }

    @Override
    public void mayDelete(RepositoryPath path) throws ProjectValidationException {
        // An empty segment list denotes the project root itself.
        if (path.getProjectSegments().isEmpty()) {
            throw new ProjectValidationException("The root of a project cannot be deleted");
        }
    }

    @Override
    public void mayRename(RepositoryPath sourcePath) throws RenameNotAllowedProjectValidationException {
        // EnumSet.copyOf throws on an empty collection that is not an EnumSet, and this guard
        // avoids that.
        if (!projectFiles.isEmpty()) {
            // Any file of a project-file type is blocked, not only the root project file itself.
            renameNotAllowedForFileTypes(sourcePath, EnumSet.copyOf(projectFiles.keySet()));
        }

        // Only the exact fixed folders are blocked here; their contents and their parents may be
        // renamed.
        if (projectFolders.contains(sourcePath)) {
            throw new RenameNotAllowedProjectValidationException("Rename of project structure is not allowed");
        }
    }

    public boolean isProjectFile(RepositoryPath path) {
        return isProjectFileEnding(path) && createProjectFile(path.getFileType()).equals(path);
    }

    @Override
    protected RepositoryPath toRepositoryPath(Folder folder) {
        return new RepositoryPath(project.getRepository(), project.getName(), true, folder.getFolderParts());
    }

    protected boolean isRoot(RepositoryPath path) {
        // Zero segments is the root itself and one segment is a direct child, and both count as
        // root.
        return path.getProjectSegments().size() <= 1;
    }

    protected boolean isInvalidDefaultProjectPath(RepositoryPath path, FileType fileType, FileType... others) {
        final FileType pathFileType = path.getFileType();
        // True when the path has one of the given types but is not that type's project file, for
        // example a pld file with a name other than the project's.
        return Stream.concat(Stream.of(fileType), Stream.of(others)).anyMatch(f -> pathFileType == f && !createProjectFile(f).equals(path));
    }

    protected RepositoryPath createProjectFile(FileType fileEnding) {
        return new RepositoryPath(project.getRepository(), project.getName(), false, project.getName() + "." + fileEnding.toString());
    }

    protected void throwNotAllowedInProjectRootException() throws NotAllowedProjectValidationException {
        throw new NotAllowedProjectValidationException("Files other than the project files and folders are not allowed in the project root.");
    }

    protected void throwNotAllowedToDeleteProjectFileException() throws NotAllowedProjectValidationException {
        throw new NotAllowedProjectValidationException("Project file cannot be deleted.");
    }

    protected void throwRenameNotAllowedException(RepositoryPath pathToTest) throws RenameNotAllowedProjectValidationException {
        throw new RenameNotAllowedProjectValidationException("Rename of file " + pathToTest.getFileName() + " is not allowed");
    }

    private void renameNotAllowedForFileTypes(RepositoryPath pathToTest, Set<FileType> renameForbiddenFileTypes) throws RenameNotAllowedProjectValidationException {
        if (!pathToTest.isFolder()) {
            // The lowercased ending is matched to an enum constant by name, and an ending with no
            // matching constant yields empty and is never blocked.
            Optional<FileType> fileType = Enums.getIfPresent(FileType.class, pathToTest.getFileEnding().toLowerCase()).toJavaUtil();

            if (fileType.isPresent() && renameForbiddenFileTypes.contains(fileType.get())) {
                throwRenameNotAllowedException(pathToTest);
            }
        }
    }

    private boolean isProjectFileEnding(RepositoryPath path) {
        // The path is compared by its derived file type, not by its name.
        return projectFiles.keySet().stream().anyMatch(path.getFileType()::equals);
    }

    private boolean validFolderName(RepositoryPath path) {
        return !path.getFileName().toLowerCase().endsWith(".wrf") && !path.getFileName().toLowerCase().endsWith(".bpm");
    }
}
