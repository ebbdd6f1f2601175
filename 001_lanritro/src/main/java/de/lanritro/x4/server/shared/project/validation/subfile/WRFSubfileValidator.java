/*
 * Checks that a private file inside a wrf has one of eleven allowed types and returns the wrf as
 * the target; unlike the other validators it sets no per-type count limit or placement rule.
 */
package de.lanritro.x4.server.shared.project.validation.subfile;

import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.List;
import java.util.Optional;

public class WRFSubfileValidator extends SubfileValidator {
	public WRFSubfileValidator(RepositoryPath parentPath, List<RepositoryPath> privateFilesOfParentPath) {
		super(parentPath, FileType.wrf, privateFilesOfParentPath);
	}

	@Override
	public Optional<RepositoryPath> mayCreate(RepositoryPath path) throws ProjectValidationException {
		allowedFileTypes(path, FileType.wrf, FileType.fa, FileType.tra,FileType.xsl, FileType.rep, FileType.xml, FileType.txt, FileType.xhtml, FileType.ad, FileType.stm, FileType.json);
		return Optional.of(parentPath);
	}
}
