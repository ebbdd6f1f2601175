package de.lanritro.integration.urlhandlers.xstore;

import de.lanritro.Copyright;

/**
 * Holds a per-thread user id used as the xstore repository; it must be set on the same thread
 * before the URL is opened.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class X4RepositoryConnectionParameters
{
	/**
	 * Nun haben wir uns hier mittels ThreadLocal ein wenig auf Gedeih und Verderb vom korrekten Aufbau des restlichen Systems abhängig gemacht... hope for the best
	 */
	private static ThreadLocal<String> repositoryUserId = new ThreadLocal<String>();
	private X4RepositoryConnectionParameters()
	{
	}

	public static void setURLParameters(String userId)
	{
		// Null is refused here so that clear is the only way to unset the value.
		if(userId == null) throw new NullPointerException("userId can't be null");
		repositoryUserId.set(userId);
	
	}

	public static String getConnectionParameters()
	{
		return repositoryUserId.get();
	}

	public static void clear()
	{
		// Sets null instead of calling remove, so the thread keeps its ThreadLocal entry.
		repositoryUserId.set(null);
		
	}

}
