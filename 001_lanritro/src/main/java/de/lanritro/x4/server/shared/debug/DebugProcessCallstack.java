/*
 * One frame of a debug call stack: a process path, an action id and the optional document on the
 * pipe. Each frame links to its calling frame through parent, and a chain ends at the frame whose
 * parent is null. equals and hashCode include the parent, so two frames match only when their
 * whole chains match frame by frame.
 */
package de.lanritro.x4.server.shared.debug;

import de.lanritro.x4.server.shared.project.beans.RepositoryPath;

import java.util.Optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class DebugProcessCallstack
{
	private RepositoryPath      processPath;
	private int                 actionId;
	private DebugDocumentReference documentOnPipe;
	private DebugProcessCallstack    parent;

	public DebugProcessCallstack() {}

	/**
	 * Builds an outermost frame with no parent.
	 */
	public DebugProcessCallstack(RepositoryPath processPath, int actionId, DebugDocumentReference documentOnPipe)
	{
		this(processPath, actionId, documentOnPipe, null);
	}

	public DebugProcessCallstack(RepositoryPath processPath, int actionId, DebugDocumentReference documentOnPipe, DebugProcessCallstack parent)
	{
		this.processPath    = processPath;
		this.actionId       = actionId;
		this.documentOnPipe = documentOnPipe;
		this.parent         = parent;
	}

	public RepositoryPath                   getProcessPath()    {return processPath;}
	public int                              getActionId()       {return actionId;}
	public Optional<DebugDocumentReference> getDocumentOnPipe() {return Optional.ofNullable(documentOnPipe);}
	/**
	 * Empty for the outermost frame; calling it repeatedly walks toward the root of the stack.
	 */
	public Optional<DebugProcessCallstack>       getParent()         {return Optional.ofNullable(parent);}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + actionId;
		result = prime * result + ((documentOnPipe == null) ? 0 : documentOnPipe.hashCode());
		// Hashes the parent recursively, so the cost grows with the depth of the stack.
		result = prime * result + ((parent == null) ? 0 : parent.hashCode());
		result = prime * result + ((processPath == null) ? 0 : processPath.hashCode());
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
		DebugProcessCallstack other = (DebugProcessCallstack) obj;
		if (actionId != other.actionId)
			return false;
		if (documentOnPipe == null)
		{
			if (other.documentOnPipe != null)
				return false;
		}
		else if (!documentOnPipe.equals(other.documentOnPipe))
			return false;
		// Compares parent frames recursively, all the way to the outermost frame of each chain.
		if (parent == null)
		{
			if (other.parent != null)
				return false;
		}
		else if (!parent.equals(other.parent))
			return false;
		if (processPath == null)
		{
			if (other.processPath != null)
				return false;
		}
		else if (!processPath.equals(other.processPath))
			return false;
		return true;
	}
}
