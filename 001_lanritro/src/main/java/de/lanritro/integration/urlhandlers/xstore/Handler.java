package de.lanritro.integration.urlhandlers.xstore;

import de.lanritro.Copyright;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * URL handler fuer den xstore_url_protokol. Benoetigt den Protokolparameter {@link #PROTOCOL}
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class Handler extends URLStreamHandler
{

	/**
	 * Name dieses Protokolls (statt "http" dann halt "xstore").
	 */
	final static String PROTOCOL = "xstore://";
	
	/**
	 * Erzeugt im weiteren einen {@link URLConnection} hinter dem sich der Protokollhandler verbirgt.
	 */
	@Override
	protected URLConnection openConnection(URL url) throws IOException
	{
		// A new connection per URL; the repository comes later from the calling thread, not from
		// the URL.
		return new XStoreURLConnection(url);
	}

}
