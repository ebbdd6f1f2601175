/*
 * Resolves child paths against folder paths and reduces path collections to their outermost or
 * innermost members. Results are built reflectively through public constructors of the base path's
 * runtime class, so they keep its type. A base whose file type supports virtual paths first
 * becomes a folder whose real path carries the virtual suffix.
 */
package de.lanritro.x4.server.shared.project;

import com.google.common.base.Strings;

import de.lanritro.x4.server.shared.project.beans.FilePath;
import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.project.beans.PathSegments;
import de.lanritro.x4.server.shared.project.beans.ProjectDescriptionPath;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.stream.Collectors;

public class FilePaths {

	public enum LookupMode {
		PREFER_NODES, PREFER_LEAVES;
	}

	public < T extends FilePath > T resolve( final T basePath, final String path, final boolean isFolder ) {
		return resolve( basePath, new ProjectDescriptionPath( path, isFolder ) );
	}
	
	public < T extends FilePath > T resolve( T basePath, final FilePath other ) {

		final Class< T > clazz = (Class< T >) basePath.getClass();
		// file types with virtual paths are resolved below a ".virtual" folder
		if ( FileType.valueOf( basePath ).supportsVirtualPath() ) {
			// The swapped base keeps the logical path unchanged and is built with the folder flag
			// set.
			basePath =
				newInstanceOfTypeT(
					clazz,
					basePath.getPath(),
					(Strings.isNullOrEmpty( basePath.getRealPath() ) ? basePath.getPath() : basePath.getRealPath() ) + PathSegments.PATH_SUFFIX_VIRTUAL,
					true );
		}

		if ( basePath.isFolder() ) {
			// With no real path on either side the result gets none, and its folder flag always
			// comes from other.
			if ( Strings.isNullOrEmpty( basePath.getRealPath() ) && Strings.isNullOrEmpty( other.getRealPath() ) ) {
				return newInstanceOfTypeT( clazz, basePath.getPath() + "/" + other.getPath(), other.isFolder() );
			} else {
				// Each side falls back to its logical path, so a base "a/b" with no real path plus
				// an other "c" with real path "x" gives path "a/b/c" and real path "a/b/x".
				final String realPathToUse = Strings.isNullOrEmpty( basePath.getRealPath() ) ? basePath.getPath() : basePath.getRealPath();
				final String otherRealPathToUse = Strings.isNullOrEmpty( other.getRealPath() ) ? other.getPath() :other.getRealPath();

				return newInstanceOfTypeT( clazz, basePath.getPath() + "/" + other.getPath(), realPathToUse + "/" + otherRealPathToUse, other.isFolder() );
			}
		} else {
			throw new UnsupportedOperationException( "Can't resolve path: " + basePath.getPath() );
		}

	}

	/**
	 * @param paths
	 *          instance of {@link java.util.Set} or {@link java.util.List}
	 * @param mode
	 *          whether parent paths (nodes) or child paths (leaves) are kept
	 * @return the paths without their children ({@link LookupMode#PREFER_NODES}) or without their parents
	 *         ({@link LookupMode#PREFER_LEAVES}), the latter as a {@link java.util.SortedSet}
	 */
	public < T extends FilePath > Set< T > getProjectPaths( final Collection< T > paths, final LookupMode mode ) {
		if ( mode == LookupMode.PREFER_NODES ) {
			// Each path is checked against all the others, so this is quadratic, and equal
			// duplicates collapse in the resulting set.
			return paths.stream().filter( path-> !isParentInSet( path, paths ) ).collect( Collectors.toSet() );
		} else {
			// Paths whose segments differ only in letter case compare as equal here, so the set
			// keeps only the first one added.
			final SortedSet< T > sortedPaths = new TreeSet< T >( this::compareFilePaths );
			sortedPaths.addAll( paths );

			final Iterator< T > iterator = sortedPaths.iterator();
			final Set< T > list = new HashSet< T >();
			T lastPath = null;
			// In segment order a path is directly followed by one of its descendants if it has
			// any, so only neighbours are compared: {a, a/b, a/b/c, d} marks a and a/b and leaves
			// {a/b/c, d}.
			while ( iterator.hasNext() ) {
				final T path = iterator.next();
				if ( lastPath != null && path.startsWith( lastPath ) ) {
					list.add( lastPath );
				}

				lastPath = path;
			}

			sortedPaths.removeAll( list );
			return sortedPaths;
		}
	}

	/**
	 * Compares segment by segment ignoring case, then puts the shorter path first, so ["A","b"]
	 * sorts before ["a","B","c"] because 2 minus 3 gives -1.
	 */
	private int compareFilePaths( final FilePath a, final FilePath b ) {
		final int segmentSizeA = a.getSegments().size();
		final int segmentSizeB = b.getSegments().size();
		final int segmentSizeToCompare = Math.min( segmentSizeA, segmentSizeB );

		// compare existing segments
		for ( int i = 0; i < segmentSizeToCompare; i++ ) {
			final String segmentA = a.getSegments().get( i );
			final String segmentB = b.getSegments().get( i );

			final int compareSegment = segmentA.compareToIgnoreCase( segmentB );
			if ( compareSegment != 0 ) {
				return compareSegment;
			}
		}
		return segmentSizeA - segmentSizeB;
	}

	/**
	 * Creates an instance of the given type via its (String, boolean) constructor.
	 */
	private< T extends FilePath > T newInstanceOfTypeT( final Class<T> clazz, final String path, final boolean isFolder ) {
		try {
			// Boolean.TYPE matches only a primitive boolean parameter, and getConstructor sees
			// only public constructors; any failure is rethrown unchecked with its cause.
			final Constructor< T > constructor = clazz.getConstructor( String.class, Boolean.TYPE );  
			return constructor.newInstance( path, isFolder );
		} catch ( final NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e ) {
			throw new RuntimeException( e.getMessage(), e );
		}
	}

	/**
	 * Creates an instance of the given type via its (String, String, boolean) constructor.
	 */
	private< T extends FilePath > T newInstanceOfTypeT( final Class<T> clazz, final String path, final String realPath, final boolean isFolder ) {
		try {
			final Constructor< T > constructor = clazz.getConstructor( String.class, String.class, Boolean.TYPE );  
			return constructor.newInstance( path, realPath, isFolder );
		} catch ( final NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e ) {
			throw new RuntimeException( e.getMessage(), e );
		}
	}

	/**
	 * Will return {@code true} if given {@code path} starts with any other path of {@code paths}.
	 */
	private < T extends FilePath > boolean isParentInSet( final T path, final Collection<T> paths ) {
		// Leaving out equal paths keeps a path from counting as its own parent.
		return paths.stream()
			.filter( p->!p.equals( path ) )
			.anyMatch( path::startsWith );
	}

}
