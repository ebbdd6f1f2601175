/*
 * Common checked base of the repository exceptions; extending RemoteException lets remote
 * interfaces declare it, and the protected no-argument constructor serves subclasses that set no
 * message.
 */
package de.lanritro.integration.repository;

import de.lanritro.Copyright;

import java.rmi.RemoteException;

@Copyright("Copyright by Acme Corp. All rights reserved.")
public class RepositoryException extends RemoteException {

	private static final long serialVersionUID = -716897797044774543L;
	
	protected RepositoryException() {}
	
	public RepositoryException(String message) {
		super(message);
	}
	
	public RepositoryException(String message, Throwable cause) {
		super(message, cause);
	}	
	

}
