package de.lanritro.x4.server.shared.project.validation;

import de.lanritro.x4.server.shared.exception.project.validation.AlreadyExistsProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.NotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.RenameNotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.WithinOutdatedProjectValidationException;
import de.lanritro.x4.server.shared.project.RepositoryPaths;
import de.lanritro.x4.server.shared.project.beans.Project;
import de.lanritro.x4.server.shared.project.beans.RepositoryMembership;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;
import de.lanritro.x4.server.shared.project.beans.Version;
import de.lanritro.x4.server.shared.project.validation.subfile.SubfileValidatorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Runs the version and path checks, then hands the decision to the validator of the project root
 * or of the parent file.
 */
public class ProjectValidatorImpl implements ProjectValidator {

	/**
	 * Checks, whether it is allowed to include the given File to the given Project
	 * 
	 * @param project the target project
	 * @param filePath the file which should be included
	 * @throws ProjectValidationException
	 */
	@Override
	public void mayInclude(Project project, RepositoryPath filePath)
			throws ProjectValidationException {
		
		// A path not yet INCLUDED is rebuilt as INCLUDED to find out whether that path would be
		// valid at all.
		isValidRepositoryPathOrThrowException(filePath);
		isNotWithinOutdatedProjectOrThrowException(project);
		
		// Inclusion is always judged by the project validator, never by a parent file's validator,
		// and there is no existence check.
		BaseProjectValidatorFactory.create(project).mayCreate(filePath);
	}

	/**
	 * Checks, whether it is allowed to create the given File in the given Project
	 * @param project to create the file
	 * @param createdFilePath the path for the file to create
	 * @throws ProjectValidationException when validation fails
	 */
	@Override
	public void mayCreate(Project project, RepositoryPath createdFilePath) throws ProjectValidationException {
		
		isValidRepositoryPathOrThrowException(createdFilePath);
		isNotWithinOutdatedProjectOrThrowException(project);
		
		// Unlike mayInclude, an existing path is refused before any validator is asked.
		if (project.contains(createdFilePath)) {
			throw new AlreadyExistsProjectValidationException("Path already exists: " + createdFilePath);
		}
		
		mayCreateRecursive(project, createdFilePath);
	}
	
	private void mayCreateRecursive(Project project, RepositoryPath createdFilePath) throws ProjectValidationException {
		
		// A validator may name another path that also has to be checked; the loop keeps going
		// until one returns empty, so it only ends if every chain eventually returns empty.
		Optional<RepositoryPath> nextPathToCheck;// for recursion on directories
		nextPathToCheck = getValidator(project, createdFilePath).mayCreate(createdFilePath);
		
		//validate recursively
		while (nextPathToCheck.isPresent()) {
			nextPathToCheck = getValidator(project, nextPathToCheck.get()).mayCreate(nextPathToCheck.get());
		}
	}
	
	/**
	 * Checks whether a file or directory at <code>path</code> inside 
	 * <code>project</code> may be deleted.
	 * 
	 * @param project The project containing a file at <code>path</code>.
	 * @param path Path of the file or directory to be deleted.
	 * @throws ProjectValidationException 
	 */
	@Override
	public void mayDelete(Project project, RepositoryPath path)
			throws ProjectValidationException {
		isNotWithinOutdatedProjectOrThrowException(project);
		BaseProjectValidatorFactory.create(project).mayDelete(path);
	}
	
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
	@Override
	public void mayMove(Project sourceProject, RepositoryPath sourcePath,
			Project targetProject, RepositoryPath targetPath)
			throws ProjectValidationException {
		
		isValidRepositoryPathOrThrowException(targetPath);
		isNotWithinOutdatedProjectOrThrowException(sourceProject);
		isNotWithinOutdatedProjectOrThrowException(targetProject);
		
		// Moving takes the path away from its old place, so it must pass the rename rules, which
		// include the delete rules.
		mayRename(sourceProject, sourcePath);
		
		// When only the name changes within the same parent and the file type stays the same, the
		// target and contents are not checked as a new creation.
		if (!isRenameOnlyFilename(sourcePath, targetPath)) {
			validateFolderWithContent(sourceProject, sourcePath, targetProject, targetPath);
		}
	}
	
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
	@Override
	public void mayCopy(Project sourceProject, RepositoryPath sourcePath,
			Project targetProject, RepositoryPath targetPath)
			throws ProjectValidationException {
		
		isNotWithinOutdatedProjectOrThrowException(sourceProject);
		isNotWithinOutdatedProjectOrThrowException(targetProject);
		
		validateFolderWithContent(sourceProject, sourcePath, targetProject, targetPath);
	}

	/**
	 * Checks whether a file or directory at <code>sourcePath</code> inside 
	 * <code>project</code> may be renamed/changed.
	 * 
	 * @param project The project containing a file at <code>sourcePath</code>.
	 * @param sourcePath The file or directory to be renamed.
	 * @throws ProjectValidationException 
	 */
    @Override
    public void mayRename(Project project, RepositoryPath sourcePath) throws ProjectValidationException {
        
    	isNotWithinOutdatedProjectOrThrowException(project);

    	// No project segments means the path is the project itself; renaming a project passes
    	// without further checks.
    	final boolean renameProject = sourcePath.getProjectSegments().isEmpty();
    	if (renameProject) {
    		// Nothing to do
    		return;
    	}
    	
        try{
        	// A rename removes the old path, so a delete refusal is reported as a rename refusal
        	// with the path in the message.
        	getValidator(project, sourcePath).mayDelete(sourcePath);
        } catch (NotAllowedProjectValidationException e) {
        	throw new RenameNotAllowedProjectValidationException("Rename of item " + sourcePath.toProjectPathString() + " is not allowed");
        }
    	
    	getValidator(project, sourcePath).mayRename(sourcePath);
    }

    @Override
    public boolean isProjectFile(Project project, RepositoryPath projectFile) throws ProjectValidationException {
        return BaseProjectValidatorFactory.create(project).isProjectFile(projectFile);
    }
    
	private void validateFolderWithContent(Project sourceProject, RepositoryPath sourcePath,
			Project targetProject, RepositoryPath targetPath)
			throws ProjectValidationException {
				   
		// The target path itself has to be creatable before its future contents are checked.
		mayCreateRecursive(targetProject, targetPath);

		// Check if content in folder would be allowed
		if (sourcePath.isDirectory()) {
			// Only files below the source directory are collected; empty directories are left out
			// by the isFile filter.
			final List<RepositoryPath> sourceContentPaths = sourceProject
					.getAllFilesAndEmptyDirectories().stream()
					.filter(RepositoryPath::isFile)
					.filter(e -> e.startsWith(sourcePath))
					.collect(Collectors.toList());
			for (RepositoryPath sourceContentPath: sourceContentPaths) {
				// Each file keeps its position relative to the source; for example source A with
				// file A/b/c.xml copied to target T gives T/b/c.xml.
				List<String> relativize = new RepositoryPaths().relativize(sourcePath, sourceContentPath);
				List<String> newTargetPathSegments = new ArrayList<>();
				newTargetPathSegments.addAll(targetPath.getProjectSegments());
				newTargetPathSegments.addAll(relativize);
				// Goes through the public mayCreate, so each file also fails when it already
				// exists in the target project.
				mayCreate(targetProject, new RepositoryPath(targetPath.getRepository(),
						targetPath.getProject(), 
						sourceContentPath.isDirectory(),
						newTargetPathSegments));
			}
		}
	}
	/**
	 * The rebuilt path is thrown away; it only serves to let the constructor reject invalid
	 * segments, and that rejection is turned into a validation failure.
	 */
	private void isValidRepositoryPathOrThrowException(RepositoryPath path) throws ProjectValidationException {
		// use it as a validator that path makes sense
		if (path.getRepositoryMembership() != RepositoryMembership.INCLUDED) {
			try {
				new RepositoryPath(path.getRepository(), path.getProject(), path.isDirectory(), RepositoryMembership.INCLUDED, path.getProjectSegments());
			} catch (IllegalArgumentException e) {
				throw new NotAllowedProjectValidationException(e.getMessage(), e);
			}
		}
	}

	/**
	 * Paths that have a parent file are judged by that parent's subfile validator, given the
	 * parent's contents; all other paths are judged by the project validator.
	 */
	private BaseValidator getValidator(Project project, RepositoryPath path) {

		final Optional<RepositoryPath> parentProcess = path.getParentFile();
		if (parentProcess.isPresent()) {
			return SubfileValidatorFactory.create(parentProcess.get(), project.getAllFilesAndEmptyDirectories(parentProcess.get()));
		} else {
			return BaseProjectValidatorFactory.create(project);
		}
	}

	private void isNotWithinOutdatedProjectOrThrowException(Project project) throws ProjectValidationException {
		// Only projects older than the current version are refused; equal or newer versions pass.
		if (project.getProjectVersion().isLessThan(Version.getCurrentVersion())) {
			throw new WithinOutdatedProjectValidationException("The version of the project " + project.getName() + " does not match the current version: " + project.getProjectVersion().toVersionString() + " < " + Version.getCurrentVersion().toVersionString() + ".");
		}
	}

	private boolean isRenameOnlyFilename(RepositoryPath sourcePath, RepositoryPath targetPath) {
		return sameParents(sourcePath, targetPath) && sameFileType(sourcePath, targetPath);
	}

	private boolean sameParents(RepositoryPath sourcePath, RepositoryPath targetPath) {

		// A null parent on either side counts as different parents, so such paths never count as a
		// plain filename change.
		return sourcePath.getParent() != null && targetPath.getParent() != null && sourcePath.getParent().equals(targetPath.getParent());
	}

	private boolean sameFileType(RepositoryPath sourcePath, RepositoryPath targetPath) {

		return sourcePath.getFileType() == targetPath.getFileType();
	}
}
