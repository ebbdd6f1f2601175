package de.lanritro.x4.server.shared.project.beans;

import com.google.common.base.Strings;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Performs operations on path segments.
 */
public class PathSegments {
	/**
	 * Suffix appended for virtual paths.
	 */
	public static final String PATH_SUFFIX_VIRTUAL = ".virtual";
	/**
	 * Runs of slashes or backslashes split as one, so "a//b" gives two segments.
	 */
	private static final String PATH_SPLIT_PATTERN = "/+|\\\\+";

	private PathSegments() {}

	/**
	 * Both lists must match in size; an element that is null throws.
	 */
	public static boolean equalsIgnoreCase(List<String> listA,
			List<String> listB) {
		boolean equals = listA.size() == listB.size();
		for (int i = 0; equals && i < listA.size(); i++) {
			equals = listA.get(i).equalsIgnoreCase(listB.get(i));
		}
		return equals;
	}

	/**
	 * Lowercasing first keeps the hash consistent with equalsIgnoreCase.
	 */
	public static int hashCodeIgnoreCase(List<String> list) {
		return list == null ? 0 : list.stream().map(String::toLowerCase)
				.collect(Collectors.toList()).hashCode();
	}

	/**
	 * Split specified path into path segments and filters out empty
	 * strings.
	 * 
	 * @param path a relative/absolute path
	 * @return list of path segments
	 */
	public static List<String> toPathSegments(String path) {
		// Null or empty input gives an empty list rather than throwing.
		if (Strings.isNullOrEmpty(path)) {
			return Collections.emptyList();
		}

		// Blank segments, such as those from a leading separator, are dropped.
		return Arrays
				.<String> asList(path.split(PATH_SPLIT_PATTERN))
				.stream()
				.filter(StringUtils::isNotBlank)
				.collect(Collectors.toList());
	}

	/**
	 * Converts a {@link java.nio.file.Path} to path segments.
	 * 
	 * @param path path to convert
	 * @return path segments
	 */
	public static List<String> toPathSegments(Path path) {
		List<String> pathSegments = new ArrayList<>();
		path.iterator().forEachRemaining(e -> pathSegments.add(e.toString()));
		return pathSegments;
	}

	/**
	 * Converts path segments to its string representation.
	 * 
	 * @param pathSegments path segments to convert
	 * @return the path segments' string representation
	 */
	public static String pathSegmentsAsString(List<String> pathSegments) {
		// An empty list gives null, not an empty string; callers such as compareIgnoreCase wrap it
		// with nullToEmpty.
		return pathSegments == null || pathSegments.isEmpty() ?
			null : pathSegments.stream().collect(Collectors.joining("/"));
	}

	/**
	 * Converts a virtual project path to a real file path. The last
	 * element of the project path is handled specially. Example:
	 * VirtuaBProcess.bpm/VirtualSubprocess_1.bpm ->
	 * VirtuaBProcess.bpm.virtual/VirtualSubprocess_1.bpm
	 * 
	 * @param pathSegments virtual project path segments
	 * @return project path as real file path
	 */
	public static List<String> convertVirtualPathToRealPath(
			List<String> pathSegments) {
		return convertPathSegments(pathSegments,
				PathSegments::ifNecessaryAppendSuffixVirtual);
	}

	/**
	 * Converts a real file path to a virtual project path. Example:
	 * VirtuaBProcess.bpm.virtual/VirtualSubprocess_1.bpm ->
	 * VirtuaBProcess.bpm/VirtualSubprocess_1.bpm
	 * 
	 * @param pathSegments real file path segments
	 * @return real file path as virtual project path
	 */
	public static List<String> convertRealPathToVirtualPath(
			List<String> pathSegments) {
		return convertPathSegments(pathSegments,
				PathSegments::ifPresentRemoveSuffixVirtual);
	}

	private static String ifNecessaryAppendSuffixVirtual(String pathSegment) {
		if (supportsVirtualPath(pathSegment)) {
			return pathSegment + PATH_SUFFIX_VIRTUAL;
		}
		return pathSegment;
	}

	private static String ifPresentRemoveSuffixVirtual(String pathSegment) {
		if (pathSegment.endsWith(PATH_SUFFIX_VIRTUAL)) {
			return pathSegment.substring(0, pathSegment.length() - PATH_SUFFIX_VIRTUAL.length());
		}
		return pathSegment;
	}

	/**
	 * The last segment is copied unchanged, because only folders that hold private sub-files carry
	 * the suffix. For example, a.bpm/b.bpm becomes a.bpm.virtual/b.bpm.
	 */
	private static List<String> convertPathSegments(List<String> pathSegments,
			UnaryOperator<String> pathSegmentConverter) {

		List<String> newPathSegments = new ArrayList<>();
		if (!pathSegments.isEmpty()) {
			int indexOfLastPathSegment = pathSegments.size() - 1;
			for (int i = 0; i < indexOfLastPathSegment; i++) {
				String pathSegment = pathSegments.get(i);
				newPathSegments.add(pathSegmentConverter.apply(pathSegment));
			}
			newPathSegments.add(pathSegments.get(indexOfLastPathSegment));
		}

		return newPathSegments;
	}

	/**
	 * Compares two path segment list by their string representation
	 * ignoring case differences.
	 * 
	 * @param segmentsA first path segment list
	 * @param segmentsB second path segment list
	 * @return how the string representation of the first path segment
	 *         list compares to the second path segment list
	 */
	public static int compareIgnoreCase(List<String> segmentsA,
			List<String> segmentsB) {
		// Compares the joined string, so "a/b" and "a-b" are ordered by the characters '/' and
		// '-'.
		return Strings.nullToEmpty(pathSegmentsAsString(segmentsA)).toLowerCase()
				.compareTo(
						Strings.nullToEmpty(pathSegmentsAsString(segmentsB)).toLowerCase());
	}

	/**
	 * Keep this in step with FileType.supportsVirtualPath.
	 */
	private static boolean supportsVirtualPath(String filename) {
		return filename.endsWith(".bpm") || filename.endsWith(".wrf")
				|| filename.endsWith(".humantask");
	}
}
