/*
 * Validates an ESB-style project with five fixed root folders and root project files of types
 * wsinc, schedule and profiling. mayCreate runs the base checks and a root test for wsinc files,
 * then for files applies a global deny list and per-folder allow or deny lists. mayDelete protects
 * the fixed folders but not the project files.
 */
package de.lanritro.x4.server.shared.project.validation;

import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.Project;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.Arrays;
import java.util.Optional;

import static de.lanritro.x4.server.shared.project.beans.FileType.*;

public class ESBProjectValidator extends BaseProjectValidator {

    private static final Folder TRANSFORMATIONS = new Folder("Transformations");
    private static final Folder TEMPORARY_FILES = new Folder("TemporaryFiles");
    private static final Folder RESOURCES = new Folder("Resources");
    private static final Folder PROCESSES = new Folder("Processes");
    private static final Folder ADAPTERS = new Folder("Adapters");

    public ESBProjectValidator(Project project) {
        super(project, Arrays.asList(TEMPORARY_FILES, TRANSFORMATIONS, RESOURCES, PROCESSES, ADAPTERS), Arrays.asList(wsinc, schedule, profiling));
    }

    @Override
    public Optional<RepositoryPath> mayCreate(RepositoryPath path) throws ProjectValidationException {
        super.mayCreate(path);
        // Rejects a root wsinc file that is not the project file, for example Other.wsinc in
        // project Foo.
        if (isInvalidRootPath(path)) {
            throwNotAllowedInProjectRootException();
        }
        if (path.isDirectory()) {
            return Optional.empty();
        }
        // Applies everywhere, including Resources, so these types are refused before any folder
        // rule runs.
        notAllowedFileTypes(path, bpm, dpr, imprint, task, theme, translation, wad, task, pld, list, detail, masterdetail, calendar, domainmodel, humantask, rule, state, wac, grid, login);
        allowedFileTypesInFolder(path, ADAPTERS, fa, tra);
        allowedFileTypesInFolder(path, PROCESSES, wrf);
        // Resources uses a deny list, so an xml file there passes.
        notAllowedFileTypesInFolder(path, RESOURCES, fa, restconfig, tra, wrf, wsinc, xsl, rep, schedule, profiling);
        allowedFileTypesInFolder(path, TRANSFORMATIONS, xsl, rep);
        allowedFileTypesInFolder(path, TEMPORARY_FILES, xml, txt, json, xsd);
        return Optional.empty();
    }

    @Override
    public void mayDelete(RepositoryPath path) throws ProjectValidationException {
        super.mayDelete(path);
        // Project files are not checked, so they stay deletable at this level.
        if (projectFolders.contains(path)) {
            throwNotAllowedToDeleteProjectFileException();
        }
    }

    private boolean isInvalidRootPath(RepositoryPath path) {
        return isRoot(path) && !projectFolders.contains(path) && isInvalidDefaultProjectPath(path, wsinc);
    }
}
