/*
 * Deletes a tree when passed to Files.walkFileTree: files are removed as they are visited, and
 * each directory is removed in postVisitDirectory, once its content is gone.
 */
package de.lanritro.integration.adapter.filesystem;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Deletes each file of a tree, and each directory after its content.
 */
class DirectoryDeleter extends SimpleFileVisitor<Path> {

	@Override
	public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
		Files.delete(file);
		return FileVisitResult.CONTINUE;
	}

	@Override
	public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
		// An error while listing the directory is rethrown, which ends the walk, because the
		// directory may still hold entries and would not delete.
		if (exc != null) {
			throw exc;
		}
		Files.delete(dir);
		return FileVisitResult.CONTINUE;
	}
}
