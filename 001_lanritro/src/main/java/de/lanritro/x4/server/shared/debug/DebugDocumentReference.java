package de.lanritro.x4.server.shared.debug;

import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Refers by id to a document kept by the debug session, e.g. the document on the pipe of a step.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DebugDocumentReference
{
	/**
	 * Equality and hash rest on this id alone.
	 */
	private UUID documentId;

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// A null documentId adds 0, so the hash is 31; two references without an id are equal.
		result = prime * result + ((documentId == null) ? 0 : documentId.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DebugDocumentReference other = (DebugDocumentReference) obj;
		if (documentId == null)
		{
			if (other.documentId != null)
				return false;
		}
		else if (!documentId.equals(other.documentId))
			return false;
		return true;
	}
}
