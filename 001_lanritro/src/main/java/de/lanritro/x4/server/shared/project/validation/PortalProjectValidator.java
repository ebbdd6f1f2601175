/*
 * Adds portal rules on top of BaseProjectValidator, which receives Build, Portal and WebResources
 * as project folders and no project file types. Creation swaps the base root-folder rejection for
 * this class's own root test, then refuses Build, any _generated segment and a fixed set of file
 * types. Delete and rename run the base check first, then protect the project folders plus Build,
 * WebResources and _generated content.
 */
package de.lanritro.x4.server.shared.project.validation;

import de.lanritro.x4.server.shared.exception.project.validation.NotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.RenameNotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.project.beans.Project;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;

public class PortalProjectValidator extends BaseProjectValidator {

    private static final Folder BUILD = new Folder("Build");
    private static final Folder PORTAL = new Folder("Portal");
    private static final Folder WEB_RESOURCES = new Folder("WebResources");
    /**
     * This is matched against every project segment rather than used as a prefix, so both
     * Portal/_generated/app.js and _generated/app.js are caught.
     */
    private static final String GENERATED ="_generated";

    public PortalProjectValidator(Project project) {
        super(project, Arrays.asList(BUILD, PORTAL, WEB_RESOURCES), Collections.emptyList());
    }

    @Override
    public Optional<RepositoryPath> mayCreate(final RepositoryPath file) throws ProjectValidationException {
        
        try {
            super.mayCreate(file);
        } catch (NotAllowedProjectValidationException e) {

            // Only the base rejection with exactly this text is swallowed. Any other
            // NotAllowedProjectValidationException is rethrown, and other validation exceptions
            // are not caught here at all.
            if (!e.getMessage().equals("Files other than the project files and folders are not allowed in the project root.")) {
                //fehler wolen wir durchreichen
                throw e;
            }
        }
        
        // isInvalidRootPath reduces to isRoot, so this root test replaces the one swallowed above.
        if (isInvalidRootPath(file)) {
            throwNotAllowedInProjectRootException();
        }

        if (file.startsWith(toRepositoryPath(BUILD)) || file.getProjectSegments().contains(GENERATED)) {
            throw new NotAllowedProjectValidationException("Creating files in Build is not allowed.");
        }

        // Directories skip the type test, while files of the listed types are refused wherever
        // they sit.
        if (!file.isDirectory()) {
            notAllowedFileTypes(file, FileType.bpm, FileType.pld, FileType.wad, FileType.dpr, FileType.imprint, FileType.theme,
                    FileType.task, FileType.translation, FileType.list, FileType.detail, FileType.masterdetail, FileType.calendar);
        }
        
        // The empty result gives ProjectValidatorImpl's recursive create loop no further path to
        // check.
        return Optional.empty();
    }

    @Override
    public void mayDelete(RepositoryPath path) throws ProjectValidationException {
        super.mayDelete(path);

        // Portal is protected only as a folder, so files inside it may be deleted, while Build and
        // WebResources are protected together with all their contents.
        if (projectFolders.contains(path)
                || path.startsWith(toRepositoryPath(BUILD))
                || path.startsWith(toRepositoryPath(WEB_RESOURCES))
                || path.getProjectSegments().contains(GENERATED)) {
            
            throwNotAllowedToDeleteProjectFileException();
        }
    }

    @Override
    public void mayRename(RepositoryPath sourcePath) throws RenameNotAllowedProjectValidationException {
        
        super.mayRename(sourcePath);
        
        if (projectFolders.contains(sourcePath)
                || sourcePath.startsWith(toRepositoryPath(BUILD))
                || sourcePath.startsWith(toRepositoryPath(WEB_RESOURCES))
                || sourcePath.getProjectSegments().contains(GENERATED)) {
            
            throwRenameNotAllowedException(sourcePath);
        }
    }

    private boolean isInvalidRootPath(RepositoryPath path) {
        return isRoot(path);
    }
}
