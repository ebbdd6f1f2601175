package de.lanritro.x4.server.shared.project.beans;

import java.nio.file.Path;
import java.util.EnumSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This enum represents a file type within a POLAR project.
 */

public enum FileType {
	wrf, bpm, task, pld, fa, tra, xsl, rep, xml, txt, wsinc, restconfig, wad, 
		unkown, translation, dpr, imprint, theme, png, jpeg, bmp, tiff, svg, 
		gif, nad, xhtml, ad, stm, json, list, detail, masterdetail, 
		calendar, xsd, domainmodel, rule, humantask, state, csv, schedule, 
		wac, login, grid, profiling;

	/**
	 * Only the file name is examined, so dots in folder names cannot be taken as the extension.
	 */
	public static FileType valueOf(Path path) {
		return extractFileType(path.getFileName().toString());
	}

	public static FileType valueOf(FilePath path) {
		return extractFileType(path.getPath());
	}

	/**
	 * Takes the text after the last dot; names without a dot, or with an extension that matches no
	 * constant exactly (case included), give unkown.
	 */
	public static FileType extractFileType(String path) {
		try {
			Pattern filenamePattern = Pattern.compile(".*\\.([^\\.]+)$");
			Matcher matcher = filenamePattern.matcher(path);
			if (matcher.matches()) {
				return valueOf(matcher.group(1));
			}
			return unkown;
		}catch(Exception e) {
			return unkown;
		}
	}

	/**
	 * Determines whether this file type represents a process file.
	 * 
	 * @return <code>true</code> if this is a WRF, BPM, or Task process
	 *         file
	 */
	public boolean isProcess() {
		return this == wrf || this == bpm || this == task;
	}

	/**
	 * Determines whether this file type represents a binary file.
	 *
	 * @return <code>true</code> if the file type represents binary content
	 */
	public boolean isBinary() {
		// Unknown types are treated as binary, so unrecognised files are never handled as text.
		return this == unkown || this.isPicture();
	}

	public boolean isPicture() {
		return this == bmp || this == png || this == tiff || this == gif || this == jpeg;
	}

	/**
	 * Determines whether this file type represents an X4 adapter.
	 * 
	 * @return <code>true</code> if this is an adapter file
	 */
	public boolean isAdapter() {
		return this == fa || this == tra;
	}

	/**
	 * Determines whether this file type represents a part of a web
	 * application.
	 * 
	 * @return <code>true</code> if this is a webapp file
	 */
	public boolean isWebAppFile() {
		// A new EnumSet is built on each call, and the same holds for the sets in the methods
		// below.
		return EnumSet.of(wad,
				translation, dpr, imprint, theme, detail, list, masterdetail, calendar, wac, login, grid)
				.contains(this);
	}

	/**
	 * Determines whether this file type represents a searchable data
	 * source.
	 * 
	 * @return <code>true</code> if search is available for this file type
	 */
	public boolean isSearchable() {
		return EnumSet.of(wrf, bpm, pld, fa, tra, xsl, rep, xml, txt, wsinc, wad, translation, dpr, imprint, theme, svg, nad, xhtml, ad,
				stm, json, detail, list, masterdetail, calendar, xsd, domainmodel, rule, humantask, schedule, csv, wac, login, profiling, grid)
				.contains(this);
	}

	/**
	 * Determines whether this file type represents a virtualizable data
	 * source.
	 * 
	 * @return <code>true</code> if this file type may contain virtual
	 *         paths
	 */
	public boolean supportsVirtualPath() {
		return this == bpm || this == wrf || this == humantask;
	}

	/**
	 * Determines whether the source code of this file type can be indented.
	 *
	 * @return <code>true</code> if this file type can be indented
	 */
	public boolean isIndentable() {
		// Unlike the other checks, this one lists the exceptions, so a new type counts as
		// indentable unless it is added here.
		return !EnumSet.of(wrf, bpm, task, wad, list, detail, masterdetail, calendar, grid).contains(this);
	}

	/**
	 * Determines whether files of this type are validated against an Xsd.
	 *
	 * @return <code>true</code> if files of this type are Xsd validated
	 */
	public boolean isXsdValidated() {
		return EnumSet.of(nad, wac, grid, calendar, dpr, detail, imprint, list, login, masterdetail, wad, theme).contains(this);
	}

	/**
	 * Determines whether this file type represents a process, an X4 adapter
	 * or a PLD file.
	 * 
	 * @return <code>true</code> if this is a process, adapter or PLD file
	 */
	public boolean isProcessOrAdapter() {
		return this.isProcess() || this.isAdapter() || this == pld;
	}
}
