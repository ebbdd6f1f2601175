/*
 * Every ProjectValidator check has an empty body, so include, create, delete, rename, copy and
 * move requests never throw and always pass, and isProjectFile answers false for every path. The
 * class keeps no state and is reached through one shared instance.
 */
package de.lanritro.x4.server.shared.project.validation;

import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.Project;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

/**
 * Creates a NoOp-Implementation of the Validator, which allows everything
 */
public class NoopProjectValidator implements ProjectValidator {

    /**
     * This is the only instance, because the private constructor below blocks creating others from
     * outside the class.
     */
    public static final NoopProjectValidator INSTANCE = new NoopProjectValidator();
    
    private NoopProjectValidator(){
    }
    
    @Override
    public void mayInclude(Project project, RepositoryPath filePath) throws ProjectValidationException {
    }

    @Override
    public void mayCreate(Project targetProject, RepositoryPath createdFilePath) throws ProjectValidationException {
    }

    @Override
    public void mayDelete(Project project, RepositoryPath deletedPath) throws ProjectValidationException {
    }

    @Override
    public void mayRename(Project project, RepositoryPath sourcePath) throws ProjectValidationException {
    }

    @Override
    public void mayCopy(Project sourceProject, RepositoryPath sourcePath, Project targetProject, RepositoryPath targetPath) throws ProjectValidationException {
    }

    @Override
    public void mayMove(Project sourceProject, RepositoryPath sourcePath, Project targetProject, RepositoryPath targetPath) throws ProjectValidationException {
    }

    @Override
    public boolean isProjectFile(Project project, RepositoryPath renamePath) throws ProjectValidationException {
        // No path counts as a project file, whatever the project.
        return false;
    }
}
