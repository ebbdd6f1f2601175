package de.lanritro.stubs.project;

import static de.lanritro.stubs.project.Stores.read;
import static org.junit.jupiter.api.Assertions.*;

import de.lanritro.integration.repository.client.plugins.modules.ModuleLoader;
import de.lanritro.integration.repository.client.plugins.modules.ModuleManagement;
import de.lanritro.integration.repository.client.plugins.modules.SealCalculator;
import de.lanritro.integration.urlhandlers.X4DBController;
import de.lanritro.x4.server.project.ProjectExplorer;
import de.lanritro.x4.server.project.ProjectPath;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.management.ObjectName;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@SuppressWarnings("deprecation")
class ModulePluginTest {

	static final LocalDateTime TIME = LocalDateTime.of(2020, 5, 6, 7, 8, 10);
	static final ProjectPath ROOT = new ProjectPath(true, List.of());

	@TempDir
	static Path repo;
	static Path modules;

	static String zip(String name, String... entries) throws Exception {
		Path file = modules.resolve(name);
		try (OutputStream os = Files.newOutputStream(file); ZipOutputStream zos = new ZipOutputStream(os)) {
			for (int i = 0; i < entries.length; i += 2) {
				ZipEntry entry = new ZipEntry(entries[i]);
				entry.setTimeLocal(TIME);
				zos.putNextEntry(entry);
				zos.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
			}
		}
		return file.toString();
	}

	static Object jmx(String operation, String... args) throws Exception {
		return ManagementFactory.getPlatformMBeanServer().invoke(new ObjectName("de.lanritro.X4:name=ProcessLibraryManagement"),
				operation, args, args.length == 0 ? null : new String[] { String.class.getName() });
	}

	@BeforeAll
	static void start() throws Exception {
		Stores.use(repo);
		modules = Files.createDirectories(repo.resolve("X4modules"));
		Files.createDirectories(repo.resolve("lrepo"));
		SealCalculator.main(new String[] { zip("g.zip", "dir/a.xml", "<a/>", "dir/sub/p.wrf", "p") });
		zip("u.zip", "uproj/x.xml", "<x/>", "other/y.xml", "<y/>");
		SealCalculator.main(new String[] { zip("e.zip", "a.xml", "<secret/>"), "emod", "pw" });
		ZipFile changed = new ZipFile(Files.copy(modules.resolve("e.zip.sealed"), modules.resolve("m.zip")).toFile());
		ZipParameters parameters = new ZipParameters();
		parameters.setSourceExternalStream(true);
		parameters.setFileNameInZip("b.xml");
		changed.addStream(new ByteArrayInputStream(new byte[1]), parameters);
		Files.writeString(modules.resolve("modules.xml"), "<modules><global project='gproj' jar='g.zip.sealed'/>"
				+ "<user userId='urepo' jar='u.zip'/><local userId='lrepo' project='eproj' jar='e.zip.sealed'/>"
				+ "<local userId='lrepo' project='mproj' jar='m.zip'/><local userId='nouser' project='np' jar='u.zip'/>"
				+ "<global project='off' jar='u.zip' active='false'/></modules>");
		// the server's first look-up starts the plug-in; a reload takes this test's repository
		X4DBController.get("repo", "proj");
		assertEquals(true, jmx("reload"));
	}

	@Test
	void globalModuleServesASealedZipReadOnly() throws Exception {
		ProjectExplorer explorer = X4DBController.get("any", "gproj");
		assertTrue(((ModuleLoader) explorer).isSealed());
		assertEquals("<a/>", read("x4db:/any/gproj/dir/a.xml"));
		assertEquals(TIME, explorer.getLastModifiedTime(new ProjectPath(false, "dir/a.xml")));
		assertTrue(explorer.exists(ROOT));
		assertTrue(explorer.getFolderContent(ROOT).contains(new ProjectPath(true, "dir")));
		assertThrows(UnsupportedOperationException.class, () -> explorer.delete(new ProjectPath(false, "dir/a.xml")));
	}

	@Test
	void userModuleServesEachTopFolderAsProject() throws Exception {
		ProjectExplorer explorer = X4DBController.get("urepo", "uproj");
		assertEquals(List.of(new ProjectPath(false, "x.xml")), explorer.getProjectContent());
		assertEquals("<x/>", read(explorer.read(new ProjectPath(false, "x.xml"))));
		assertTrue(X4DBController.get("urepo", "plain") instanceof FileSystemProjectExplorer);
	}

	@Test
	void loadersReadServerPathsFromTheirArchives() throws Exception {
		for (String path : new String[] { "any/gproj/dir/a.xml", "urepo/uproj/x.xml", "lrepo/mproj/b.xml" })
			assertTrue(ModuleManagement.INSTANCE.getLoaderFor(path).existsFile(Paths.get(path)), path);
		ModuleLoader global = ModuleManagement.INSTANCE.getLoaderFor("any/gproj");
		assertEquals("<a/>", read(global.selectBinary(Paths.get("any/gproj/dir/a.xml"))));
		assertEquals(TIME, global.lastModified(Paths.get("any/gproj/dir/a.xml")));
		assertThrows(IOException.class, () -> global.selectBinary(Paths.get("any/gproj/none.xml")));
	}

	@Test
	void encryptedEntriesNeedAPasswordAndAnIntactSeal() {
		ProjectExplorer sealed = X4DBController.get("lrepo", "eproj");
		assertTrue(((ModuleLoader) sealed).isSealed());
		RuntimeException e = assertThrows(RuntimeException.class, () -> sealed.read(new ProjectPath(false, "a.xml")));
		assertTrue(e.getMessage().contains("Insufficient license"), e.getMessage());

		ProjectExplorer changed = X4DBController.get("lrepo", "mproj");
		assertFalse(((ModuleLoader) changed).isSealed());
		e = assertThrows(RuntimeException.class, () -> changed.read(new ProjectPath(false, "a.xml")));
		assertTrue(e.getMessage().contains("manipulated"), e.getMessage());
	}

	@Test
	void moduleManagementOverJmx() throws Exception {
		assertEquals(true, jmx("isPathInModule", "urepo/any/x.xml"));
		assertEquals(false, jmx("isPathInModule", "nouser/np/x.xml"), "LOCAL entry of a missing user");
		assertEquals(false, jmx("isPathInModule", "repo/off/x.xml"), "inactive entry");
		assertTrue(((String) jmx("listActiveModules")).contains(" project: gproj -> g.zip.sealed"));
		String xml = (String) jmx("listActiveModulesAsXml");
		assertTrue(xml.contains("<user jar=\"u.zip\"") && xml.contains("project=\"mproj\""), xml);

		Path list = modules.resolve("modules.xml");
		Files.move(list, modules.resolve("modules.bak"));
		try {
			assertEquals(false, jmx("reload"));
			assertEquals(true, jmx("isPathInModule", "urepo/any/x.xml"), "a failed reload keeps the modules");
		} finally {
			Files.move(modules.resolve("modules.bak"), list);
		}
	}
}
