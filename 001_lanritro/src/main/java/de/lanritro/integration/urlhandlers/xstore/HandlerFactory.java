/*
 * Hands the xstore Handler to the JVM's URL protocol lookup.
 */
package de.lanritro.integration.urlhandlers.xstore;

import de.lanritro.Copyright;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class HandlerFactory implements URLStreamHandlerFactory
{

	@Override
	public URLStreamHandler createURLStreamHandler(String protocol)
	{
		// The name is lowercased first, so XSTORE also matches; a null or other protocol gives
		// null, so other handlers can supply it.
		if (protocol != null && "xstore".equals(protocol.toLowerCase()))
		{
			return new Handler();   //gibt null zurück wenn falsche protocol URL übergeben wird
		}
		return null;
	}

}
