/*
 * Checks how X4Directories derives paths from the x4.directory system property. Home is the
 * property value, or "." when the property is unset. Deployments and configurations are
 * subdirectories created on demand, and a Maven directory is found only as a subdirectory, never
 * as a plain file. The @AfterEach method puts the property back after every test.
 */
package de.lanritro.x4.core.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Optional;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class X4DirectoriesTest {

	/**
	 * Captured at construction, and JUnit constructs the class for each test method, so restore
	 * brings back the value from before that test.
	 */
	private final String before = System.getProperty("x4.directory");
	private final X4Directories directories = new X4Directories();

	@AfterEach
	void restore() {
		if (before == null) {
			System.clearProperty("x4.directory");
		} else {
			System.setProperty("x4.directory", before);
		}
	}

	@Test
	void directoriesLieUnderTheInstallationDirectory(@TempDir Path home) throws IOException {
		System.setProperty("x4.directory", home.toString());
		// A subdirectory with a Maven-like name is reported as the Maven directory.
		Files.createDirectory(home.resolve("Apache-Maven-3.9.6"));

		assertEquals(home, directories.getHomeDirectory());
		assertTrue(Files.isDirectory(directories.getDeploymentsDirectory()));
		assertEquals(home.resolve("configurations"), directories.getConfigurationsDirectory());
		assertTrue(Files.isDirectory(home.resolve("configurations")));
		assertEquals(Optional.of(home.resolve("Apache-Maven-3.9.6")), directories.getMavenDirectory());
	}

	@Test
	void withoutPropertyTheWorkingDirectoryAndNoMaven(@TempDir Path home) throws IOException {
		System.clearProperty("x4.directory");
		assertEquals(Paths.get("."), directories.getHomeDirectory());

		// A home that doesn't exist gives no Maven directory rather than an error.
		System.setProperty("x4.directory", home.resolve("missing").toString());
		assertEquals(Optional.empty(), directories.getMavenDirectory());

		// A plain file with a Maven-like name is not taken as the Maven directory.
		Files.createFile(home.resolve("apache-maven-3.8.8-bin.zip"));
		System.setProperty("x4.directory", home.toString());
		assertEquals(Optional.empty(), directories.getMavenDirectory());
	}

	@Test
	void uncreatableDirectoryIsStillReturned(@TempDir Path home) throws IOException {
		Path file = Files.writeString(home.resolve("file"), "x");
		// Home is a regular file, so creating deployments under it fails. The path is still
		// returned and nothing is created.
		System.setProperty("x4.directory", file.toString());

		assertEquals(file.resolve("deployments"), directories.getDeploymentsDirectory());
		assertFalse(Files.exists(file.resolve("deployments")));
	}
}
