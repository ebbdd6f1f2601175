package de.lanritro.integration.urlhandlers.x4db;

import de.lanritro.Copyright;
import de.lanritro.integration.urlhandlers.X4DBController;
import de.lanritro.x4.server.project.ProjectPath;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

import org.apache.log4j.Logger;

/**
 * Stellt das Lesen von Daten für den Protokol {@value Handler#PROTOCOL} zur
 * Verfügung.
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class URLX4dbClient
{
	/**
	 * Standard Logger
	 */
	private static final Logger LOGGER = Logger.getLogger(URLX4dbClient.class);

	/**
	 * Liefert den InputStream passend zur URL,mit ja vorgegebenem Protokoll.
	 * 
	 *
	 * @param url
	 *            URL (Muss mit Protokoll {@value Handler#PROTOCOL} und mit
	 *            einem Projekt angegeben werden.)
	 * @return den Input Stream passend zu der url
	 * @throws IOException
	 *             alle Fehler die auch InputStream.read() geben kann werden in
	 *             IOException gewrappt.
	 */
	public static InputStream getDocument(URL url) throws IOException
	{
		// Any failure, including a missing repository or project, is logged at debug and rethrown
		// wrapped as IOException.
		try
		{
			ProjectPath ssp = new ProjectPath(url);
			// Both repository and project must be present in the path; an absent one throws
			// IllegalArgumentException before any read.
			return X4DBController
					.get(ssp.getRepository().orElseThrow(IllegalArgumentException::new),
							ssp.getProject().orElseThrow(IllegalArgumentException::new))
					.read(ssp);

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
	 * 
	 * @param url
	 * @return
	 */
	public static long getLastModified(URL url)
	{

		// Unlike getDocument, failures are swallowed and reported as 0, which URLConnection
		// callers read as unknown.
		try
		{
			ProjectPath ssp = new ProjectPath(url);
			
			LocalDateTime ldt = X4DBController
					.get(ssp.getRepository().orElseThrow(IllegalArgumentException::new),
							ssp.getProject().orElseThrow(IllegalArgumentException::new))
					.getLastModifiedTime(ssp);
			// The stored time is taken as UTC; a value meant in local time would shift by the zone
			// offset.
			return ldt.toInstant(ZoneOffset.UTC).toEpochMilli();
		}
		catch (Exception e)
		{
			logExeption(e);
			return 0;
		}
	}

	/**
	 * Dekodiert die URL vom x4db-Protokol zum Pfad und behandelt korrekt Leer- und
	 * sonstige Zeichen.
	 * 
	 * @param url
	 *            zu dekodierende URL (führende // werden zu /)
	 * @return String Pfad zum Dokument.
	 * @throws URISyntaxException
	 *             URL ist nicht korrekt formatiert
	 */
	public static String decodeX4dbUrlToPath(URL url) throws URISyntaxException
	{

		String document = url.toURI().getSchemeSpecificPart();
		// Leading slashes are normalised to exactly one, e.g. "a/b" becomes "/a/b" and "///a"
		// becomes "/a".
		if (!document.startsWith("/"))
		{
			document = "/" + document;
		}
		while (document.startsWith("//"))
		{
			document = document.substring(1);
		}
		try
		{
			// Decoding runs after slash trimming, so an encoded "%2F" at the start is not
			// collapsed. URLDecoder also turns "+" into a space.
			document = URLDecoder.decode(document, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			//UTF-8 sollte immer unterstützt werden
			throw new AssertionError("UTF-8 encoding has to be supported by the JVM", e);
		}

		return document;

	}

	/**
	 * Loggt eine Exception unter DEBUG.
	 * 
	 * @param e
	 *            die Exception
	 */
	private static void logExeption(Exception e)
	{
		LOGGER.debug("remote xstore url call failed.", e);
	}
}
