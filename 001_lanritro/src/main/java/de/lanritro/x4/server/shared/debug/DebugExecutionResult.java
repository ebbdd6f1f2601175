/*
 * Records the outcome of one debug step: which process and action ran, an optional document
 * reference and exception message, a status and a duration. Values come from the full constructor,
 * or from JAXB through the fields, and there are no setters. The getters wrap the nullable fields
 * in Optional. equals and hashCode cover all six fields, so results can be compared or kept in
 * hash-based collections.
 */
package de.lanritro.x4.server.shared.debug;

import com.google.common.base.Strings;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.Optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class DebugExecutionResult
{
	private RepositoryPath      processPath;
	private int                 actionId;
	private DebugDocumentReference documentReference;
	private String              exceptionMessage;
	private int                 status;
	private long                duration;
	
	/**
	 * The no-argument constructor needed for JAXB field access; it leaves every field null or
	 * zero.
	 */
	public DebugExecutionResult() {}
	
	public DebugExecutionResult(RepositoryPath processPath, int actionId, DebugDocumentReference documentReference, String exceptionMessage, int status, long duration)
	{
		this.processPath       = processPath;
		this.actionId          = actionId;
		this.documentReference = documentReference;
		this.exceptionMessage  = exceptionMessage;
		this.status            = status;
		this.duration          = duration;
	}
	
	public RepositoryPath getProcessPath()                       {return processPath;}
	public int                 getActionId()                     {return actionId;}
	public Optional<DebugDocumentReference> getDocumentReference() {return Optional.ofNullable(documentReference);}
	public Optional<String>    getExceptionMessage()             {return Optional.ofNullable(exceptionMessage);}
	public int                 getStatus()                       {return status;}
	public long                getDuration()                     {return duration;}
	/**
	 * True only for a non-null, non-empty message, so a result built with "" reports no exception
	 * while getExceptionMessage still returns Optional.of("").
	 */
	public boolean             hasException()                    {return !Strings.isNullOrEmpty(exceptionMessage);}
	
	@Override
	public int hashCode()
	{
		// Combines the same six fields that equals compares, using a multiplier of 31, so equal
		// results always share a hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + actionId;
		result = prime * result + ((documentReference == null) ? 0 : documentReference.hashCode());
		// Folds the 64-bit duration into 32 bits by XOR of its high and low halves; for example, a
		// duration of 5 gives 5 because the high half is zero.
		result = prime * result + (int) (duration ^ (duration >>> 32));
		result = prime * result + ((exceptionMessage == null) ? 0 : exceptionMessage.hashCode());
		result = prime * result + ((processPath == null) ? 0 : processPath.hashCode());
		result = prime * result + status;
		return result;
	}
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match, so a subclass instance never equals a
		// DebugExecutionResult even when all fields are the same.
		if (getClass() != obj.getClass())
			return false;
		DebugExecutionResult other = (DebugExecutionResult) obj;
		if (actionId != other.actionId)
			return false;
		if (documentReference == null)
		{
			if (other.documentReference != null)
				return false;
		}
		else if (!documentReference.equals(other.documentReference))
			return false;
		if (duration != other.duration)
			return false;
		if (exceptionMessage == null)
		{
			if (other.exceptionMessage != null)
				return false;
		}
		else if (!exceptionMessage.equals(other.exceptionMessage))
			return false;
		if (processPath == null)
		{
			if (other.processPath != null)
				return false;
		}
		else if (!processPath.equals(other.processPath))
			return false;
		if (status != other.status)
			return false;
		return true;
	}
}
