package de.lanritro.integration.adapter.filesystem;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;

/**
 * Copies each directory and file of a tree to the same relative place below the target. With
 * REPLACE_EXISTING an existing target directory is merged into; without it, it fails the copy.
 */
class DirectoryCopier extends SimpleFileVisitor<Path> {

	private final Path source;
	private final Path target;
	private final CopyOption[] options;
	private final boolean replaceExisting;

	DirectoryCopier(Path source, Path target, CopyOption... options) {
		this.source = source;
		this.target = target;
		this.options = options;
		// Checked once. Only REPLACE_EXISTING turns on merging into existing directories.
		this.replaceExisting = Arrays.asList(options).contains(StandardCopyOption.REPLACE_EXISTING);
	}

	@Override
	public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
		// Source /a, dir /a/b/c and target /t give /t/b/c. The source itself maps to the target.
		Path copy = target.resolve(source.relativize(dir));
		// Files.copy of a directory creates only the directory, not its content. With
		// REPLACE_EXISTING it fails on a non-empty existing one, so an existing directory is kept
		// and filled instead.
		if (!(replaceExisting && Files.isDirectory(copy))) {
			Files.copy(dir, copy, options);
		}
		return FileVisitResult.CONTINUE;
	}

	@Override
	public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
		// Without REPLACE_EXISTING an existing file throws FileAlreadyExistsException and ends the
		// walk.
		Files.copy(file, target.resolve(source.relativize(file)), options);
		return FileVisitResult.CONTINUE;
	}
}
