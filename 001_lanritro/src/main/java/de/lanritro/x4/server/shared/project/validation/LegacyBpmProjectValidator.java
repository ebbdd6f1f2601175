/*
 * Permissive validator for legacy BPM projects. Directories may always be created, files are
 * refused only for a fixed deny list of types, and delete and rename accept everything. None of
 * its overrides calls the base implementation, so the empty folder and file lists from the
 * one-argument constructor impose no layout.
 */
package de.lanritro.x4.server.shared.project.validation;

import de.lanritro.x4.server.shared.exception.project.validation.NotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.Project;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.Optional;

import static de.lanritro.x4.server.shared.project.beans.FileType.*;

public class LegacyBpmProjectValidator extends BaseProjectValidator {

    public LegacyBpmProjectValidator(Project project) {
        super(project);
    }

    @Override
    public Optional<RepositoryPath> mayCreate(RepositoryPath path) throws NotAllowedProjectValidationException {
        if (path.isDirectory()) {
            return Optional.empty();
        }
        notAllowedFileTypes(path, translation, wad, imprint, dpr, theme, list, detail, masterdetail, calendar, wac, login, grid);
        return Optional.empty();
    }

    @Override
    public void mayDelete(RepositoryPath path) {
        //Everything allowed at the moment
    }

    @Override
    public void mayRename(RepositoryPath sourcePath) {
        //Everything allowed at the moment
    }
}
