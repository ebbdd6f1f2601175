package de.lanritro.integration.urlhandlers.xstore;

import de.lanritro.Copyright;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * {@link XStoreURLConnection} wird mit der URL stream xstore Protokoll
 * initialisiert.
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class XStoreURLConnection extends URLConnection
{

	/**
	 * Construktor mit der URL
	 * 
	 * @param url
	 *            {@link URL}
	 */
	public XStoreURLConnection(URL url)
	{
		super(url);
	}

	@Override
	public InputStream getInputStream() throws IOException
	{
		// Uses whatever the current thread set; if nothing was set, null is passed as repository.
		return URLXstoreClient.getDocument(getURL(), X4RepositoryConnectionParameters.getConnectionParameters());
	}

	@Override
	public void connect() throws IOException
	{
		// Nicthts eh der Client nicht connected sondern lädt de Datei
		// sobald die inputstream angefordert wird.
	}

	@Override
	public long getLastModified()
	{
		// The repository comes from the thread value, as for the stream.
		return URLXstoreClient.getLastModified(getURL(), X4RepositoryConnectionParameters.getConnectionParameters());
	}
}
