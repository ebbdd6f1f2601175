/*
 * Limits the private files of a humantask file to wrf files, at most one of them, and returns the
 * humantask file as the target when the check passes.
 */
package de.lanritro.x4.server.shared.project.validation.subfile;

import de.lanritro.x4.server.shared.exception.project.validation.AlreadyExistsProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.List;
import java.util.Optional;

public class HumanTaskSubfileValidator extends SubfileValidator {
	public HumanTaskSubfileValidator(RepositoryPath parentPath, List<RepositoryPath> privateFilesOfParentPath) {
		super(parentPath, FileType.humantask, privateFilesOfParentPath);
	}

	@Override
	public Optional<RepositoryPath> mayCreate(RepositoryPath path) throws ProjectValidationException {
		allowedFileTypes(path, FileType.wrf);
		
		// Throws when any other private file is already a wrf; the path being checked is excluded,
		// so an existing wrf can be validated again.
		if ( hasMoreThanOnePrivateFileOfFileType( path, FileType.wrf )  ) {
			throw new AlreadyExistsProjectValidationException("Only one "+FileType.wrf.name()+" is allowed inside of a Human Task.");
		}
		return Optional.of(parentPath);
	}
}
