/*
 * Static-only logging helpers that find their caller in the stack trace of a freshly created
 * Throwable and log on a Logger named after the calling class. The unexpected-error message
 * template is read once, when the class initialises, from the general resource bundle.
 */
package de.lanritro.integration.logging;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.i18n.ResourceBundle;

import java.text.MessageFormat;

import org.apache.log4j.Logger;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public final class LogHelper {
	public static final String GENERAL_BUNDLE = "de/lanritro/integration/general_bundle";
	private static final String GENERAL_ERROR_KEY = "general_unexpected_error";
	private static final String GENERAL_ERROR_MSG; 
	
	static {
		ResourceBundle bundle = ResourceBundle.getInstance(GENERAL_BUNDLE);
		GENERAL_ERROR_MSG = bundle.getString(GENERAL_ERROR_KEY);
	}
	
	private LogHelper() {}
	
	/**
	 * Loggt einen unerwarteten Fehler im Error-Level auf dem Logger der aufrufenden Klasse,
	 * mit Klassen- und Methodenname des Aufrufers sowie der Fehlermeldung.
	 * 
	 */
	public static void generalError(Throwable cause) {
		Throwable caller = new Throwable();
		// Element 0 is this helper and element 1 is the method that called it directly; a call
		// routed through another wrapper is credited to that wrapper.
		Logger logger = Logger.getLogger(caller.getStackTrace()[1].getClassName());
		logger.error(MessageFormat.format(
				GENERAL_ERROR_MSG,
				caller.getStackTrace()[1].getClassName(),
				caller.getStackTrace()[1].getMethodName(),
				cause.getMessage()), cause);
	}
	
	@Deprecated
	public static void debugMethodName() {
		Throwable caller = new Throwable();
		Logger logger = Logger.getLogger(caller.getStackTrace()[1].getClassName());
		logger.debug(caller.getStackTrace()[1].getMethodName());
	}
}
