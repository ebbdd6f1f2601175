package de.lanritro.x4.server.project;

import de.lanritro.x4.server.exceptions.ProjectException;

import java.io.InputStream;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Access to the files and folders of one project, addressed by ProjectPath.
 */
public interface ProjectExplorer {

	/**
	 * 
	 * @return stream with the content of the given path
	 */
	public InputStream read(ProjectPath path) throws ProjectException;

	public List<ProjectPath> getProjectContent() throws ProjectException;

	public void write(ProjectPath path, InputStream is) throws ProjectException;

	public boolean exists(ProjectPath path);

	/** Create a path as file or folder or throw an exception in case of an error. */
	public void create(ProjectPath path) throws ProjectException;

	/** Delete a file or folder or throw an exception in case of an error. */
	public void delete(ProjectPath path) throws ProjectException;

	/** Move a file or folder or throw an exception in case of an error. */
	public void move(ProjectPath source, ProjectPath target) throws ProjectException;

	/** Returns the direct children (files and folders) of the given folder. */
	public default List<ProjectPath> getFolderContent(ProjectPath folderPath) {

		// Collects the direct children of folderPath; an empty list is returned when the folder
		// does not exist.
		List<ProjectPath> ret = new ArrayList<>();

		// Number of segments in the requested folder, which is also the index of the child segment
		// in each deeper path.
		final int requestProjectSegmentIndex = folderPath.getProjectSegments().size();

		if (exists(folderPath)) {
			// Deeper entries are cut to a directory path one level below the folder, and
			// distinct() merges them, so a/b/c and a/b/d under folder a yield the single directory
			// a/b.
			getProjectContent()
					.stream()
					.filter((e) -> e.startsWith(folderPath) && e.getProjectSegments().size() > requestProjectSegmentIndex)
					.map((e) -> e.getProjectSegments().size() - 1 == requestProjectSegmentIndex ? e : new ProjectPath(true, e
							.getProjectSegments()
							.subList(0, requestProjectSegmentIndex + 1)))
					.distinct()
					.forEach(ret::add);
		}

		return ret;
	}

	/** Copy a file or folder or throw an exception in case of an error. */
	public void copy(ProjectPath source, ProjectPath target) throws ProjectException;

	/** Last modified time of the given path. */
	public LocalDateTime getLastModifiedTime(ProjectPath path) throws ProjectException;

	public String getProjectName();

}
