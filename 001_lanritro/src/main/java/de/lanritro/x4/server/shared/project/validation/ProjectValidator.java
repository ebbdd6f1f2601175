package de.lanritro.x4.server.shared.project.validation;

import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.Project;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

/**
 * Permission checks for repository operations on a project; each method returns normally when the
 * operation is allowed and throws ProjectValidationException when it is refused.
 */
public interface ProjectValidator {

	/**
	 * Checks, whether it is allowed to include the given File to the given Project
	 * 
	 * @param project the target project
	 * @param filePath the file which should be included
	 * @throws ProjectValidationException
	 */
	void mayInclude(Project project, RepositoryPath filePath) throws ProjectValidationException;

	/**
	 * Checks, whether it is allowed to create the given File in the given Project
	 * @param project to create the file
	 * @param createdFilePath the path for the file to create
	 * @throws ProjectValidationException when validation fails
	 */
	void mayCreate(Project project, RepositoryPath createdFilePath) throws ProjectValidationException;

		/**
	 * Checks whether a file or directory at <code>path</code> inside 
	 * <code>project</code> may be deleted.
	 * 
	 * @param project The project containing a file at <code>path</code>.
	 * @param path Path of the file or directory to be deleted.
	 * @throws ProjectValidationException 
	 */
	void mayDelete(Project project, RepositoryPath path)
			throws ProjectValidationException;

	/**
	 * Checks whether a file or directory at <code>sourcePath</code> inside 
	 * <code>sourceProject</code> may be copied to <code>targetPath</code>
	 * inside <code>targetProject</code>.
	 * 
	 * @param sourceProject The project from which to copy <code>sourcePath</code>.
	 * @param sourcePath The file or directory to be copied.
	 * @param targetProject The project to copy to.
	 * @param targetPath The file or directory to copy to.
	 * @throws ProjectValidationException 
	 */
	void mayCopy(Project sourceProject, RepositoryPath sourcePath,
			Project targetProject, RepositoryPath targetPath) throws ProjectValidationException;

	/**
	 * Like {@link ProjectValidator#mayCopy(Project, RepositoryPath, Project, RepositoryPath)}
	 * and furthermore checks deletion rules on <code>sourcePath</code>.
	 * 
	 * @param sourceProject The project from which to move <code>sourcePath</code>.
	 * @param sourcePath The file or directory to be moved.
	 * @param targetProject The project to move to.
	 * @param targetPath The file or directory to move to.
	 * @throws ProjectValidationException 
	 */
	void mayMove(Project sourceProject, RepositoryPath sourcePath,
			Project targetProject, RepositoryPath targetPath)
			throws ProjectValidationException;

  /**
	 * Checks whether a file or directory at <code>sourcePath</code> inside 
	 * <code>project</code> may be renamed/changed.
	 * 
	 * @param project The project containing a file at <code>sourcePath</code>.
	 * @param sourcePath The file or directory to be renamed.
	 * @throws ProjectValidationException 
	 */
  void mayRename(Project project, RepositoryPath sourcePath) throws ProjectValidationException;

	/**
	 * Checks whether the given path in the given project is a project file (e.g. the wad-file)
	 * 
	 * @param sourceProject The project containing a file at <code>projectFile</code>.
	 * @param projectFile The file or directory to be checked.
	 * @return {@code true} if the file is a project file
	 * @throws ProjectValidationException 
	 */
    boolean isProjectFile(Project sourceProject, RepositoryPath projectFile) throws ProjectValidationException;
}
