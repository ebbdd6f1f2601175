/*
 * Reports that a collection to be created is already present; both constructors put a fixed prefix
 * before the caller's message, so "a/b" becomes "Collection already exists: a/b".
 */
package de.lanritro.integration.repository;

import de.lanritro.Copyright;

@Copyright("Copyright by Acme Corp. All rights reserved.")
public class CollectionAlreadyExistException extends RepositoryException {
	private static final long serialVersionUID = -2355539305330930477L;
	private static final String MSG = "Collection already exists: ";

	public CollectionAlreadyExistException(String message) {
		super(MSG + message);
	}
	
	public CollectionAlreadyExistException(String message, Throwable cause) {
		super(MSG + message, cause);
	}
}
