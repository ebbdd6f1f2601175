/*
 * Tests SealCalculator.main. With one argument it writes x.sealed, a copy carrying
 * META-INF/seal.x4, which checkSeal accepts, while the original and any later change to the copy
 * fail the check. With a module name and a password it also encrypts the entries, leaves the
 * manifest unencrypted and adds META-INF/<module>.module. Two arguments are refused.
 */
package de.lanritro.integration.repository.client.plugins.modules;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;

import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SealCalculatorTest {

	private static final Logger LOG = Logger.getLogger(SealCalculatorTest.class);

	@TempDir
	Path dir;

	/** Writes a zip of name/content pairs. */
	static Path zip(Path file, String... entries) throws IOException {
		// Closing the ZipOutputStream before returning writes the central directory, so the file
		// is a complete archive.
		try (OutputStream os = Files.newOutputStream(file); ZipOutputStream zos = new ZipOutputStream(os)) {
			for (int i = 0; i < entries.length; i += 2) {
				zos.putNextEntry(new ZipEntry(entries[i]));
				zos.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
			}
		}
		return file;
	}

	@Test
	void sealsACopyOfTheArchive() throws Exception {
		Path x = zip(dir.resolve("x.zip"), "a/b.xml", "<b/>", "c.wrf", "c");
		SealCalculator.main(new String[] { x.toString() });
		// a second run replaces the sealed copy
		SealCalculator.main(new String[] { x.toString() });
		ZipFile sealed = new ZipFile(x + ".sealed");
		assertNotNull(sealed.getFileHeader("META-INF/seal.x4"));
		assertTrue(SealCalculator.checkSeal(sealed, LOG));
		assertFalse(SealCalculator.checkSeal(new ZipFile(x.toFile()), LOG), "the original has no seal");

		ZipParameters parameters = new ZipParameters();
		// zip4j needs the external-stream flag and an explicit entry name to add an entry from a
		// stream.
		parameters.setSourceExternalStream(true);
		parameters.setFileNameInZip("a/added.xml");
		sealed.addStream(new java.io.ByteArrayInputStream(new byte[] { 1 }), parameters);
		// The archive is reopened so that checkSeal reads the changed file.
		assertFalse(SealCalculator.checkSeal(new ZipFile(x + ".sealed"), LOG), "a changed archive breaks the seal");
	}

	@Test
	void encryptsACopyWithMarkerAndSeal() throws Exception {
		Path x = zip(dir.resolve("m.zip"), "a/b.xml", "<b/>", "META-INF/MANIFEST.MF", "Manifest-Version: 1.0\n");
		SealCalculator.main(new String[] { x.toString(), "mymodule", "secret" });
		ZipFile sealed = new ZipFile(x + ".sealed");
		FileHeader entry = sealed.getFileHeader("a/b.xml");
		assertTrue(entry.isEncrypted());
		assertFalse(sealed.getFileHeader("META-INF/MANIFEST.MF").isEncrypted());
		assertNotNull(sealed.getFileHeader("META-INF/mymodule.module"));
		assertTrue(SealCalculator.checkSeal(sealed, LOG));
		// The password must be set on the header before the stream can decrypt the entry.
		entry.setPassword("secret".toCharArray());
		try (InputStream is = sealed.getInputStream(entry)) {
			assertEquals("<b/>", new String(is.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@Test
	void refusesOtherArgumentCounts() {
		assertThrows(IllegalArgumentException.class, () -> SealCalculator.main(new String[] { "a", "b" }));
	}
}
