/*
 * Adds web-app rules on top of BaseProjectValidator, which receives eight project folders and
 * seven project file types. For files, mayCreate runs the base and root checks, then per-folder
 * allow and deny lists, a folder-free deny list, and a name rule for files directly under
 * Services. Every check throws on failure, so the first one that fails ends the call. mayDelete
 * also protects project folders, their ancestors and the wad project file.
 */
package de.lanritro.x4.server.shared.project.validation;

import de.lanritro.x4.server.shared.exception.project.validation.ProjectValidationException;
import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.project.beans.Project;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.Arrays;
import java.util.Optional;

public class WebAppProjectValidator extends BaseProjectValidator {

    /**
     * These four are package-visible, unlike the Services subfolders below. The root Resources
     * folder here is a different folder from Services/Resources, which SUBRESOURCES holds.
     */
    static final Folder RESOURCES = new Folder("Resources");
    static final Folder TRANSLATIONS = new Folder("Translations");
    static final Folder SERVICES = new Folder("Services");
    static final Folder COMPONENTS = new Folder("Components");
    /**
     * Each of these resolves a child of Services; for example, ADAPTERS stands for
     * Services/Adapters. Services itself is never passed to the base as a project folder.
     */
    private static final Folder ADAPTERS = SERVICES.resolve("Adapters");
    private static final Folder SUBPROCESSES = SERVICES.resolve("Processes");
    private static final Folder SUBRESOURCES = SERVICES.resolve("Resources");
    private static final Folder TRANSFORMATIONS = SERVICES.resolve("Transformations");
    private static final Folder TMP = SERVICES.resolve("TemporaryFiles");

    public WebAppProjectValidator(Project project) {
        super(project, Arrays.asList(ADAPTERS, SUBPROCESSES, SUBRESOURCES, TRANSFORMATIONS, TMP, RESOURCES, TRANSLATIONS, COMPONENTS), Arrays.asList(
                FileType.wad, FileType.dpr, FileType.imprint, FileType.theme, FileType.wac, FileType.login, FileType.profiling));
    }

    @Override
    public Optional<RepositoryPath> mayCreate(final RepositoryPath file) throws ProjectValidationException {

        // Any rejection from the base check propagates unchanged.
        super.mayCreate(file);

        if (isInvalidRootPath(file)) {
            throwNotAllowedInProjectRootException();
        }
        
        // Directories are judged only by the base and root checks; the folder and type checks
        // below apply to files alone.
        if (!file.isDirectory()) {
            
			allowedFileTypesInFolder(file, ADAPTERS, FileType.fa, FileType.tra);
            
            allowedFileTypesInFolder(file, SUBPROCESSES, FileType.wrf);
            
            allowedFileTypesInFolder(file, TRANSFORMATIONS, FileType.xsl, FileType.rep);
            allowedFileTypesInFolder(file, TMP, FileType.xml, FileType.txt, FileType.json, FileType.xsd);
            allowedFileTypesInFolder(file, TRANSLATIONS, FileType.translation);
            allowedFileTypesInFolder(file, COMPONENTS, FileType.list, FileType.detail, FileType.masterdetail, FileType.calendar, FileType.grid);
            
			// Services/Resources and the root Resources folder get deny lists instead of allow
			// lists, and the two lists differ: for example, ad is denied only in root Resources.
			notAllowedFileTypesInFolder(file, SUBRESOURCES, FileType.fa, FileType.restconfig, FileType.tra,
			        FileType.wrf, FileType.wsinc, FileType.bpm, FileType.dpr, FileType.imprint, FileType.list, FileType.detail, FileType.masterdetail,
			        FileType.calendar, FileType.theme, FileType.translation, FileType.wad, FileType.task, FileType.pld, FileType.xsl, FileType.rep,
					FileType.schedule, FileType.wac, FileType.login, FileType.profiling, FileType.grid);
            
            notAllowedFileTypesInFolder(file, RESOURCES, FileType.dpr, FileType.imprint, FileType.theme, FileType.translation, FileType.wad, FileType.list,
                    FileType.detail, FileType.masterdetail, FileType.calendar,
                    FileType.wrf, FileType.fa, FileType.tra, FileType.ad, FileType.xhtml, FileType.xsl, FileType.rep, FileType.stm, FileType.wac, FileType.login, FileType.profiling, FileType.grid);
            
            // Components appears in both an allow call and this deny call, so a file there must
            // get through both without an exception.
            notAllowedFileTypesInFolder(file, COMPONENTS, FileType.dpr, FileType.imprint, FileType.theme, FileType.translation, FileType.wad,
                    FileType.wrf, FileType.fa, FileType.tra, FileType.ad, FileType.txt, FileType.xml, FileType.xhtml, FileType.xsl, FileType.rep, FileType.stm, FileType.wac, FileType.profiling, FileType.login);
            
            // This call takes no folder, so unlike the calls above it is not tied to one subtree.
            notAllowedFileTypes(file, FileType.bpm, FileType.pld, FileType.restconfig, FileType.task, FileType.wsinc, FileType.domainmodel, FileType.humantask, FileType.rule, FileType.state, FileType.schedule);
            
            // A file whose parent is Services passes only if its name equals one of the five
            // subfolder names. For example, Services/notes.txt is refused, and the root exception
            // is reused for it.
            if (toRepositoryPath(SERVICES).equals(file.getParent())) {
                if (!file.getFileName().equals("Adapters")
                        && !file.getFileName().equals("Processes")
                        && !file.getFileName().equals("Resources")
                        && !file.getFileName().equals("Transformations")
                        && !file.getFileName().equals("TemporaryFiles")) {
                    
                    throwNotAllowedInProjectRootException();
                }
            }
        }
        return Optional.empty();
    }

    @Override
    public void mayDelete(RepositoryPath path) throws ProjectValidationException {
        super.mayDelete(path);

        // The second test blocks deleting an ancestor of a project folder: deleting Services is
        // refused because Services/Adapters starts with it. The third test protects the wad file
        // built by createProjectFile.
        if (projectFolders.contains(path)
                || projectFolders.stream().anyMatch(p -> p.startsWith(path))
                || createProjectFile(FileType.wad).equals(path)) {

            throwNotAllowedToDeleteProjectFileException();
        }
    }

    /**
     * All three conditions must hold, so a root path that is a project folder is never rejected
     * here. isInvalidDefaultProjectPath receives the same seven file types that the constructor
     * passes.
     */
    private boolean isInvalidRootPath(RepositoryPath path) {
        return isRoot(path) && !projectFolders.contains(path)
                && isInvalidDefaultProjectPath(path, FileType.wad, FileType.dpr, FileType.imprint, FileType.theme, FileType.wac, FileType.login, FileType.profiling);
    }
}
