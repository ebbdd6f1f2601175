/*
 * Reports a collection that was not found; both constructors prefix the given message, so "x"
 * reads "Collection not found: x", and the second also keeps the cause.
 */
package de.lanritro.integration.repository;

import de.lanritro.Copyright;

@Copyright("Copyright by Acme Corp. All rights reserved.")
public class CollectionNotFoundException extends RepositoryException {
	
	private static final long serialVersionUID = 8517739793270907000L;
	private static final String MSG = "Collection not found: ";

	public CollectionNotFoundException(String message) {
		super(MSG + message);
	}
	
	public CollectionNotFoundException(String message, Throwable cause) {
		super(MSG + message, cause);
	}
}
