/*
 * Validates create and delete requests for one adapter-style project against six fixed root
 * folders and two root project files of types nad and profiling. The constructor hands these lists
 * to the base validator, which turns them into repository paths. mayCreate first runs the base
 * root and naming checks, then applies a global deny list and per-folder type rules to files only.
 * mayDelete also blocks removal of the fixed folders and the nad project file.
 */
package de.lanritro.x4.server.shared.project.validation;

import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.Project;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.Arrays;
import java.util.Optional;

import static de.lanritro.x4.server.shared.project.beans.FileType.*;

public class AdapterProjectValidator extends BaseProjectValidator {

    static final Folder TRANSFORMATIONS = new Folder("Transformations");
    static final Folder TEMPORARY_FILES = new Folder("TemporaryFiles");
    static final Folder RESOURCES = new Folder("Resources");
    static final Folder ICONS = new Folder("Icons");
    static final Folder OPERATIONS = new Folder("Operations");
    static final Folder ADAPTERS = new Folder("Adapters");

    public AdapterProjectValidator(Project project) {
        super(project, Arrays.asList(ADAPTERS, OPERATIONS, ICONS, RESOURCES, TEMPORARY_FILES, TRANSFORMATIONS), Arrays.asList(nad, profiling));
    }

    @Override
    public Optional<RepositoryPath> mayCreate(RepositoryPath path) throws ProjectValidationException {
        // Any base-rule breach throws here, so the folder rules below only see paths that lie
        // inside or above a fixed folder, or that are a correctly named root project file.
        super.mayCreate(path);
        // Once the base checks hold, directories pass; the type rules apply only to files.
        if (path.isDirectory()) {
            return Optional.empty();
        }
        notAllowedFileTypes(path, bpm, dpr, imprint, restconfig, task, theme, translation, wad, wsinc, pld, list, detail, masterdetail, calendar, domainmodel, humantask, rule, state, schedule, wac, login, grid);
        allowedFileTypesInFolder(path, ADAPTERS, fa, tra);
        allowedFileTypesInFolder(path, OPERATIONS, wrf);
        // Resources uses a deny list rather than an allow list, so any type not named here or on
        // the global list, such as xml, is accepted there.
        notAllowedFileTypesInFolder(path, RESOURCES, fa, tra, wrf, xsl, rep);
        allowedFileTypesInFolder(path, TRANSFORMATIONS, xsl, rep);
        allowedFileTypesInFolder(path, ICONS, bmp, jpeg, png, svg, gif, tiff);
        allowedFileTypesInFolder(path, TEMPORARY_FILES, xml, txt, json, xsd);
        return Optional.empty();
    }

    @Override
    public void mayDelete(RepositoryPath path) throws ProjectValidationException {
        super.mayDelete(path);
        // The profiling project file is not checked here, so only the fixed folders and the nad
        // project file are refused.
        if (projectFolders.contains(path) || createProjectFile(nad).equals(path)) {
            throwNotAllowedToDeleteProjectFileException();
        }
    }
}
