/*
 * Holds the texts for error pages and error messages in ten String fields, each marked
 * @Translatable and exposed through a plain getter and setter. Each field starts as its own name
 * prefixed with "$". Two instances are equal when all ten fields are pairwise equal or both null,
 * and hashCode folds in the same ten fields, so the two methods agree. A field added here has to
 * go into both hashCode and equals, or equal beans could hash differently and differing beans
 * could compare equal.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.server.shared.webapp.Translatable;

public class ErrorMessages {

	/**
	 * Each default below is the field name with a leading "$". A setter replaces it, and null is
	 * accepted because hashCode and equals treat null as a value of its own.
	 */
	@Translatable
	private String errorHeader = "$errorHeader";

	@Translatable
	private String notFoundHeader = "$notFoundHeader";

	@Translatable
	private String notFoundText = "$notFoundText";

	@Translatable
	private String notFoundToStart = "$notFoundToStart";

	@Translatable
	private String multipleNavigationHeader = "$multipleNavigationHeader";

	@Translatable
	private String multipleNavigationText = "$multipleNavigationText";

	@Translatable
	private String componentNameNotDeclared = "$componentNameNotDeclared";

	@Translatable
	private String forbiddenHeader = "$forbiddenHeader";

	@Translatable
	private String forbiddenText = "$forbiddenText";

	@Translatable
	private String dataReloaded = "$dataReloaded";

	public String getErrorHeader() {
		return errorHeader;
	}

	public void setErrorHeader(String errorHeader) {
		this.errorHeader = errorHeader;
	}

	public String getNotFoundHeader() {
		return notFoundHeader;
	}

	public void setNotFoundHeader(String notFoundHeader) {
		this.notFoundHeader = notFoundHeader;
	}

	public String getNotFoundText() {
		return notFoundText;
	}

	public void setNotFoundText(String notFoundText) {
		this.notFoundText = notFoundText;
	}

	public String getMultipleNavigationHeader() {
		return multipleNavigationHeader;
	}

	public void setMultipleNavigationHeader(String multipleNavigationHeader) {
		this.multipleNavigationHeader = multipleNavigationHeader;
	}

	public String getMultipleNavigationText() {
		return multipleNavigationText;
	}

	public void setMultipleNavigationText(String multipleNavigationText) {
		this.multipleNavigationText = multipleNavigationText;
	}

	public String getNotFoundToStart() {
		return notFoundToStart;
	}

	public void setNotFoundToStart(String notFoundToStart) {
		this.notFoundToStart = notFoundToStart;
	}

	public String getComponentNameNotDeclared() {
		return componentNameNotDeclared;
	}

	public void setComponentNameNotDeclared(String componentNameNotDeclared) {
		this.componentNameNotDeclared = componentNameNotDeclared;
	}

	public String getForbiddenHeader() {
		return forbiddenHeader;
	}

	public void setForbiddenHeader(String forbiddenHeader) {
		this.forbiddenHeader = forbiddenHeader;
	}

	public String getForbiddenText() {
		return forbiddenText;
	}

	public void setForbiddenText(String forbiddenText) {
		this.forbiddenText = forbiddenText;
	}

	public String getDataReloaded() {
		return dataReloaded;
	}

	public void setDataReloaded(String dataReloaded) {
		this.dataReloaded = dataReloaded;
	}

	/**
	 * Folds the fields in alphabetical order, not declaration order. The result starts at 1, and
	 * each step is 31 times the previous result plus the field's hash, with null contributing 0.
	 * With all ten fields null the result is 31 to the tenth power, which wraps around under
	 * Java's defined int overflow.
	 */
	@Override
	public int hashCode() {
		// Multiplying by 31 at each step makes the hash depend on field position, so swapping two
		// different texts between fields changes it.
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((componentNameNotDeclared == null) ? 0
						: componentNameNotDeclared.hashCode());
		result = prime * result
				+ ((dataReloaded == null) ? 0 : dataReloaded.hashCode());
		result = prime * result
				+ ((errorHeader == null) ? 0 : errorHeader.hashCode());
		result = prime * result
				+ ((forbiddenHeader == null) ? 0 : forbiddenHeader.hashCode());
		result = prime * result
				+ ((forbiddenText == null) ? 0 : forbiddenText.hashCode());
		result = prime
				* result
				+ ((multipleNavigationHeader == null) ? 0
						: multipleNavigationHeader.hashCode());
		result = prime
				* result
				+ ((multipleNavigationText == null) ? 0
						: multipleNavigationText.hashCode());
		result = prime * result
				+ ((notFoundHeader == null) ? 0 : notFoundHeader.hashCode());
		result = prime * result
				+ ((notFoundText == null) ? 0 : notFoundText.hashCode());
		result = prime * result
				+ ((notFoundToStart == null) ? 0 : notFoundToStart.hashCode());
		return result;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a plain
	 * ErrorMessages even with identical texts.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ErrorMessages other = (ErrorMessages) obj;
		// Each block below treats two nulls as equal and null against non-null as unequal, and
		// returns false at the first field that differs.
		if (componentNameNotDeclared == null) {
			if (other.componentNameNotDeclared != null)
				return false;
		} else if (!componentNameNotDeclared
				.equals(other.componentNameNotDeclared))
			return false;
		if (dataReloaded == null) {
			if (other.dataReloaded != null)
				return false;
		} else if (!dataReloaded.equals(other.dataReloaded))
			return false;
		if (errorHeader == null) {
			if (other.errorHeader != null)
				return false;
		} else if (!errorHeader.equals(other.errorHeader))
			return false;
		if (forbiddenHeader == null) {
			if (other.forbiddenHeader != null)
				return false;
		} else if (!forbiddenHeader.equals(other.forbiddenHeader))
			return false;
		if (forbiddenText == null) {
			if (other.forbiddenText != null)
				return false;
		} else if (!forbiddenText.equals(other.forbiddenText))
			return false;
		if (multipleNavigationHeader == null) {
			if (other.multipleNavigationHeader != null)
				return false;
		} else if (!multipleNavigationHeader
				.equals(other.multipleNavigationHeader))
			return false;
		if (multipleNavigationText == null) {
			if (other.multipleNavigationText != null)
				return false;
		} else if (!multipleNavigationText.equals(other.multipleNavigationText))
			return false;
		if (notFoundHeader == null) {
			if (other.notFoundHeader != null)
				return false;
		} else if (!notFoundHeader.equals(other.notFoundHeader))
			return false;
		if (notFoundText == null) {
			if (other.notFoundText != null)
				return false;
		} else if (!notFoundText.equals(other.notFoundText))
			return false;
		if (notFoundToStart == null) {
			if (other.notFoundToStart != null)
				return false;
		} else if (!notFoundToStart.equals(other.notFoundToStart))
			return false;
		// Reached only when all ten fields matched.
		return true;
	}
}
