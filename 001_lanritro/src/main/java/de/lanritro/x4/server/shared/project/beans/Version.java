/*
 * Parses, orders and prints three-part version numbers with an optional qualifier, and provides
 * the program's own version read from a bundled properties file. The string constructor splits on
 * dots and takes the qualifier off the patch part, and toVersionString joins the parts back
 * together. Ordering through compareTo and the is* helpers uses only major, minor and patch, while
 * equals and hashCode also include the qualifier.
 */
package de.lanritro.x4.server.shared.project.beans;

import com.google.common.base.Strings;

import java.io.IOException;
import java.util.Properties;

public class Version implements Comparable<Version> {
	/**
	 * Matches exactly three dot-separated numbers of one or two digits, such as 1.2.3 or 10.20.30;
	 * a qualifier suffix does not match.
	 */
	public static final String VERSION_PATTERN = "\\d{1,2}(\\.\\d{1,2}){2}";

	/**
	 * Group 1 holds the leading digits of the patch part and group 3 the text after the dash. For
	 * "3-SNAPSHOT" these are 3 and SNAPSHOT; for "3", group 3 is unmatched, so a $3 replacement
	 * yields an empty string.
	 */
	private static final String QUALIFIER_PATTERN = "^(\\d+)(-(.+))?$";

	private static Version CURRENT_VERSION;

	private final int major;
	private final int minor;
	private final int patch;
	private final String qualifier;

	public Version(String versionString) {
		if(versionString == null) throw new IllegalArgumentException("Empty version string!");

		// Because the string is split on dots, a qualifier that itself contains a dot, as in
		// 1.2.3-rc.1, produces four parts and is rejected below.
		String[] versionParts = versionString.split("\\.");

		if(versionParts.length == 3) {
			major = Integer.parseInt(versionParts[0]);
			minor = Integer.parseInt(versionParts[1]);

			// If the patch part does not fit QUALIFIER_PATTERN, replaceAll returns it unchanged
			// and parseInt throws NumberFormatException, as it also does for a non-numeric major
			// or minor part.
			patch = Integer.parseInt(versionParts[2].replaceAll(QUALIFIER_PATTERN, "$1"));
			qualifier = versionParts[2].replaceAll(QUALIFIER_PATTERN, "$3");
		}
		else
			throw new IllegalArgumentException("No valid version string: " + versionString);
	}
	
	public Version(int major, int minor, int patch) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
		this.qualifier = "";
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public int getPatch() {
		return patch;
	}
	
	/**
	 * A null argument makes this method and the other two inequality helpers return true.
	 */
	public boolean isLessThan(Version version) {
		return version == null ? true : compareTo(version) < 0;
	}
	
	public String getQualifier() {
		return qualifier;
	}

	public boolean isLessThanOrEqual(Version version) {
		return version == null ? true : compareTo(version) <= 0;
	}
	
	public boolean isGreaterThan(Version version) {
		return version == null ? true : compareTo(version) > 0;
	}
	
	public boolean isSame(Version version) {
		// Because compareTo ignores the qualifier, 1.2.3 and 1.2.3-SNAPSHOT count as the same
		// here.
		return compareTo(version) == 0;
	}
	
	public String toVersionString() {
		return major + "." + minor + "." + patch + (!Strings.isNullOrEmpty(qualifier) ? ("-" + qualifier) : "");
	}
	
	@Override
	public String toString() {
		return toVersionString();
	}


	@Override
	public int compareTo(Version o) {
		// This shortcut only returns early. When two versions differ only in the qualifier, equals
		// is false, but the field comparison below still returns 0.
		if(this.equals(o))
			return 0;
		
		int majorCompare = Integer.compare(this.major, o.major);
		if(majorCompare == 0) {
			
			int minorCompare = Integer.compare(this.minor, o.minor);
			if(minorCompare == 0)
				return Integer.compare(this.patch, o.patch);
			else
				return minorCompare;
		}
		else
			return majorCompare;
		
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + major;
		result = prime * result + minor;
		result = prime * result + patch;
		result = prime * result + ((qualifier == null) ? 0 : qualifier.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(obj == null)
			return false;
		if(getClass() != obj.getClass())
			return false;
		Version other = (Version)obj;
		if(major != other.major)
			return false;
		if(minor != other.minor)
			return false;
		if(patch != other.patch)
			return false;
		if(qualifier == null) {
			if(other.qualifier != null)
				return false;
		}
		else if(!qualifier.equals(other.qualifier))
			return false;
		return true;
	}
	
	public static Version getCurrentVersion() {
		// Loads version.properties once and caches the parsed result. A missing or malformed
		// "version" property surfaces as an exception from the constructor.
		if(CURRENT_VERSION == null) {
			Properties versionProperties = new Properties();
			
			try {
				versionProperties.load(Version.class.getResourceAsStream("/de/lanritro/x4/server/shared/project/beans/version.properties"));
			} catch (IOException e) {
				throw new RuntimeException("Could not read version.properties.", e);
			}
			
			CURRENT_VERSION = new Version(versionProperties.getProperty("version"));
		}
		
		return CURRENT_VERSION;
	}
	
	

	public boolean isNotReleaseVersion() {
		return !isReleaseVersion();
	}

	/**
	 * Both constructors leave the qualifier non-null, so a release version is one with an empty
	 * qualifier: 2.0.1, but not 2.0.1-beta.
	 */
	public boolean isReleaseVersion() {
		return Strings.isNullOrEmpty(qualifier);
	}

}
