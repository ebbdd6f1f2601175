/*
 * Reports a document that was not found; the constructors put "Document not found: " before the
 * given message and can keep the underlying cause.
 */
package de.lanritro.integration.repository;

import de.lanritro.Copyright;

@Copyright("Copyright by Acme Corp. All rights reserved.")
public class DocumentNotFoundException extends RepositoryException {

	private static final long serialVersionUID = 379954826917824962L;
	private static final String MSG = "Document not found: ";
	
	public DocumentNotFoundException(String message) {
		super(MSG + message);
	}
	
	public DocumentNotFoundException(String message, Throwable cause) {
		super(MSG + message, cause);
	}	
}
