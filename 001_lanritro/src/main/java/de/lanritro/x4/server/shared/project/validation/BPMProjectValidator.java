/*
 * Validates a BPM-style project whose fixed folders sit mostly under Processes/Activities, plus
 * Resources at the root, with pld, wsinc, schedule and profiling as root project files. mayCreate
 * runs the base checks but rescues one case they reject: a bpm file under Processes whose parent
 * is a folder. It then applies root and per-folder type rules in sequence, and each rule throws on
 * the first breach. mayDelete also protects the fixed folders and the Processes and Activities
 * folders themselves.
 */
package de.lanritro.x4.server.shared.project.validation;

import de.lanritro.x4.server.shared.exception.project.validation.NotAllowedProjectValidationException;
import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.Project;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.Arrays;
import java.util.Optional;

import static de.lanritro.x4.server.shared.project.beans.FileType.*;

public class BPMProjectValidator extends BaseProjectValidator {

    private static final Folder PROCESSES = new Folder("Processes");
    private static final Folder RESOURCES = new Folder("Resources");
    /**
     * resolve appends segments, so Activities is the two-segment path Processes/Activities, and
     * the folders built from it have three segments.
     */
    private static final Folder ACTIVITIES = PROCESSES.resolve("Activities");
    private static final Folder ADAPTERS = ACTIVITIES.resolve("Adapters");
    private static final Folder SUBPROCESSES = ACTIVITIES.resolve("Processes");
    private static final Folder SUBRESOURCES = ACTIVITIES.resolve("Resources");
    private static final Folder TRANSFORMATIONS = ACTIVITIES.resolve("Transformations");
    private static final Folder TMP = ACTIVITIES.resolve("TemporaryFiles");
    private static final Folder DOMAINMODEL = ACTIVITIES.resolve("DomainModel");

    public BPMProjectValidator(Project project) {
        // Processes and Activities are not listed, so the base prefix test accepts them only
        // through its second branch, where a listed folder starts with them.
        super(project, Arrays.asList(ADAPTERS, SUBPROCESSES, SUBRESOURCES, TRANSFORMATIONS, TMP, RESOURCES, DOMAINMODEL), Arrays.asList(pld, wsinc, schedule, profiling));
    }

    @Override
    public Optional<RepositoryPath> mayCreate(RepositoryPath path) throws ProjectValidationException {
        try {
            super.mayCreate(path);
        } catch (NotAllowedProjectValidationException e) {
            // Example: Processes/Main.bpm is not inside any listed folder, so the base check
            // throws, and it is accepted here instead. Other types, or a bpm file whose parent is
            // not a folder, rethrow below.
            if (path.startsWith(toRepositoryPath(PROCESSES)) && path.getFileType() == bpm && path.getParent().isFolder()) {
                // The condition already requires type bpm, so this check passes for every path
                // that reaches it.
                allowedFileTypesInFolder(path, PROCESSES, bpm);
            } else {
                // Rethrowing keeps the base message for every other rejected path.
                throw e;
            }
        }
        // True only for a root path that is also a fixed folder, has type pld and differs from the
        // generated pld project file.
        if (isInvalidRootPath(path)) {
            throwNotAllowedInProjectRootException();
        }
        if (path.isDirectory()) {
            return Optional.empty();
        }
        allowedFileTypesInFolder(path, ADAPTERS, fa, tra);
        allowedFileTypesInFolder(path, SUBPROCESSES, wrf);
        allowedFileTypesInFolder(path, TRANSFORMATIONS, xsl, rep);
        allowedFileTypesInFolder(path, TMP, xml, txt, json, xsd);
        allowedFileTypesInFolder(path, DOMAINMODEL, domainmodel);
        notAllowedFileTypesInFolder(path, SUBRESOURCES, fa, restconfig, tra, wrf, wsinc, bpm, dpr, imprint, task, theme, translation, wad, task, pld, xsl, rep, list, detail, masterdetail, calendar, domainmodel, humantask, rule, state, schedule, wac, profiling, login, grid);
        // Catches bpm files that the rescue above let in below Activities, such as
        // Processes/Activities/Sub.bpm, which lies under Processes but may not hold bpm files.
        notAllowedFileTypesInFolder(path, ACTIVITIES, bpm);
        // This global deny list runs after the folder rules, so a path that breaks both reports
        // the folder-specific message.
        notAllowedFileTypes(path, task, translation, wad, imprint, dpr, theme, list, detail, masterdetail, calendar, wac, login, grid);
        // Root Resources denies these types, and other types such as xml are accepted there.
        notAllowedFileTypesInFolder(path, RESOURCES, fa, restconfig, tra, wrf, wsinc, xsl, rep, bpm, ad, stm, domainmodel, humantask, rule, state, schedule, profiling);
        return Optional.empty();
    }

    @Override
    public void mayDelete(RepositoryPath path) throws ProjectValidationException {
        super.mayDelete(path);
        if (isForbiddenToDelete(path)) {
            throwNotAllowedToDeleteProjectFileException();
        }
    }

    private boolean isInvalidRootPath(RepositoryPath path) {
        return isRoot(path) && projectFolders.contains(path) && isInvalidDefaultProjectPath(path, pld);
    }

    private boolean isForbiddenToDelete(RepositoryPath path) {
        // The two parent folders are not in projectFolders, so they are matched explicitly.
        return projectFolders.contains(path) || path.equals(toRepositoryPath(ACTIVITIES)) || path.equals(toRepositoryPath(PROCESSES));
    }
}
