/*
 * Models a project path as a list of segments, plus real file-system segments for entries under
 * virtual process files, where each containing segment carries the virtual suffix. The default
 * methods build prefix, parent and ordering checks on these lists, comparing segments without
 * regard to case through PathSegments.
 */
package de.lanritro.x4.server.shared.project.beans;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface FilePath extends Comparable<FilePath> {
	String getPath();

	String getRealPath();

	List<String> getSegments();

	List<String> getRealSegments();

	default List<String> getParentPathSegments() {
		return getSegments().size() <= 1 ? Collections.emptyList()
				: getSegments().subList(0, getSegments().size() - 1);
	}

	default List<String> getParentRealPathSegments() {
		if (getRealSegments().size() > 1) {
			List<String> parentRealSegments = getRealSegments().subList(0,
					getRealSegments().size() - 1);
			// Returns the real parent only if a segment above it is virtual. For
			// X.bpm.virtual/Y.bpm.virtual/Z.bpm the check sees X.bpm.virtual and returns the first
			// two segments; for X.bpm.virtual/Z.bpm it sees nothing and returns empty.
			if (parentRealSegments.subList(0, parentRealSegments.size() - 1)
					.stream().anyMatch(e -> e.endsWith(PathSegments.PATH_SUFFIX_VIRTUAL))) {
				return parentRealSegments;
			}
		}
		return Collections.emptyList();
	}

	default boolean isVirtual() {
		return getRealSegments() != null && !getRealSegments().isEmpty();
	}

	default boolean startsWith(FilePath other) {
		List<String> segments = getSegments();
		List<String> otherSegments = other.getSegments();
		return segments.size() >= otherSegments.size()
				&& PathSegments.equalsIgnoreCase(segments.subList(0, otherSegments.size()),
						otherSegments);
	}

	default boolean startsWith(String otherPath) {
		List<String> segments = getSegments();
		// Splits at each single slash or backslash without dropping empty parts, so "a//b" only
		// matches a path that has an empty second segment.
		List<String> otherSegments = Arrays
				.asList(otherPath.split("/|\\\\"));
		return segments.size() >= otherSegments.size()
				&& PathSegments.equalsIgnoreCase(segments.subList(0, otherSegments.size()),
						otherSegments);
	}

	default String getFileName() {
		List<String> pathSegments = getSegments();
		return pathSegments.get(pathSegments.size() - 1);
	}

	FilePath resolveFile(String name);

	FilePath resolve(String name, boolean folder);

	boolean isFolder();

	@Override
	default int compareTo(FilePath o) {
		return PathSegments.compareIgnoreCase(getSegments(), o.getSegments());
	}
}
