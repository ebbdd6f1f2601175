package de.lanritro.x4.server.shared.adapters;

import com.google.common.base.Strings;
import com.yevdo.jwildcard.JWildcard;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WildCardFilter {

	/**
	 * "like" operator to check a string against a filter with wildcards.
	 * @param value - the value to check
	 * @param filter - the filter to match against; an empty filter matches everything
	 * 
	 * @return true if the value matches against the filter
	 */
	public boolean isIncludedInFilter(String value, String filter) {
		// An empty or null value is excluded even when the filter is empty.
		if(Strings.isNullOrEmpty(value)) {
			return false;
		}
			
		// A missing filter becomes "*" so that every non-empty value is included.
		if (Strings.isNullOrEmpty(filter)) {
			filter = "*";
		}

		Pattern pattern = Pattern.compile(JWildcard.wildcardToRegex(filter));
		Matcher matcher = pattern.matcher(value);
		return matcher.find();
	}
}
