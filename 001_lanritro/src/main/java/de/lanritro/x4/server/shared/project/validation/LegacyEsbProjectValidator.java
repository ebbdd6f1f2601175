/*
 * Permissive validator for legacy ESB projects, shaped like the legacy BPM one but with a
 * different deny list that includes bpm and pld. Directories are always accepted, and delete and
 * rename allow everything. None of these overrides calls the base implementation, so no root,
 * naming or fixed-folder rules apply.
 */
package de.lanritro.x4.server.shared.project.validation;

import de.lanritro.x4.server.shared.exception.project.validation.NotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.Project;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.Optional;

import static de.lanritro.x4.server.shared.project.beans.FileType.*;

public class LegacyEsbProjectValidator extends BaseProjectValidator {

    public LegacyEsbProjectValidator(Project project) {
        super(project);
    }

    @Override
    public Optional<RepositoryPath> mayCreate(RepositoryPath path) throws NotAllowedProjectValidationException {
        if (path.isDirectory()) {
            return Optional.empty();
        }
        notAllowedFileTypes(path, bpm, dpr, imprint, task, theme, translation, list, detail, masterdetail, calendar, wad, task, pld, wac, login, grid);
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
