package de.lanritro.integration.urlhandlers.x4db;

import de.lanritro.Copyright;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * Ein factory um Handler via URLHandler zu finden
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class HandlerFactory implements URLStreamHandlerFactory
{

	@Override
	public URLStreamHandler createURLStreamHandler(String protocol)
	{
		// Matching ignores case, so "X4DB" also resolves; any other protocol returns null so the
		// JVM falls back to its own handlers.
		if (protocol != null && "x4db".equals(protocol.toLowerCase()))
		{
			return new Handler();   //gibt null zurück wenn falsche protocol URL übergeben wird
		}
		return null;
	}

}
