/*
 * Drives ProjectValidatorImpl through create, include, delete, rename, copy and move checks
 * against small in-memory projects, expecting each refusal as its own validation exception type.
 * Project type and version decide the allowed structure, and NoopProjectValidator is checked to
 * allow everything. The helpers build paths in one fixed repository and project, with stored paths
 * marked as already included.
 */
package de.lanritro.x4.server.shared.project.validation;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.x4.server.shared.exception.project.validation.*;
import de.lanritro.x4.server.shared.project.beans.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ProjectValidatorImplTest {

	private final ProjectValidator validator = new ProjectValidatorImpl();

	/**
	 * Builds a path with no membership value, used for candidate paths; the flag says whether the
	 * last segment is a folder.
	 */
	static RepositoryPath path(boolean directory, String... segments) {
		return new RepositoryPath("repo", "Demo", directory, segments);
	}

	/**
	 * The same kind of path marked INCLUDED, used for entries already in the project.
	 */
	static RepositoryPath stored(boolean directory, String... segments) {
		return new RepositoryPath("repo", "Demo", directory, RepositoryMembership.INCLUDED, segments);
	}

	static Project project(ProjectType type, String version, RepositoryPath... paths) {
		// Each fixture gets a fresh random UUID and passes null and false for the last two
		// arguments.
		return new Project("repo", "Demo", UUID.randomUUID(), type, version, null, new HashSet<>(Arrays.asList(paths)), false);
	}

	/**
	 * The ESB fixture holds the project file and one file each in Processes and Resources.
	 */
	private final Project esb = project(ProjectType.ESB, "1.0.0", stored(false, "Demo.wsinc"),
			stored(false, "Processes", "Main.wrf"), stored(false, "Resources", "a.xml"));

	@Test
	void esbProjectAllowsOnlyItsStructure() throws Exception {
		// An allowed operation simply returns; a refused one throws.
		validator.mayCreate(esb, path(false, "Processes", "New.wrf"));
		validator.mayInclude(esb, path(false, "Processes", "Main.wrf"));
		// Refused below: a workflow under Adapters, a file at the top level, a second .wsinc, a
		// name with a space, and a .virtual folder.
		assertThrows(NotAllowedProjectValidationException.class, () -> validator.mayCreate(esb, path(false, "Adapters", "x.wrf")));
		assertThrows(NotAllowedProjectValidationException.class, () -> validator.mayCreate(esb, path(false, "notes.txt")));
		assertThrows(NotAllowedProjectValidationException.class, () -> validator.mayCreate(esb, path(false, "Other.wsinc")));
		assertThrows(NotAllowedProjectValidationException.class, () -> validator.mayCreate(esb, path(false, "Processes", "a b.wrf")));
		assertThrows(NotAllowedProjectValidationException.class, () -> validator.mayCreate(esb, path(true, "Processes", "x.virtual")));
		// Existing names are compared without case, so processes/main.wrf collides with
		// Processes/Main.wrf.
		assertThrows(AlreadyExistsProjectValidationException.class, () -> validator.mayCreate(esb, path(false, "processes", "main.wrf")));
		// Only the .wsinc file counts as the project file.
		assertTrue(validator.isProjectFile(esb, path(false, "Demo.wsinc")));
		assertFalse(validator.isProjectFile(esb, path(false, "Processes", "Main.wrf")));
	}

	@Test
	void structureCannotBeDeletedOrRenamed() throws Exception {
		// a protected folder given as a plain path is still found
		assertThrows(NotAllowedProjectValidationException.class, () -> validator.mayDelete(esb, path(false, "Adapters")));
		// The project root, a directory path with no segments, cannot be deleted; only the base
		// exception type is asserted, so any subtype passes.
		assertThrows(ProjectValidationException.class, () -> validator.mayDelete(esb, path(true)));
		// The project file and structure folders cannot be renamed, while a workflow can be
		// deleted and the root renamed.
		assertThrows(RenameNotAllowedProjectValidationException.class, () -> validator.mayRename(esb, path(false, "Demo.wsinc")));
		assertThrows(RenameNotAllowedProjectValidationException.class, () -> validator.mayRename(esb, path(true, "Adapters")));
		validator.mayDelete(esb, path(false, "Processes", "Main.wrf"));
		validator.mayRename(esb, path(true));
	}

	@Test
	void copyAndMoveCheckTargetAndContent() throws Exception {
		// Copying a resource into TemporaryFiles is allowed, while the Processes folder copied
		// under Adapters is refused.
		validator.mayCopy(esb, path(false, "Resources", "a.xml"), esb, path(false, "TemporaryFiles", "a.xml"));
		assertThrows(NotAllowedProjectValidationException.class,
				() -> validator.mayCopy(esb, path(true, "Processes"), esb, path(true, "Adapters", "Copy")));
		// Moving within Processes is allowed, moving into Adapters is refused, and moving the
		// Adapters folder fails as a rename of the structure.
		validator.mayMove(esb, path(false, "Processes", "Main.wrf"), esb, path(false, "Processes", "Renamed.wrf"));
		assertThrows(NotAllowedProjectValidationException.class,
				() -> validator.mayMove(esb, path(false, "Processes", "Main.wrf"), esb, path(false, "Adapters", "Main.wrf")));
		assertThrows(RenameNotAllowedProjectValidationException.class,
				() -> validator.mayMove(esb, path(true, "Adapters"), esb, path(true, "Resources", "Adapters")));
	}

	@Test
	void privateFilesOfProcessesAreCheckedByTheirParent() throws Exception {
		// Files inside a .bpm entry are checked by the rules of that process folder.
		Project bpm = project(ProjectType.BPM, "1.0.0", stored(false, "Processes", "P.bpm"),
				stored(false, "Processes", "P.bpm", "Model.domainmodel"));
		validator.mayCreate(bpm, path(false, "Processes", "P.bpm", "Sub.wrf"));
		// A second domainmodel in the same process is refused as already existing, even under a
		// different name.
		assertThrows(AlreadyExistsProjectValidationException.class,
				() -> validator.mayCreate(bpm, path(false, "Processes", "P.bpm", "Other.domainmodel")));
		assertThrows(NotAllowedProjectValidationException.class,
				() -> validator.mayCreate(bpm, path(false, "Processes", "P.bpm", "x.txt")));
		// Nesting a file into another process below this one is refused, just like the text file
		// above.
		assertThrows(NotAllowedProjectValidationException.class,
				() -> validator.mayCreate(bpm, path(false, "Processes", "P.bpm", "Sub.bpm", "S.state")));
	}

	@Test
	void validatorFollowsProjectTypeAndVersion() throws Exception {
		Project old = project(ProjectType.ESB, "0.9.0");
		// Version 0.9.0 counts as outdated for both create and delete.
		assertThrows(WithinOutdatedProjectValidationException.class, () -> validator.mayCreate(old, path(false, "Processes", "New.wrf")));
		assertThrows(WithinOutdatedProjectValidationException.class, () -> validator.mayDelete(old, path(false, "Processes", "New.wrf")));
		// The no-op validator allows even this and recognizes no project file.
		NoopProjectValidator.INSTANCE.mayCreate(old, path(false, "x.bpm"));
		assertFalse(NoopProjectValidator.INSTANCE.isProjectFile(esb, path(false, "Demo.wsinc")));
		// a test project has no folders, a legacy esb project takes any folder
		assertThrows(NotAllowedProjectValidationException.class,
				() -> validator.mayCreate(project(ProjectType.TEST, "1.0.0"), path(false, "Processes", "New.wrf")));
		// The legacy project accepts any folder for a workflow but still refuses a .bpm file.
		validator.mayCreate(project(ProjectType.LEGACY_ESB, "1.0.0-SNAPSHOT"), path(false, "Any", "New.wrf"));
		assertThrows(NotAllowedProjectValidationException.class,
				() -> validator.mayCreate(project(ProjectType.LEGACY_ESB, "1.0.0"), path(false, "Any", "New.bpm")));
	}
}
