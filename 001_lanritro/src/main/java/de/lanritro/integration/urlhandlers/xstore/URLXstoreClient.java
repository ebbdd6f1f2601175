package de.lanritro.integration.urlhandlers.xstore;

import de.lanritro.Copyright;
import de.lanritro.integration.urlhandlers.X4DBController;
import de.lanritro.x4.server.project.ProjectPath;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

import org.apache.log4j.Logger;

/**
 * Stellt das Lesen von Daten für den Protokol {@value Handler#PROTOCOL}
 * zur Verfügung.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class URLXstoreClient
{
	
	/**
	 * Standard Logger
	 */
	private static final Logger LOGGER = Logger.getLogger(URLXstoreClient.class);
	/**
	 * Liefert den InputStream passend zur URL mit ja vorgegebenem Protokoll.
	 * 
	 *
	 * @param url URL (Muss mit Protokoll {@value Handler#PROTOCOL} und mit einem Projekt angegeben werden.)
	 * @return den Input Stream passend zu der url
	 * @throws IOException  alle Fehler die auch InputStream.read() geben kann werden in IOException gewrappt.
	 */
	public static InputStream getDocument(URL url, String repository) throws IOException
	{
		// The repository is passed in, not read from the URL; a null repository goes straight to
		// X4DBController.get.
		try
		{
			ProjectPath ssp = new ProjectPath(url);
			return X4DBController.get(repository, ssp.getProject().orElseThrow(IllegalArgumentException::new)).read(ssp);

		}
		catch (Exception e)
		{
			logExeption(e);
			throw new IOException(e);
		}

	}
	
	/**
	 * Gibt das Änderungsdatum das Dokuments.
	 * 
	 * @param url
	 * @return
	 */
	public static long getLastModified(URL url,String repository)
	{
		
		 try
		{
			ProjectPath ssp = new ProjectPath(url);
			// As with x4db, failures give 0 and the stored time is read as UTC.
			LocalDateTime ldt = X4DBController.get(repository, ssp.getProject().orElseThrow(IllegalArgumentException::new))
					.getLastModifiedTime(ssp);
			return ldt.toInstant(ZoneOffset.UTC).toEpochMilli();
		}
		catch (Exception e)
		{
			logExeption(e);
			return 0;
		}
	}
	
	

	/**
	 * Loggt eine Exception unter DEBUG.
	 * 
	 * @param
	 *             e die Exception
	 */
	private static void logExeption(Exception e)
	{
		LOGGER.debug("remote xstore url call failed.", e);
	}
}
