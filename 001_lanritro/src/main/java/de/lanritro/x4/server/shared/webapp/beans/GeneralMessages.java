/*
 * Holds six @Translatable String fields, each defaulting to its own name prefixed with "$" and
 * exposed through a plain getter and setter. equals and hashCode both cover exactly these six
 * fields, so a new field has to be added to both to keep them consistent.
 */
package de.lanritro.x4.server.shared.webapp.beans;

import de.lanritro.x4.server.shared.webapp.Translatable;

public class GeneralMessages {

	/**
	 * Defaults are plain strings. A setter may overwrite them, including with null, which both
	 * comparison methods handle.
	 */
	@Translatable
	private String backButton="$backButton";
	
	@Translatable
	private String scrollingDesktopNonMacWarning="$scrollingDesktopNonMacWarning";

	@Translatable
	private String scrollingDesktopMacWarning="$scrollingDesktopMacWarning";
	
	@Translatable
	private String scrollingMobileWarning="$scrollingMobileWarning";
	
	@Translatable
	private String noData="$noData";
	
	@Translatable
	private String clear="$clear";

	public String getBackButton() {
		return backButton;
	}

	public void setBackButton(String backButton) {
		this.backButton = backButton;
	}

	public String getScrollingDesktopNonMacWarning() {
		return scrollingDesktopNonMacWarning;
	}

	public void setScrollingDesktopNonMacWarning(
			String scrollingDesktopNonMacWarning) {
		this.scrollingDesktopNonMacWarning = scrollingDesktopNonMacWarning;
	}

	public String getScrollingDesktopMacWarning() {
		return scrollingDesktopMacWarning;
	}

	public void setScrollingDesktopMacWarning(String scrollingDesktopMacWarning) {
		this.scrollingDesktopMacWarning = scrollingDesktopMacWarning;
	}

	public String getScrollingMobileWarning() {
		return scrollingMobileWarning;
	}

	public void setScrollingMobileWarning(String scrollingMobileWarning) {
		this.scrollingMobileWarning = scrollingMobileWarning;
	}

	public String getNoData() {
		return noData;
	}

	public void setNoData(String noData) {
		this.noData = noData;
	}

	public String getClear() {
		return clear;
	}

	public void setClear(String clear) {
		this.clear = clear;
	}

	/**
	 * Combines the fields alphabetically, starting from 1 and multiplying by 31 before adding each
	 * field's hash, with null counting as 0. With all six fields null the result is 31 to the
	 * sixth, 887503681, which still fits in an int.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((backButton == null) ? 0 : backButton.hashCode());
		result = prime * result + ((clear == null) ? 0 : clear.hashCode());
		result = prime * result + ((noData == null) ? 0 : noData.hashCode());
		result = prime
				* result
				+ ((scrollingDesktopMacWarning == null) ? 0
						: scrollingDesktopMacWarning.hashCode());
		result = prime
				* result
				+ ((scrollingDesktopNonMacWarning == null) ? 0
						: scrollingDesktopNonMacWarning.hashCode());
		result = prime
				* result
				+ ((scrollingMobileWarning == null) ? 0
						: scrollingMobileWarning.hashCode());
		return result;
	}

	/**
	 * Accepts only an object of exactly this runtime class, then compares the six fields one by
	 * one. Two nulls match, and null never matches a non-null value; the first mismatch returns
	 * false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GeneralMessages other = (GeneralMessages) obj;
		if (backButton == null) {
			if (other.backButton != null)
				return false;
		} else if (!backButton.equals(other.backButton))
			return false;
		if (clear == null) {
			if (other.clear != null)
				return false;
		} else if (!clear.equals(other.clear))
			return false;
		if (noData == null) {
			if (other.noData != null)
				return false;
		} else if (!noData.equals(other.noData))
			return false;
		if (scrollingDesktopMacWarning == null) {
			if (other.scrollingDesktopMacWarning != null)
				return false;
		} else if (!scrollingDesktopMacWarning
				.equals(other.scrollingDesktopMacWarning))
			return false;
		if (scrollingDesktopNonMacWarning == null) {
			if (other.scrollingDesktopNonMacWarning != null)
				return false;
		} else if (!scrollingDesktopNonMacWarning
				.equals(other.scrollingDesktopNonMacWarning))
			return false;
		if (scrollingMobileWarning == null) {
			if (other.scrollingMobileWarning != null)
				return false;
		} else if (!scrollingMobileWarning.equals(other.scrollingMobileWarning))
			return false;
		// Reached only when all six fields compared equal.
		return true;
	}
}
