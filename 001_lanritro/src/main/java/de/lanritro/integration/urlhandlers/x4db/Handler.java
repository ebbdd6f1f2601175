package de.lanritro.integration.urlhandlers.x4db;

import de.lanritro.Copyright;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * URL handler for the x4db url protocol. This requires that a system property
 * "java.protocol.handler.pkgs" exist beforehand (or at run time), that points
 * to the package containing this handler.
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class Handler extends URLStreamHandler
{

	/**
	 * Name dieses Protokolls (statt "http" dann halt "x4db".
	 */
	final static String PROTOCOL = "x4db:/";
	
	/**
	 * A new connection per call keeps no state between URL opens; PROTOCOL is a prefix with one
	 * slash, unlike the xstore one.
	 */
	@Override
	protected URLConnection openConnection(URL url)
			throws IOException
	{
		// always returns a new one
		return new X4dbURLConnection(url);
	}

}
