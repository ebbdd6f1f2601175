/*
 * Search settings serialized under a FindInFilesRequest root: the search text, the case,
 * whole-word and regex switches, the file types to search, a scope of repository paths and the
 * names of projects to skip. getFileTypes widens a lone unkown entry to all searchable types.
 * getScope and getSkipProjects create and store empty collections on first access, so callers can
 * add to them. equals and hashCode work on the raw stored fields, not on these derived views.
 */
package de.lanritro.x4.server.shared.project.rest.beans;

import de.lanritro.x4.server.shared.project.beans.FileType;
import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "FindInFilesRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class SearchOptions {
	@XmlElement(name = "SearchString")
	private String searchString;
	@XmlElement(name = "CaseSensitive")
	private boolean caseSensitive;
	@XmlElement(name = "WholeWord")
	private boolean wholeWord;
	@XmlElement(name = "RegularExpressions")
	private boolean regularExpressions;
	/**
	 * File types are written as FileType elements inside a FileTypes wrapper. Scope and
	 * skipProjects have no wrapper, so each of their entries appears as its own Scope or
	 * SkipProjects element.
	 */
	@XmlElement(name = "FileType")
	@XmlElementWrapper(name = "FileTypes")
	private Set<FileType> fileTypes = new HashSet<>();
	@XmlElement(name = "Scope")
	private List<RepositoryPath> scope;
	@XmlElement(name = "SkipProjects")
	private Set<String> skipProjects;

	public SearchOptions() {

	}

	/**
	 * Sets the scope to Collections.emptyList(), which is immutable. Adding to the list that
	 * getScope returns throws UnsupportedOperationException until setScope replaces it.
	 */
	public SearchOptions(String searchString, boolean caseSensitive, boolean wholeWord, boolean regularExpressions, Set<FileType> fileType) {
		this(searchString, caseSensitive, wholeWord, regularExpressions, fileType, Collections.emptyList());
	}

	public SearchOptions(String searchString, boolean caseSensitive, boolean wholeWord, boolean regularExpressions, Set<FileType> fileType, List<RepositoryPath> scope) {
		this.searchString = searchString;
		this.caseSensitive = caseSensitive;
		this.wholeWord = wholeWord;
		this.regularExpressions = regularExpressions;
		this.scope = scope;

		// setFileTypes stores the caller's set itself, so later changes to that set show up here.
		setFileTypes(fileType);
	}

	public String getSearchString() {
		return searchString;
	}
	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}
	public boolean isCaseSensitive() {
		return caseSensitive;
	}
	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}
	public boolean isWholeWord() {
		return wholeWord;
	}
	public void setWholeWord(boolean wholeWord) {
		this.wholeWord = wholeWord;
	}
	public boolean isRegularExpressions() {
		return regularExpressions;
	}
	public void setRegularExpressions(boolean regularExpressions) {
		this.regularExpressions = regularExpressions;
	}

	/**
	 * In the lone-unkown case a new set is built on each call, and changes to it do not reach the
	 * stored field. In every other case the stored set itself is returned.
	 */
	public Set<FileType> getFileTypes() {
		// a lone "unkown" entry stands for all searchable file types
		if(fileTypes.size() == 1 && fileTypes.contains(FileType.unkown))
			return Arrays.stream(FileType.values()).filter((type) -> type.isSearchable()).collect(Collectors.toSet());
		else
			return fileTypes;
	}

	public void setFileTypes(Set<FileType> fileTypes) {
		this.fileTypes = fileTypes;
	}
	/**
	 * Replaces a null scope with a stored empty ArrayList, so the returned list is the live field.
	 */
	public List<RepositoryPath> getScope() {
		if(scope == null)
			scope = new ArrayList<>();
		return scope;
	}

	public void setScope(List<RepositoryPath> scope) {
		this.scope = scope;
	}

	/**
	 * Like getScope, creates and stores an empty set on first access when none was given, so
	 * additions to the result persist.
	 */
	public Set<String> getSkipProjects() {
		if(skipProjects == null)
			skipProjects = new HashSet<>();
		return skipProjects;
	}
	public void setSkipProjects(Set<String> skipProjects) {
		this.skipProjects = skipProjects;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false.
		result = prime * result + (caseSensitive ? 1231 : 1237);
		result = prime * result + ((fileTypes == null) ? 0 : fileTypes.hashCode());
		result = prime * result + (regularExpressions ? 1231 : 1237);
		result = prime * result + ((scope == null) ? 0 : scope.hashCode());
		result = prime * result + ((searchString == null) ? 0 : searchString.hashCode());
		result = prime * result + ((skipProjects == null) ? 0 : skipProjects.hashCode());
		result = prime * result + (wholeWord ? 1231 : 1237);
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
		SearchOptions other = (SearchOptions)obj;
		if(caseSensitive != other.caseSensitive)
			return false;
		if(fileTypes == null) {
			if(other.fileTypes != null)
				return false;
		}
		else if(!fileTypes.equals(other.fileTypes))
			return false;
		if(regularExpressions != other.regularExpressions)
			return false;
		// Because raw fields are compared, a null scope and an empty one differ. Calling getScope
		// or getSkipProjects on only one of two otherwise equal objects can therefore make them
		// unequal.
		if(scope == null) {
			if(other.scope != null)
				return false;
		}
		else if(!scope.equals(other.scope))
			return false;
		if(searchString == null) {
			if(other.searchString != null)
				return false;
		}
		else if(!searchString.equals(other.searchString))
			return false;
		if(skipProjects == null) {
			if(other.skipProjects != null)
				return false;
		}
		else if(!skipProjects.equals(other.skipProjects))
			return false;
		if(wholeWord != other.wholeWord)
			return false;
		return true;
	}
}
