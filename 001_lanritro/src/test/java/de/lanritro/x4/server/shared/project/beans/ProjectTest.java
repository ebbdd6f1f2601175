/*
 * Exercises the project model: a Project built from a set of RepositoryPath entries, with lookups
 * of files, of private files below a file entry, and of configuration files. It also covers
 * RepositoryPath resolving, walking up, comparing and conversion to URLs, then the path helper
 * classes, the virtual-to-real FilePath mapping, PathSegments, FileType parsing, Version parsing
 * and ordering, and FileHashes. The fixtures are instance fields, so under JUnit's default
 * per-method lifecycle the project.add in one test does not reach the others.
 */
package de.lanritro.x4.server.shared.project.beans;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.x4.server.shared.project.FileHashes;
import de.lanritro.x4.server.shared.project.FilePaths;
import de.lanritro.x4.server.shared.project.RepositoryPaths;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.TreeSet;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class ProjectTest {

	/**
	 * Every fixture path lies in repository repo and project Demo with INCLUDED membership; only
	 * the directory flag and the segments vary.
	 */
	static RepositoryPath stored(boolean directory, String... segments) {
		return new RepositoryPath("repo", "Demo", directory, RepositoryMembership.INCLUDED, segments);
	}

	private final RepositoryPath main = stored(false, "Processes", "Main.wrf");
	/**
	 * Its name begins with Main.wrf, which lets the tests check that matching works on whole
	 * segments, not on string prefixes.
	 */
	private final RepositoryPath copy = stored(false, "Processes", "Main.wrf-copy.wrf");
	private final RepositoryPath sub = stored(false, "Processes", "Main.wrf", "Sub.xsl");
	private final RepositoryPath config = stored(false, "Demo.wsinc");
	private final Project project = new Project("repo", "Demo", UUID.randomUUID(), ProjectType.ESB, "1.0.0", null,
			new HashSet<>(Arrays.asList(main, copy, config)), false);

	@Test
	void projectFindsPathsAndPrivateFiles() {
		// a sibling that sorts between a file and its private files is not one of them
		assertEquals(Arrays.asList(main), project.getAllFilesAndEmptyDirectories(main));
		assertFalse(project.hasPrivateFiles(main));
		// Adding a path below the file Main.wrf makes it a private file of main; the project
		// accepts a child under a non-directory entry.
		project.add(sub);
		assertEquals(Arrays.asList(main, sub), project.getAllFilesAndEmptyDirectories(main));
		assertTrue(project.hasPrivateFiles(main));
		assertFalse(project.hasPrivateFiles(copy));
		// The result is sorted (config, copy, sub) and no longer contains main now that sub lies
		// below it.
		assertEquals(Arrays.asList(config, copy, sub), project.getAll(), "a file with private files is no leaf");
		// Lookup ignores case: a lower-case processes directory matches all three entries under
		// Processes.
		assertEquals(Arrays.asList(main, copy, sub), project.getAllFilesAndEmptyDirectories(stored(true, "processes")));
		// A path with only repository and project selects the whole project: main, copy, sub and
		// config.
		assertEquals(4, project.getAllFilesAndEmptyDirectories(new RepositoryPath("repo", "Demo")).size());
		// The same segments under another project name give nothing, so the project name is part
		// of the match.
		assertTrue(project.getAllFilesAndEmptyDirectories(new RepositoryPath("repo", "Other", true, "Processes")).isEmpty());

		// A folder with no entry of its own, only descendants, is still found and returned as a
		// directory path.
		assertEquals(Optional.of(stored(true, "Processes")), project.findRepositoryPath("Processes"));
		assertTrue(project.contains(stored(false, "processes", "MAIN.wrf")));
		assertFalse(project.contains(stored(false, "Processes", "Other.wrf")));
		assertEquals(Optional.of(config), project.findProjectConfiguration(FileType.wsinc));
		assertEquals(Optional.empty(), project.findProjectConfiguration(FileType.schedule));
		// Adding a path that belongs to another project is rejected.
		assertThrows(IllegalArgumentException.class, () -> project.add(new RepositoryPath("repo", "Other", false, "x.xml")));
	}

	@Test
	void folderIsFoundBehindASiblingThatSortsFirst() {
		Project resources = new Project("repo", "Demo", UUID.randomUUID(), ProjectType.ESB, "1.0.0", null,
				new HashSet<>(Arrays.asList(stored(false, "Resources", "data.xml"), stored(false, "Resources", "data", "x.xml"))), false);
		// Resources/data.xml sorts before Resources/data/x.xml because '.' comes before '/', so
		// the search must look past it; the partial segment dat must not match.
		assertTrue(resources.contains(stored(true, "Resources", "data")));
		assertFalse(resources.contains(stored(true, "Resources", "dat")));
	}

	@Test
	void repositoryPathResolvesAndWalksUp() throws Exception {
		// Resolving below the file Main.wrf and then below Sub.wrf is allowed, which builds a
		// chain of private files.
		RepositoryPath subprocess = main.resolve("Sub.wrf", false).resolve("a.xsl", false);
		assertEquals("Demo/Processes/Main.wrf/Sub.wrf/a.xsl", subprocess.toRepositoryPathString());
		// getParentRootProcess returns main, not the nearer Sub.wrf.
		assertEquals(Optional.of(main), subprocess.getParentRootProcess());
		assertTrue(subprocess.isPrivateFile());
		assertFalse(main.isPrivateFile());
		// Three steps up from a.xsl pass Sub.wrf and Main.wrf and reach Processes, which reports
		// itself as a directory.
		assertTrue(subprocess.getParent().getParent().getParent().isDirectory());
		// A path with only repository and project has no parent.
		assertNull(new RepositoryPath("repo", "Demo").getParent());
		assertTrue(subprocess.startsWith(stored(true, "PROCESSES")));
		// copy is not below main even though its name starts with Main.wrf.
		assertFalse(copy.startsWith(main));
		// Unlike the .wrf files above, the .xsl file sub takes no children, so resolving below it
		// throws.
		assertThrows(RuntimeException.class, () -> sub.resolve("x", false));
		// A segment containing a space is rejected at construction.
		assertThrows(IllegalArgumentException.class, () -> stored(false, "a b"));
		// Equality and hashing ignore both case and the directory flag.
		assertTrue(new HashSet<>(Arrays.asList(stored(true, "Adapters"))).contains(stored(false, "adapters")));
		// The same segments in another project stay distinct in a sorted set, so the ordering
		// compares the project too.
		assertEquals(2, new TreeSet<>(Arrays.asList(main, new RepositoryPath("repo", "Other", false, "Processes", "Main.wrf"))).size());

		// Sets the JVM-wide package prefix that java.net.URL searches for protocol handlers, which
		// is needed before x4db URLs can be built; the property stays set for later tests.
		System.setProperty("java.protocol.handler.pkgs", "de.lanritro.integration.urlhandlers");
		assertEquals("x4db:/repo/Demo/Processes/Main.wrf", main.toX4dbUrl().toString());
		// In the xstore URL the project becomes the host and the segments become the path.
		assertEquals("Demo", main.toXstoreUrl().getHost());
		assertEquals("/Processes/Main.wrf", main.toXstoreUrl().getPath());
	}

	@Test
	void pathHelpers() {
		RepositoryPaths repositoryPaths = new RepositoryPaths();
		// The leading slash and mixed separators are normalised, and the first segment is taken as
		// the project.
		RepositoryPath path = repositoryPaths.toRepositoryPath("repo", "/Demo/Processes\\Main.wrf");
		assertEquals(main, path);
		assertEquals(Arrays.asList("Main.wrf", "Sub.xsl"), repositoryPaths.relativize(stored(true, "Processes"), sub));
		// relativize returns an empty list when the second path is not below the first.
		assertTrue(repositoryPaths.relativize(sub, main).isEmpty());
		// For BPM projects the adapters path is Processes/Activities/Adapters.
		assertEquals(stored(true, "Processes", "Activities", "Adapters"), repositoryPaths.getAdaptersPath(ProjectType.BPM, "repo", "Demo"));

		ProjectDescriptionPath process = new ProjectDescriptionPath("Processes/P.bpm");
		FilePath inProcess = new FilePaths().resolve(process, "S.wrf", false);
		assertEquals("Processes/P.bpm/S.wrf", inProcess.getPath());
		// getPath keeps the virtual form, while getRealPath appends .virtual to P.bpm, the segment
		// that holds children.
		assertEquals("Processes/P.bpm.virtual/S.wrf", inProcess.getRealPath());
		// Resolving below an .xml description path is unsupported.
		assertThrows(UnsupportedOperationException.class, () -> new FilePaths().resolve(new ProjectDescriptionPath("a.xml"), "b", false));
		List<ProjectDescriptionPath> paths = Arrays.asList(new ProjectDescriptionPath("a"), new ProjectDescriptionPath("a/b.x"),
				new ProjectDescriptionPath("a-b"), new ProjectDescriptionPath("A/B.x/c"));
		// PREFER_LEAVES keeps a-b and A/B.x/c but drops a and a/b.x; dropping a/b.x shows that
		// A/B.x/c counts as its child despite the case difference, while a-b is not taken as a
		// child of a.
		assertEquals(new HashSet<>(paths.subList(2, 4)), new HashSet<>(new FilePaths().getProjectPaths(paths, FilePaths.LookupMode.PREFER_LEAVES)));
		// PREFER_NODES on a and a/b.x keeps only the ancestor a.
		assertEquals(new HashSet<>(paths.subList(0, 1)), new HashSet<>(new FilePaths().getProjectPaths(paths.subList(0, 2), FilePaths.LookupMode.PREFER_NODES)));

		// Empty segments from leading or doubled separators are dropped, and a backslash splits
		// like a slash.
		assertEquals(Arrays.asList("a", "b", "c"), PathSegments.toPathSegments("/a//b\\c"));
		// P.bpm and S.wrf, which have children, become .virtual; the last segment x.wrf is left
		// unchanged.
		assertEquals(Arrays.asList("P.bpm.virtual", "S.wrf.virtual", "x.wrf"),
				PathSegments.convertVirtualPathToRealPath(Arrays.asList("P.bpm", "S.wrf", "x.wrf")));
		// Only the file name counts: the dot in directory a.b does not affect the type.
		assertEquals(FileType.wrf, FileType.valueOf(Paths.get("a.b", "c.wrf")));
		// Extension matching is case-sensitive, and a name without a dot also gives unkown.
		assertEquals(FileType.unkown, FileType.extractFileType("c.WRF"));
		assertEquals(FileType.unkown, FileType.extractFileType("wrf"));
	}

	@Test
	void versionsAndHashes() {
		assertEquals(new Version(1, 0, 0), Version.getCurrentVersion());
		Version snapshot = new Version("4.2.10-SNAPSHOT");
		assertEquals("SNAPSHOT", snapshot.getQualifier());
		assertTrue(snapshot.isNotReleaseVersion());
		// isSame ignores the qualifier: 4.2.10-SNAPSHOT matches 4.2.10.
		assertTrue(snapshot.isSame(new Version("4.2.10")));
		assertTrue(new Version("4.2.9").isLessThan(snapshot));
		// Parts compare as numbers: minor 10 is greater than 2, although the string "10" sorts
		// before "2".
		assertTrue(new Version("4.10.0").isGreaterThan(snapshot));
		// Any version counts as less than null.
		assertTrue(snapshot.isLessThan(null));
		// Exactly three dotted parts are required, and a non-numeric part fails during number
		// parsing.
		assertThrows(IllegalArgumentException.class, () -> new Version("4.2"));
		assertThrows(NumberFormatException.class, () -> new Version("4.x.1"));
		// The hash's toString is the lowercase hex digest of the three UTF-8 bytes of abc.
		assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
				new FileHashes().generateHash("abc".getBytes(StandardCharsets.UTF_8)).toString());
	}
}
