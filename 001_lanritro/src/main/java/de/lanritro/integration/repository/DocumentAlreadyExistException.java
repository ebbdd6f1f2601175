/*
 * Reports a document that is already present; both constructors prefix the caller's message with
 * "Document already exists: ", and the second keeps the cause for chaining.
 */
package de.lanritro.integration.repository;

import de.lanritro.Copyright;

@Copyright("Copyright by Acme Corp. All rights reserved.")
public class DocumentAlreadyExistException extends RepositoryException {

	private static final long serialVersionUID = 3724234660279798478L;
	private static final String MSG = "Document already exists: ";

	public DocumentAlreadyExistException(String message) {
		super(MSG + message);
	}
	
	public DocumentAlreadyExistException(String message, Throwable cause) {
		super(MSG + message, cause);
	}	
}
