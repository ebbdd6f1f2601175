package de.lanritro.stubs.project;

import de.lanritro.integration.util.config.X4ConfigFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Starts the stand-in over a test repository, as the server does at start. */
final class Stores {

	private Stores() {
	}

	static void use(Path repository) {
		X4ConfigFactory.get().setValue("x4.xstore.repositoryPath", repository.toString());
		ProjectStore.install();
	}

	static Path write(Path repository, String path, byte[] content) throws IOException {
		Path file = repository.resolve(path);
		Files.createDirectories(file.getParent());
		return Files.write(file, content);
	}

	static String read(InputStream is) throws IOException {
		try (is) {
			return new String(is.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static String read(String url) throws IOException {
		return read(new URL(url).openStream());
	}
}
