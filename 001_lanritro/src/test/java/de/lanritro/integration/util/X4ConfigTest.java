package de.lanritro.integration.util;

import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.util.config.X4ConfigFactory;
import de.lanritro.integration.util.config.X4Configuration;
import de.lanritro.integration.util.config.X4ConfigurationError;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.xml.transform.Source;
import javax.xml.transform.URIResolver;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

class X4ConfigTest {

	@Test
	void readsAndWritesTheClasspathConfiguration() {
		X4Configuration c = X4ConfigFactory.get();
		assertEquals("X4", c.getValue("x4.instanceName"));
		assertEquals(List.of("repository"), c.getValues("x4.xstore.repositoryPath"));
		assertNull(c.getValue("x4.missing"));
		assertFalse(c.getBoolean("x4.instanceName"));
		assertEquals("x4", c.get("/x4/xstore").get().getParent().getName());
		assertEquals("x4/", c.getElement("x4.jndiPrefix").get().getValue());
		assertEquals(1, c.getElements("x4.xmlSupport").size());
		List<String> keys = new ArrayList<>();
		c.getIterator().forEachRemaining(keys::add);
		assertTrue(keys.contains("x4.xstore.repositoryPath"), keys.toString());
		c.setValue("x4.jndiBeanSuffix", "on\u0001");
		try {
			assertTrue(c.getBoolean("x4.jndiBeanSuffix"));
		} finally {
			c.setValue("x4.jndiBeanSuffix", "/local");
		}
	}

	public static class Wrapper extends BufferedInputStream {
		public Wrapper(InputStream in) {
			super(in);
		}
	}

	public static class Configured {
		final String name;
		public Configured() {
			name = null;
		}
		public Configured(Element e) {
			name = e.getName();
		}
	}

	public static class NeedsElement {
		public NeedsElement(Element e) {
		}
	}

	@Test
	void locatesClassesAndCreatesInstances() throws Exception {
		assertEquals(Wrapper.class, X4ConfigFactory.locateClass(" " + Wrapper.class.getName(), InputStream.class));
		assertNull(X4ConfigFactory.locateClass(" ", InputStream.class));
		assertNull(X4ConfigFactory.locateClass("no.such.Clazz", InputStream.class));
		assertNull(X4ConfigFactory.locateClass(String.class.getName(), InputStream.class));

		InputStream in = new ByteArrayInputStream(new byte[] {7});
		InputStream wrapped = X4ConfigFactory.wrapStreamRequired(in, Wrapper.class.getName());
		assertInstanceOf(Wrapper.class, wrapped);
		assertEquals(7, wrapped.read());
		assertThrows(X4ConfigurationError.class, () -> X4ConfigFactory.wrapStreamRequired(in, String.class.getName()));
		// InputStream itself is abstract: no constructor can be used
		assertThrows(X4ConfigurationError.class, () -> X4ConfigFactory.wrapStreamRequired(in, InputStream.class.getName()));

		Element cfg = DocumentHelper.createElement("cfg");
		assertEquals("cfg", X4ConfigFactory.createInstanceWithXmlConfiguration(Configured.class, Optional.of(cfg)).name);
		assertNull(X4ConfigFactory.createInstanceWithXmlConfiguration(Configured.class, Optional.empty()).name);
		assertNotNull(X4ConfigFactory.createInstanceWithXmlConfiguration(NeedsElement.class, Optional.of(cfg)));
		assertThrows(AssertionError.class, () -> X4ConfigFactory.createInstanceWithXmlConfiguration(NeedsElement.class, Optional.empty()));
		assertThrows(AssertionError.class, () -> X4ConfigFactory.createInstanceWithXmlConfiguration(Integer.class, Optional.of(cfg)));
	}

	/** Resolver named in the test configuration. */
	public static class Resolver implements EntityResolver, URIResolver {
		public InputSource resolveEntity(String publicId, String systemId) {
			return null;
		}
		public Source resolve(String href, String base) {
			return null;
		}
	}

	/** Run in a separate JVM, as the configuration is read once per class loader. */
	public static void main(String[] args) {
		X4Configuration c = X4ConfigFactory.get();
		System.out.print(c.getValue("x4.instanceName") + "|" + c.getValue("x4.webContainerURL") + "|"
				+ X4XMLReaderFactory.getEntityResolver().getClass().getSimpleName() + "|"
				+ X4XMLReaderFactory.getURIResolver().getClass().getSimpleName());
	}

	private static String runJvm(String... props) throws Exception {
		List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path")));
		cmd.addAll(List.of(props));
		cmd.add(X4ConfigTest.class.getName());
		Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return p.waitFor() + ":" + out;
	}

	@Test
	void configFileAndUrlFromSystemProperties(@TempDir Path dir) throws Exception {
		String file = new File(getClass().getResource("X4config-test.xml").toURI()).getPath();
		assertEquals("0:T1|http://example.test/x4|Resolver|Resolver",
				runJvm("-Dx4.config.file=" + file, "-Dx4.url=http://example.test/x4"));
		assertEquals("0:T1|http://localhost:1/x4|Resolver|Resolver", runJvm("-Dx4.config.file=" + file, "-Dx4.url= "));

		Path bad = Files.writeString(dir.resolve("bad.xml"), "<x4><unknown/></x4>");
		assertNotEquals('0', runJvm("-Dx4.config.file=" + bad).charAt(0));
		assertNotEquals('0', runJvm("-Dx4.config.file=" + dir.resolve("missing.xml")).charAt(0));
	}
}
