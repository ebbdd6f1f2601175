/*
 * Shared base for validators of files that live privately inside another file. The constructor
 * binds a parent file of the expected type and its current private files. Subclasses decide the
 * creation rules, folders resolve beneath the parent, and renames and deletes pass without checks.
 */
package de.lanritro.x4.server.shared.project.validation.subfile;

import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.RenameNotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;
import de.lanritro.x4.server.shared.project.validation.BaseValidator;
import de.lanritro.x4.server.shared.project.validation.Folder;

import java.util.List;

public abstract class SubfileValidator extends BaseValidator {
	protected RepositoryPath parentPath;
	protected List<RepositoryPath> privateFilesOfParentPath;
	
	public SubfileValidator(RepositoryPath parentPath, FileType allowedParentFileType, List<RepositoryPath> privateFilesOfParentPath) {
		// Fails fast with IllegalArgumentException when the parent is not a file or has a type
		// other than the one the subclass handles.
		if ( !(parentPath.isFile() && (allowedParentFileType == parentPath.getFileType()))) {
			throw new IllegalArgumentException("Parent path is not a file that allow private files or has the wrong file type ("+parentPath+", "+allowedParentFileType+")");
		}
		
		this.parentPath = parentPath;
		this.privateFilesOfParentPath = privateFilesOfParentPath;
	}

	@Override
	public void mayRename(RepositoryPath sourcePath) throws RenameNotAllowedProjectValidationException {
	}

	@Override
	public void mayDelete(RepositoryPath path) throws ProjectValidationException {
	}
	
	@Override
	protected RepositoryPath toRepositoryPath(Folder folder) {
		RepositoryPath folderPath = parentPath;
		
		// Each part resolves against the previous result, starting at the parent file.
		for ( String folderPart: folder.getFolderParts() ) {
			folderPath = folderPath.resolve(folderPart, true);
		}
		
		return folderPath;
	}
	
	/**
	 * Returns true as soon as one private file other than path has the given type; e.g. files
	 * [a.wrf, b.wrf] with path a.wrf give true, and [a.wrf] alone gives false.
	 */
	protected boolean hasMoreThanOnePrivateFileOfFileType(RepositoryPath path,FileType fileType) {
		return privateFilesOfParentPath
		. stream()
		 // exclude file
		.filter( e -> !e.equals(path) )
		.map( RepositoryPath::getFileType)
		.anyMatch( fileType::equals );
	}
}
