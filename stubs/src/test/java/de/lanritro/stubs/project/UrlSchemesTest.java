package de.lanritro.stubs.project;

import static de.lanritro.stubs.project.Stores.read;
import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.urlhandlers.context.ThreadLocalFacade;
import de.lanritro.integration.urlhandlers.globalcontext.GlobalContext;
import de.lanritro.integration.urlhandlers.xstore.X4RepositoryConnectionParameters;
import de.lanritro.integration.util.config.X4ConfigFactory;
import de.lanritro.integration.util.x4documents.X4DocumentFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UrlSchemesTest {

	@TempDir
	static Path repo;
	static Path file;

	@BeforeAll
	static void start() throws IOException {
		Stores.use(repo);
		file = Stores.write(repo, "repo/proj/dir/a.xml", "<a/>".getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void x4dbReadsAProjectFile() throws Exception {
		URL url = new URL("x4db:/repo/proj/dir/a.xml");
		assertEquals("<a/>", read(url.openStream()));
		assertEquals(Files.getLastModifiedTime(file).toMillis(), url.openConnection().getLastModified());
		assertThrows(IOException.class, () -> read("x4db:/repo/proj/dir/missing.xml"));
		assertEquals(0, new URL("x4db:/repo/proj/missing.xml").openConnection().getLastModified());
	}

	@Test
	void xstoreTakesTheRepositoryOfTheThread() throws Exception {
		URL url = new URL("xstore://proj/dir/a.xml");
		X4RepositoryConnectionParameters.setURLParameters("repo");
		try {
			assertEquals("<a/>", read(url.openStream()));
			assertEquals(Files.getLastModifiedTime(file).toMillis(), url.openConnection().getLastModified());
		} finally {
			X4RepositoryConnectionParameters.clear();
		}
	}

	@Test
	void cryptstoreReadsThroughXstoreAndTheConfiguredStream() throws Exception {
		ByteArrayOutputStream gz = new ByteArrayOutputStream();
		try (GZIPOutputStream os = new GZIPOutputStream(gz)) {
			os.write("<plain/>".getBytes(StandardCharsets.UTF_8));
		}
		Stores.write(repo, "repo/proj/dir/c.gz", gz.toByteArray());
		X4RepositoryConnectionParameters.setURLParameters("repo");
		assertArrayEquals(gz.toByteArray(), new URL("cryptstore://proj/dir/c.gz").openStream().readAllBytes());
		Element handler = X4ConfigFactory.get().get("/x4").get().addElement("cryptstoreStreamHandlerClass");
		handler.setText("java.util.zip.GZIPInputStream");
		try {
			assertEquals("<plain/>", read("cryptstore://proj/dir/c.gz"));
		} finally {
			handler.detach();
			X4RepositoryConnectionParameters.clear();
		}
	}

	@Test
	void emptyxmlGivesAnEmptyRootForNcNamesOnly() throws Exception {
		String xml = read("emptyxml:order");
		assertTrue(xml.startsWith("<?xml") && xml.endsWith("<order/>"), xml);
		assertThrows(IOException.class, () -> read("emptyxml:a:b"));
	}

	@Test
	void contextReadsTheMapOfTheThread() throws Exception {
		ThreadLocalFacade.init(Map.of("text", "hello", "doc", DocumentHelper.parseText("<d/>"), "number", 42,
				"x4doc", X4DocumentFactory.createX4Document("<x/>".getBytes(StandardCharsets.UTF_8))));
		try {
			assertEquals("hello", read("context:text"));
			assertTrue(read("context:doc").endsWith("<d/>"));
			assertEquals("<x/>", read("context://x4doc"));
			assertEquals("", read("context:missing"));
			assertThrows(IOException.class, () -> read("context:number"), "unsupported type");
		} finally {
			ThreadLocalFacade.invalidate();
		}
		assertEquals("", read("context:text"));
	}

	@Test
	void globalcontextAndItsManager() throws Exception {
		GlobalContext.put("g.one", X4DocumentFactory.createX4Document("<one/>".getBytes(StandardCharsets.UTF_8)));
		GlobalContext.put("g.two", X4DocumentFactory.createX4Document("<two/>".getBytes(StandardCharsets.UTF_8)));
		GlobalContext.put("h", X4DocumentFactory.createX4Document("<h/>".getBytes(StandardCharsets.UTF_8)));
		assertEquals("<one/>", read("globalcontext:g.one"));
		assertEquals("", read("globalcontext:none"));

		MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
		ObjectName name = new ObjectName("de.lanritro.X4:name=GlobalContextManager");
		String[] sig = { String.class.getName() };
		assertEquals("g.one\ng.two\n", mbs.invoke(name, "listAllMatchingKeys", new Object[] { "g\\..*" }, sig));
		assertEquals("h\n", mbs.invoke(name, "listAllNotMatchingKeys", new Object[] { "g\\..*" }, sig));
		mbs.invoke(name, "removeAllMatching", new Object[] { "h" }, sig);
		assertArrayEquals("<two/>".getBytes(StandardCharsets.UTF_8), (byte[]) mbs.invoke(name, "remove", new Object[] { "g.two" }, sig));
		assertEquals("g.one\n", mbs.invoke(name, "listKeys", null, null));
		mbs.invoke(name, "keepAllMatching", new Object[] { "h" }, sig);
		assertEquals("[]", GlobalContext.listKeys().toString());
	}
}
