/*
 * Picks the subfile validator that matches the parent file's type. Only bpm, wrf and humantask
 * parents may hold private files, and any other type raises IllegalArgumentException.
 */
package de.lanritro.x4.server.shared.project.validation.subfile;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.List;

public class SubfileValidatorFactory {
	private SubfileValidatorFactory() {
	}
	
	public static SubfileValidator create(RepositoryPath parentPath, List<RepositoryPath> privateFilesOfParentPath) {
		// A null file type would make this enum switch throw NullPointerException before any case
		// is tried.
		switch ( parentPath.getFileType() ) {
			case bpm:
				return new BPMSubfileValidator(parentPath, privateFilesOfParentPath);
			case wrf:
				return new WRFSubfileValidator(parentPath, privateFilesOfParentPath);
			case humantask:
				return new HumanTaskSubfileValidator(parentPath, privateFilesOfParentPath);
			default: 
				throw new IllegalArgumentException("The filetype '"+parentPath.getFileType()+"' is not allowed to have subfiles.");
		}
	}
}
