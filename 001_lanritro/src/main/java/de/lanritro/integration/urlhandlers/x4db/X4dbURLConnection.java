package de.lanritro.integration.urlhandlers.x4db;

import de.lanritro.Copyright;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * {@link X4dbURLConnection} wird mit der URL stream x4db Protokoll initialisiert.
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class X4dbURLConnection extends URLConnection
{

	/**
	 * Construktor mit der URL
	 * @param url {@link URL}
	 */
	public X4dbURLConnection(URL url)
	{
		super(url);
	}

	
	/**
	 * The document is fetched on each call; nothing is cached, so every call yields a fresh
	 * stream.
	 */
	@Override
	public InputStream getInputStream() throws IOException
	{
		return URLX4dbClient.getDocument(getURL());
	}

	/**
	 * Left empty because nothing is opened until getInputStream.
	 */
	@Override
	public void connect() throws IOException
	{
		//Nicthts eh der Client nicht connected sondern lädt de Datei sobald die inputstream angefordert wird.
	}

	@Override
	public long getLastModified()
	{
		return URLX4dbClient.getLastModified(getURL());
	}
}
