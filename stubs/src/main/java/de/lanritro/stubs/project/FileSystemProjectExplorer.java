/*
 * Stands in for the integration server's project store: a plain file-system ProjectExplorer over
 * <x4.xstore.repositoryPath>/<repository>/<project>/. Not part of the product.
 */
package de.lanritro.stubs.project;

import de.lanritro.integration.util.config.X4ConfigFactory;
import de.lanritro.x4.server.exceptions.ProjectException;
import de.lanritro.x4.server.project.ProjectExplorer;
import de.lanritro.x4.server.project.ProjectPath;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The folder of one project in the file-system repository.
 */
public class FileSystemProjectExplorer implements ProjectExplorer {

	private final String project;
	private final Path root;

	public FileSystemProjectExplorer(String repository, String project) {
		this.project = project;
		this.root = Paths.get(X4ConfigFactory.get().getValue("x4.xstore.repositoryPath"), repository, project);
	}

	@Override
	public InputStream read(ProjectPath path) throws ProjectException {
		final Path file = resolve(path);
		if (!Files.isRegularFile(file)) {
			throw new ProjectException("File not found: " + path.toProjectPath() + " in project " + project);
		}
		try {
			return Files.newInputStream(file);
		} catch (IOException e) {
			throw fail(path, e);
		}
	}

	/** All files and folders below the project folder, the folder itself excluded. */
	@Override
	public List<ProjectPath> getProjectContent() throws ProjectException {
		try (Stream<Path> files = Files.walk(root)) {
			return files.filter(p -> !p.equals(root)).map(p -> new ProjectPath(Files.isDirectory(p), segments(root.relativize(p))))
					.collect(Collectors.toList());
		} catch (IOException e) {
			throw fail(new ProjectPath(true, new String[0]), e);
		}
	}

	@Override
	public void write(ProjectPath path, InputStream is) throws ProjectException {
		final Path file = resolve(path);
		try {
			Files.createDirectories(file.getParent());
			Files.copy(is, file, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw fail(path, e);
		}
	}

	@Override
	public boolean exists(ProjectPath path) {
		return Files.exists(resolve(path));
	}

	/** Creates an empty file, or a folder for a directory path; an existing one is an error. */
	@Override
	public void create(ProjectPath path) throws ProjectException {
		final Path file = resolve(path);
		try {
			Files.createDirectories(file.getParent());
			if (path.isDirectory()) {
				Files.createDirectory(file);
			} else {
				Files.createFile(file);
			}
		} catch (IOException e) {
			throw fail(path, e);
		}
	}

	/** Deletes a file or a folder with all its content. */
	@Override
	public void delete(ProjectPath path) throws ProjectException {
		try (Stream<Path> files = Files.walk(resolve(path))) {
			for (Path p : files.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
				Files.delete(p);
			}
		} catch (IOException e) {
			throw fail(path, e);
		}
	}

	@Override
	public void move(ProjectPath source, ProjectPath target) throws ProjectException {
		final Path to = resolve(target);
		try {
			Files.createDirectories(to.getParent());
			Files.move(resolve(source), to);
		} catch (IOException e) {
			throw fail(source, e);
		}
	}

	/** Copies a file or a folder with all its content. */
	@Override
	public void copy(ProjectPath source, ProjectPath target) throws ProjectException {
		final Path from = resolve(source);
		final Path to = resolve(target);
		try (Stream<Path> files = Files.walk(from)) {
			Files.createDirectories(to.getParent());
			for (Path p : files.collect(Collectors.toList())) {
				Files.copy(p, to.resolve(from.relativize(p).toString()));
			}
		} catch (IOException e) {
			throw fail(source, e);
		}
	}

	/** The file's time as UTC, the way the URL handlers read it. */
	@Override
	public LocalDateTime getLastModifiedTime(ProjectPath path) throws ProjectException {
		try {
			return LocalDateTime.ofInstant(Files.getLastModifiedTime(resolve(path)).toInstant(), ZoneOffset.UTC);
		} catch (IOException e) {
			throw fail(path, e);
		}
	}

	@Override
	public String getProjectName() {
		return project;
	}

	private Path resolve(ProjectPath path) {
		Path file = root;
		for (String segment : path.getProjectSegments()) {
			file = file.resolve(segment);
		}
		return file;
	}

	private static List<String> segments(Path relative) {
		final List<String> ret = new ArrayList<>();
		relative.forEach(p -> ret.add(p.toString()));
		return ret;
	}

	private ProjectException fail(ProjectPath path, IOException e) {
		return new ProjectException("Cannot access " + path.toProjectPath() + " in project " + project + ": " + e, e);
	}
}
