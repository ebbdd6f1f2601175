package de.lanritro.integration.logging;

import de.lanritro.Copyright;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * Der Log4jConfigurator liest die Config-Datei für Log4j ein. Ist eine neue Instanz der VM zu starten
 * oder soll die Config-Datei neu geladen werden, so ist sie mit {@link #configureLog4j(String)}
 * erneut zu setzen um den Aktualisierungsvorgang abzuschliessen.
 * 
 *
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class Log4jConfigurator {

	/**
	 * Mit Aufruf dieser Methode wird Log4J initialisiert. Bei der übertragenen Datei muss es sich um einen Properties-
	 * oder ein XML-Dokument handeln; Dateien mit der Endung ".xml" werden als XML-Konfiguration gelesen.
	 * 
	 */
	public static void configureLog4j(String log4jConfigFileURL) {
		// Only the exact lowercase ".xml" suffix selects the DOM configurator; ".XML" falls to the
		// properties reader. A null path throws NullPointerException.
		if (log4jConfigFileURL.endsWith(".xml")) {
			DOMConfigurator.configure(log4jConfigFileURL);
		} else {
			PropertyConfigurator.configure(log4jConfigFileURL);
		}
		// Logged after configuring so the message goes through the configuration just loaded.
		Logger logger = Logger.getLogger(Log4jConfigurator.class);
		logger.debug("Log4J configured from file: " + log4jConfigFileURL);
	}
}
