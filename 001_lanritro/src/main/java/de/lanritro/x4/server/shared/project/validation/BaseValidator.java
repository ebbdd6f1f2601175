/*
 * Abstract root of the validators. It declares the create, delete and rename checks and a
 * conversion from folder to path, and it supplies helpers that throw
 * NotAllowedProjectValidationException when a path's file type is outside an allow list or inside
 * a deny list. The folder variants convert the Folder through the subclass's toRepositoryPath and
 * test only paths beneath it, so unrelated paths pass silently. Each helper takes one type plus
 * varargs, so its list is never empty.
 */
package de.lanritro.x4.server.shared.project.validation;

import de.lanritro.x4.server.shared.exception.project.validation.NotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.RenameNotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public abstract class BaseValidator {

    /**
     * Every implementation here returns an empty Optional and signals refusal by throwing.
     */
    public abstract Optional<RepositoryPath> mayCreate(RepositoryPath path) throws ProjectValidationException;

    public abstract void mayDelete(RepositoryPath path) throws ProjectValidationException;

    public abstract void mayRename(RepositoryPath path) throws RenameNotAllowedProjectValidationException;

    protected abstract RepositoryPath toRepositoryPath(Folder folder);

    protected void allowedFileTypes(RepositoryPath pathToTest, FileType allowedFileType, FileType... otherAllowedFileTypes) throws NotAllowedProjectValidationException {
        FileType currentFileType = pathToTest.getFileType();
        List<FileType> allowedFileTypes = toFileTypeList(allowedFileType, otherAllowedFileTypes);
        if (!allowedFileTypes.stream().anyMatch(currentFileType::equals)) {
            // The message names every allowed type, joined by commas without spaces.
            throw new NotAllowedProjectValidationException("Only the following file types are allowed: " + allowedFileTypes.stream().map(Enum::toString).collect(Collectors.joining(",")));
        }
    }

    protected void notAllowedFileTypes(RepositoryPath pathToTest, FileType notAllowedFileType, FileType... otherNotAllowedFileTypes) throws NotAllowedProjectValidationException {
        FileType currentFileType = pathToTest.getFileType();
        List<FileType> notAllowedFileTypes = toFileTypeList(notAllowedFileType, otherNotAllowedFileTypes);
        if (notAllowedFileTypes.stream().anyMatch(currentFileType::equals)) {
            throw new NotAllowedProjectValidationException("The following file types are not allowed: " + notAllowedFileTypes.stream().map(Enum::toString).collect(Collectors.joining(",")));
        }
    }

    protected void allowedFileTypesInFolder(RepositoryPath pathToTest, Folder folder, FileType allowedFileType, FileType... otherAllowedFileTypes) throws NotAllowedProjectValidationException {
        // Paths outside the folder return without any check, so each call constrains only its own
        // subtree, and a nested path can be constrained by several calls.
        if (pathToTest.startsWith(toRepositoryPath(folder))) {
            allowedFileTypes(pathToTest, allowedFileType, otherAllowedFileTypes);
        }
    }

    protected void notAllowedFileTypesInFolder(RepositoryPath pathToTest, Folder folder, FileType notAllowedFileType, FileType... otherNotAllowedFileTypes) throws NotAllowedProjectValidationException {
        if (pathToTest.startsWith(toRepositoryPath(folder))) {
            notAllowedFileTypes(pathToTest, notAllowedFileType, otherNotAllowedFileTypes);
        }
    }

    private List<FileType> toFileTypeList(FileType allowedFileType, FileType... otherAllowedFileTypes) {
        List<FileType> allowedFileTypes = new ArrayList<>();
        allowedFileTypes.add(allowedFileType);
        // An explicit null array is tolerated; with no varargs Java passes an empty array instead.
        if (otherAllowedFileTypes != null) {
            allowedFileTypes.addAll(Arrays.asList(otherAllowedFileTypes));
        }
        return allowedFileTypes;
    }
}
