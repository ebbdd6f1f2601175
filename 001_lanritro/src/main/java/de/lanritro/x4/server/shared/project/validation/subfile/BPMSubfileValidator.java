/*
 * Decides whether a private file may be created inside a bpm file: its type must be one of six
 * allowed types, and domainmodel and state files get a one-per-process limit and a root-only rule.
 * A passing check returns the bpm file itself as the target.
 */
package de.lanritro.x4.server.shared.project.validation.subfile;

import de.lanritro.x4.server.shared.exception.project.validation.AlreadyExistsProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.NotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.List;
import java.util.Optional;

public class BPMSubfileValidator extends SubfileValidator {
	public BPMSubfileValidator(RepositoryPath parentPath, List<RepositoryPath> privateFilesOfParentPath) {
		super(parentPath, FileType.bpm, privateFilesOfParentPath);
	}

	@Override
	public Optional<RepositoryPath> mayCreate(RepositoryPath path) throws ProjectValidationException {
		allowedFileTypes(path, FileType.bpm, FileType.wrf, FileType.domainmodel, FileType.humantask, FileType.rule, FileType.state);
		
		// Only domainmodel and state are limited; the duplicate check runs first, so a duplicate
		// inside a nested process reports AlreadyExists rather than NotAllowed.
		if ( (path.getFileType() == FileType.domainmodel) || (path.getFileType() == FileType.state) ) {
			if ( hasMoreThanOnePrivateFileOfFileType( path, path.getFileType() )  ) {
				throw new AlreadyExistsProjectValidationException("Only one "+path.getFileType().name()+" is allowed inside of a BPM process.");
			}
			
			if ( isNotBpmProcessRoot() )
				throw new NotAllowedProjectValidationException(path.getFileType().name()+ " files are only allowed inside of the BPM root process.");
		}
		
		return Optional.of(parentPath);
	}

	/**
	 * A bpm counts as the root process when its path has no parent file.
	 */
	private boolean isNotBpmProcessRoot() {
		return parentPath.getParentFile().isPresent();
	}
	
}
