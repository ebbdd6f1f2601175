/*
 * Tests the Bulk filesystem adapter operations on a temporary base directory. Each test builds a
 * fresh Bulk through the bulk helper, which sets the base directory, applies the test's further
 * settings, creates a new Status and calls init, so the status field always belongs to the Bulk
 * built last. Requests are Data documents whose File and Directory children carry a name, an
 * optional target and Base64 content. Results are compared as sets of Type:name strings, in which
 * only failures and read or listed entries appear.
 */
package de.lanritro.integration.adapter.filesystem;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.adapter.core.Status;
import de.lanritro.integration.util.x4documents.X4Document;
import de.lanritro.integration.util.x4documents.X4DocumentFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;

import org.dom4j.Element;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives Bulk the way the host does: configuration bean setters, init, then one operation.
 */
class BulkTest {

	/**
	 * JUnit supplies a new directory for each test, so every test starts from the three files
	 * written in files().
	 */
	@TempDir
	Path base;
	Status status;

	@BeforeEach
	void files() throws Exception {
		// The fixture has a.txt at the top, docs/ö.txt with a non-ASCII name and content, and
		// docs/sub/deep.txt two levels down; the list tests count on exactly these entries.
		Files.createDirectories(base.resolve("docs/sub"));
		Files.writeString(base.resolve("a.txt"), "alpha");
		Files.writeString(base.resolve("docs/ö.txt"), "grüße");
		Files.writeString(base.resolve("docs/sub/deep.txt"), "deep");
	}

	private Bulk bulk(Consumer<Bulk.Configuration> settings) throws Exception {
		Bulk bulk = new Bulk();
		// Settings are applied before init, and a rejected setting throws out of this helper.
		Bulk.Configuration config = (Bulk.Configuration) bulk.getConfigurationBean();
		config.setBaseDirectory(base.toString());
		settings.accept(config);
		status = new Status();
		// init receives the new status, which later operations report into.
		bulk.init(status, 1L, null);
		return bulk;
	}

	private Bulk bulk() throws Exception {
		return bulk(c -> { });
	}

	private static X4Document in(String items) {
		// Wraps the items in a Data root and parses them as UTF-8, so non-ASCII names survive.
		return X4DocumentFactory.createX4Document(("<Data>" + items + "</Data>").getBytes(UTF_8), "UTF-8", null);
	}

	private static String b64(String s) {
		return Base64.getEncoder().encodeToString(s.getBytes(UTF_8));
	}

	private static Element root(X4Document result) throws Exception {
		return result.getAsDocument().getRootElement();
	}

	/** "Type:name" of each result element. */
	private static Set<String> items(X4Document result) throws Exception {
		Set<String> names = new TreeSet<>();
		for (Element e : root(result).elements()) {
			// An element without a name attribute shows up as Type:null.
			names.add(e.getName() + ":" + e.attributeValue("name"));
		}
		return names;
	}

	private static String decoded(Element e) {
		// The MIME decoder accepts line breaks in the Base64 text, so content wrapped over several
		// lines still decodes.
		return new String(Base64.getMimeDecoder().decode(e.getText()), UTF_8);
	}

	private String read(String name) throws Exception {
		return Files.readString(base.resolve(name));
	}

	@Test
	void writeCreatesFilesAndDirectoriesWithParents() throws Exception {
		// Empty Base64 content creates an empty file, and a successful write adds no result
		// element.
		X4Document result = bulk().doWrite(in("<File name='new/x/b.txt'>" + b64("hällo") + "</File><Directory name='d/e'/>"
				+ "<File name='/lead.txt'>" + b64("") + "</File>"));
		assertEquals(Set.of(), items(result));
		assertTrue(status.isOk());
		assertEquals("hällo", read("new/x/b.txt"));
		assertTrue(Files.isDirectory(base.resolve("d/e")));
		assertEquals("", read("lead.txt"), "a leading slash stays under the base");
	}

	@Test
	void readGivesContentAndErrorForMissingFile() throws Exception {
		X4Document result = bulk().doRead(in("<File name='docs/ö.txt'/><Directory name='docs'/><File name='gone.txt'/>"));
		// Every read item is echoed: a file with its content, a directory empty, and a missing
		// file as Error.
		assertEquals(Set.of("File:docs/ö.txt", "Directory:docs", "Error:gone.txt"), items(result));
		Element root = root(result);
		assertEquals("grüße", decoded(root.element("File")));
		assertEquals("", root.element("Directory").getText());
		// The exception attribute carries the fully qualified class name of the failure.
		assertEquals("java.nio.file.NoSuchFileException", root.element("Error").attributeValue("exception"));
		// A per-item error does not change the overall status, which stays 0.
		assertEquals(0, status.getStatus());
		// The non-ASCII name appears unchanged in the serialised result.
		assertTrue(result.getAsString().contains("docs/ö.txt"));
	}

	@Test
	void deleteRemovesFilesAndWholeDirectories() throws Exception {
		// Deleting docs removes its whole tree, and a missing file is not reported as an error.
		X4Document result = bulk().doDelete(in("<File name='a.txt'/><Directory name='docs'/><File name='gone.txt'/>"));
		assertEquals(Set.of(), items(result));
		assertTrue(status.isOk());
		assertFalse(Files.exists(base.resolve("a.txt")));
		assertFalse(Files.exists(base.resolve("docs")));
	}

	@Test
	void getMetadataAddsFileAttributes() throws Exception {
		Element file = root(bulk().doGetMetadata(in("<File name='a.txt'/>"))).element("File");
		// Size appears both as an attribute and inside BasicFileAttributes; alpha is 5 bytes.
		assertEquals("5", file.attributeValue("size"));
		Element basic = file.element("BasicFileAttributes");
		assertEquals("5", basic.elementText("size"));
		// Boolean attributes appear as elements only when true: isRegularFile is present and
		// isDirectory is absent.
		assertNotNull(basic.element("isRegularFile"));
		assertNull(basic.element("isDirectory"));
	}

	@Test
	void listHonoursMaxLevelFilterSkipDirectoriesAndLimit() throws Exception {
		// Without settings every level is listed, directories included, with names relative to the
		// base and '/' as separator.
		assertEquals(Set.of("File:a.txt", "Directory:docs", "Directory:docs/sub", "File:docs/ö.txt", "File:docs/sub/deep.txt"),
				items(bulk().doList(in(""))));
		assertTrue(status.isOk());
		// maxLevel 1 lists only the direct children of the base.
		assertEquals(Set.of("File:a.txt", "Directory:docs"), items(bulk(c -> c.setMaxLevel(1)).doList(in(""))));
		// The filter is a regular expression searched in the relative name: ^docs/s matches
		// docs/sub and docs/sub/deep.txt but not docs/ö.txt.
		assertEquals(Set.of("Directory:docs/sub", "File:docs/sub/deep.txt"), items(bulk(c -> c.setFilter("^docs/s")).doList(in(""))));
		assertEquals(Set.of("File:a.txt", "File:docs/ö.txt", "File:docs/sub/deep.txt"),
				items(bulk(c -> c.setSkipDirectories(true)).doList(in(""))));
		// With three files and limit 2 exactly two entries come back, and which two is not fixed.
		Set<String> limited = items(bulk(c -> { c.setSkipDirectories(true); c.setLimit(2); }).doList(in("")));
		assertEquals(2, limited.size());
		assertTrue(limited.stream().allMatch(n -> n.startsWith("File:")));
		// A limit of 0 returns nothing rather than everything.
		assertEquals(Set.of(), items(bulk(c -> c.setLimit(0)).doList(in(""))));
	}

	@Test
	void listAndReadStartsAtSubDirectory() throws Exception {
		// With subDirectory docs the names are relative to docs, so ö.txt and sub/deep.txt are
		// read and compared with docs/<name>.
		Element root = root(bulk(c -> { c.setSubDirectory("docs"); c.setSkipDirectories(true); }).doListAndRead(in("")));
		assertEquals(2, root.elements().size());
		for (Element e : root.elements()) {
			assertEquals(read("docs/" + e.attributeValue("name")), decoded(e));
		}
	}

	@Test
	void listWithMetadataAddsAttributesToEachEntry() throws Exception {
		// maxLevel 1 gives a.txt and docs, and each carries metadata.
		Element root = root(bulk(c -> c.setMaxLevel(1)).doListWithMetadata(in("")));
		assertEquals(2, root.elements().size());
		for (Element e : root.elements()) {
			assertNotNull(e.element("BasicFileAttributes"), e.asXML());
		}
	}

	@Test
	void copyCopiesFilesAndSubtreesAndRepeatsWithOverwrite() throws Exception {
		String copy = "<Directory name='docs' target='backup/docs'/><File name='a.txt' target='b/a.txt'/>";
		// A directory copy takes the whole subtree, a file copy creates missing target parents,
		// and the sources stay in place.
		assertEquals(Set.of(), items(bulk().doCopy(in(copy))));
		assertTrue(status.isOk());
		assertEquals("deep", read("backup/docs/sub/deep.txt"));
		assertEquals("alpha", read("b/a.txt"));
		assertEquals("alpha", read("a.txt"));

		Files.writeString(base.resolve("a.txt"), "changed");
		Files.createDirectory(base.resolve("empty"));
		// Copying onto an existing directory, even an empty one, fails without overwrite.
		assertEquals(Set.of("Error:docs"), items(bulk().doCopy(in("<Directory name='docs' target='empty'/>"))));
		// With overwrite the first request runs again over the existing targets, and b/a.txt takes
		// the changed content.
		assertEquals(Set.of(), items(bulk(c -> c.setOverwrite(true)).doCopy(in(copy))));
		assertEquals("changed", read("b/a.txt"));
	}

	@Test
	void moveMovesFilesAndDirectories() throws Exception {
		// Moves create the missing parent m and remove the sources.
		assertEquals(Set.of(), items(bulk().doMove(in("<File name='a.txt' target='m/a.txt'/><Directory name='docs' target='m/docs'/>"))));
		assertTrue(status.isOk());
		assertEquals("alpha", read("m/a.txt"));
		assertEquals("deep", read("m/docs/sub/deep.txt"));
		assertFalse(Files.exists(base.resolve("a.txt")));
		assertFalse(Files.exists(base.resolve("docs")));
	}

	@Test
	void pathsEscapingTheBaseAreDropped() throws Exception {
		// A sibling of the base directory, reached from docs by two .. steps.
		Path outside = base.getParent().resolve(base.getFileName() + "-out.txt");
		Bulk bulk = bulk(c -> c.setSubDirectory("docs"));
		// Items that would leave the base are dropped without an Error element, while
		// ../left-sub.txt from docs lands in the base itself.
		assertEquals(Set.of(), items(bulk.doWrite(in("<File name='../../" + outside.getFileName() + "'>" + b64("x") + "</File>"
				+ "<File name='../left-sub.txt'>" + b64("y") + "</File>"))));
		assertFalse(Files.exists(outside));
		assertEquals("y", read("left-sub.txt"), "an item may leave the subDirectory but not the base");
		assertEquals(Set.of(), items(bulk.doCopy(in("<File name='sub/deep.txt' target='../../" + outside.getFileName() + "'/>"))));
		assertFalse(Files.exists(outside));
		assertEquals(Set.of(), items(bulk.doCopy(in("<File name='sub/deep.txt'/><File name='sub/deep.txt' target='kept.txt'/>"))));
		assertEquals("deep", read("docs/kept.txt"), "an item without target is dropped, the others are copied");

		// A subDirectory that leaves the base fails during configuration, with a message that
		// names the setting.
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> bulk(c -> c.setSubDirectory("docs/../..")));
		assertTrue(e.getMessage().contains("subDirectory"));
	}

	@Test
	void linksLeadingOutOfTheBaseAreNotRead(@TempDir Path outside) throws Exception {
		Files.writeString(outside.resolve("secret.txt"), "secret");
		// Three links: one to a directory outside the base, one to a file outside it, and one to a
		// file inside it.
		Files.createSymbolicLink(base.resolve("dirlink"), outside);
		Files.createSymbolicLink(base.resolve("filelink"), outside.resolve("secret.txt"));
		Files.createSymbolicLink(base.resolve("innerlink"), base.resolve("a.txt"));
		// maxLevel 2 stops the walk at docs/sub, so deep.txt is not listed.
		X4Document listed = bulk(c -> c.setMaxLevel(2)).doListAndRead(in(""));
		// dirlink is listed as a directory but none of its contents appear, filelink gives an
		// Error, and innerlink is read as a file.
		assertEquals(Set.of("Directory:dirlink", "Directory:docs", "File:docs/ö.txt", "Directory:docs/sub", "Error:filelink",
				"File:a.txt", "File:innerlink"), items(listed));
		// innerlink yields the content of a.txt; the XPath selects the entry by its name
		// attribute.
		assertEquals("alpha", decoded((Element) root(listed).selectSingleNode("File[@name='innerlink']")));
		assertEquals(Set.of("Error:filelink"), items(bulk().doRead(in("<File name='filelink'/>"))));
	}

	@Test
	void strictModeNeedsParentsAndEmptyDirectories() throws Exception {
		// In strict mode missing parents are not created and only empty directories are deleted.
		Bulk bulk = bulk(c -> c.setStrict(true));
		X4Document written = bulk.doWrite(in("<File name='no/parent.txt'>" + b64("secret") + "</File><Directory name='no/dir'/>"));
		assertEquals(Set.of("Error:no/parent.txt", "Error:no/dir"), items(written));
		assertEquals("", root(written).element("Error").getText(), "a failed write does not echo its data");
		assertEquals(0, status.getStatus());
		assertEquals(Set.of("Error:a.txt"), items(bulk.doCopy(in("<File name='a.txt' target='no/a.txt'/>"))));
		// docs is not empty, so the strict delete fails and the tree stays.
		assertEquals(Set.of("Error:docs"), items(bulk.doDelete(in("<Directory name='docs'/>"))));
		assertTrue(Files.exists(base.resolve("docs/sub/deep.txt")));
		// Deleting the file before its directory empties the directory first, which shows that
		// items run in document order.
		assertEquals(Set.of(), items(bulk.doDelete(in("<File name='docs/sub/deep.txt'/><Directory name='docs/sub'/>"))));
	}

	@Test
	void existingTargetsNeedOverwrite() throws Exception {
		Files.writeString(base.resolve("b.txt"), "bravo");
		Bulk bulk = bulk();
		X4Document written = bulk.doWrite(in("<File name='a.txt'>" + b64("new") + "</File>"));
		// Without overwrite an existing file is not replaced, and the error names
		// FileAlreadyExistsException.
		assertEquals("java.nio.file.FileAlreadyExistsException", root(written).element("Error").attributeValue("exception"));
		assertEquals(Set.of("Error:a.txt"), items(bulk.doCopy(in("<File name='a.txt' target='b.txt'/>"))));
		assertEquals(Set.of("Error:a.txt"), items(bulk.doMove(in("<File name='a.txt' target='b.txt'/>"))));
		// The failed copy and move leave both files unchanged.
		assertEquals("alpha", read("a.txt"));
		assertEquals("bravo", read("b.txt"));

		bulk = bulk(c -> c.setOverwrite(true));
		assertEquals(Set.of(), items(bulk.doWrite(in("<File name='a.txt'>" + b64("new") + "</File>"))));
		assertEquals("new", read("a.txt"));
		// With overwrite, the move replaces b.txt with the new content of a.txt.
		assertEquals(Set.of(), items(bulk.doMove(in("<File name='a.txt' target='b.txt'/>"))));
		assertEquals("new", read("b.txt"));
	}
}
