/*
 * Exposes the GlobalContext store over JMX. Lookups and removals cast the stored value to
 * X4Document and return its bytes. Filter calls pass straight to GlobalContext, and key lists are
 * joined into one newline-terminated string for display in a console.
 */
package de.lanritro.integration.urlhandlers.globalcontext.jmx;

import de.lanritro.Copyright;
import de.lanritro.integration.urlhandlers.globalcontext.GlobalContext;
import de.lanritro.integration.util.x4documents.X4Document;

/**
 * Die Implementierung eines {@link GlobalContextManagerMBean} Interfaces
 *
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class GlobalContextManager implements GlobalContextManagerMBean
{

	@Override
	public byte[] get(String key)
	{
		// A key with no entry yields null here, and the method passes that on as a null array
		// rather than an empty one.
		X4Document doc = (X4Document)GlobalContext.get(key);
		if(doc != null)
		{
			return doc.getAsByteArray();
		}
		return null;
	}

	@Override
	public byte[] remove(String key)
	{
		X4Document doc = (X4Document)GlobalContext.remove(key);
		if(doc != null)
		{
			return doc.getAsByteArray();
		}
		return null;		
	}

	@Override
	public void keepAllMatching(String filter)
	{
		GlobalContext.keepAllMatching(filter);
	}

	@Override
	public void removeAllMatching(String filter)
	{
		GlobalContext.removeAllMatching(filter);		
	}

	@Override
	public String listAllMatchingKeys(String regex)
	{
		// Every key gets its own trailing newline: keys a and b give "a\nb\n", and no matching
		// keys give an empty string.
		StringBuilder sb = new StringBuilder();
		for(String key : GlobalContext.listAllMatchingKeys(regex))
		{
			sb.append(key).append("\n");
		}
		return sb.toString();
	}

	@Override
	public String listAllNotMatchingKeys(String regex)
	{
		StringBuilder sb = new StringBuilder();
		for(String key : GlobalContext.listAllNotMatchingKeys(regex))
		{
			sb.append(key).append("\n");
		}
		return sb.toString();
	}

	@Override
	public String listKeys()
	{
		StringBuilder sb = new StringBuilder();
		for(String key : GlobalContext.listKeys())
		{
			sb.append(key).append("\n");
		}
		return sb.toString();
	}
	
	
}
