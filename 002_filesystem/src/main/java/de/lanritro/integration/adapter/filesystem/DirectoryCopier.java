package de.lanritro.integration.adapter.filesystem;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * Copies each directory and file of a tree to the same relative place below the target. An
 * existing target directory is merged into.
 */
class DirectoryCopier extends SimpleFileVisitor<Path> {

	private final Path source;
	private final Path target;
	private final CopyOption[] options;

	DirectoryCopier(Path source, Path target, CopyOption... options) {
		this.source = source;
		this.target = target;
		this.options = options;
	}

	@Override
	public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
		Path copy = target.resolve(source.relativize(dir));
		if (!Files.isDirectory(copy)) {
			Files.copy(dir, copy, options);
		}
		return FileVisitResult.CONTINUE;
	}

	@Override
	public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
		Files.copy(file, target.resolve(source.relativize(file)), options);
		return FileVisitResult.CONTINUE;
	}
}
