package de.lanritro.stubs.project;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.repository.CollectionAlreadyExistException;
import de.lanritro.integration.repository.CollectionNotFoundException;
import de.lanritro.integration.repository.DocumentAlreadyExistException;
import de.lanritro.integration.repository.DocumentNotFoundException;
import de.lanritro.integration.repository.client.XstoreClient;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Set;
import java.util.HashSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@SuppressWarnings("deprecation")
class XstoreClientTest {

	@TempDir
	static Path repo;

	@BeforeAll
	static void start() {
		Stores.use(repo);
	}

	@Test
	void managesDocumentsAndCollections() throws Exception {
		XstoreClient xstore = new XstoreClient();
		assertTrue(xstore.createCollection("repo/proj/dir/sub"));
		assertTrue(xstore.existCollection("repo/proj/dir"));
		assertTrue(xstore.insertDocument("repo/proj/dir", "a.xml", "<a>1</a>"));
		assertTrue(xstore.existDocument("repo/proj/dir", "a.xml"));
		assertTrue(xstore.appendData("repo/proj/dir", "a.xml", "<!--x-->".getBytes(StandardCharsets.UTF_8)));
		assertTrue(xstore.duplicateDocument("repo/proj/dir", "a.xml", "b.xml"));
		assertTrue(xstore.alterDocument("repo/proj/dir", "b.xml", "sub/p.wrf"));
		assertTrue(xstore.updateData("repo/proj/dir", "sub/q.bpm", "q"));
		assertFalse(xstore.updateData("repo/proj/dir", "n.txt", 42), "unsupported type");
		assertEquals("<a>1</a><!--x-->", Stores.read(xstore.selectBinary("repo/proj/dir", "a.xml")));
		assertEquals("<a>1</a><!--x-->", Files.readString(repo.resolve("repo/proj/dir/sub/p.wrf")));
		assertEquals(Files.getLastModifiedTime(repo.resolve("repo/proj/dir/a.xml")).toInstant(),
				xstore.getLastModified("repo/proj/dir", "a.xml").toInstant(ZoneOffset.UTC));

		assertEquals(List.of("a.xml"), xstore.listDocuments("repo/proj/dir"));
		assertEquals(List.of("sub"), xstore.listCollections("repo/proj/dir"));
		assertEquals(Set.of("p.wrf", "q.bpm"), new HashSet<>(xstore.deepListProcesses("repo/proj/dir/sub")));
		assertEquals(List.of(), xstore.listDocuments("repo/proj"));
		assertEquals(List.of("dir"), xstore.listCollections("repo/proj"));
		assertEquals(Set.of("dir/sub/p.wrf", "dir/sub/q.bpm"), new HashSet<>(xstore.deepListProcesses("repo/proj")));

		assertTrue(xstore.alterCollection("repo/proj/dir", "sub", "moved"));
		assertTrue(xstore.deleteDocument("repo/proj/dir/moved", "p.wrf"));
		assertEquals(List.of("q.bpm"), xstore.listDocuments("repo/proj/dir/moved"));
		assertTrue(xstore.dropCollection("repo/proj/dir"));
		assertFalse(xstore.existCollection("repo/proj/dir"));
	}

	@Test
	void reportsMissingAndExistingEntries() throws Exception {
		XstoreClient xstore = new XstoreClient();
		xstore.insertDocument("repo/err", "a.xml", "<a/>");
		assertThrows(DocumentAlreadyExistException.class, () -> xstore.insertDocument("repo/err", "a.xml", "<b/>"));
		assertThrows(CollectionAlreadyExistException.class, () -> xstore.createCollection("repo/err/a.xml"));
		assertThrows(DocumentNotFoundException.class, () -> xstore.selectDocument("repo/err", "none.xml"));
		assertThrows(DocumentNotFoundException.class, () -> xstore.appendData("repo/err", "none.xml", new byte[1]));
		assertThrows(DocumentNotFoundException.class, () -> xstore.alterDocument("repo/err", "none.xml", "b.xml"));
		assertThrows(DocumentNotFoundException.class, () -> xstore.getLastModified("repo/err", "none.xml"));
		assertThrows(CollectionNotFoundException.class, () -> xstore.dropCollection("repo/err/none"));
	}
}
