/*
 * Writes SAX parse problems to a log4j logger named after the given class, sending warnings,
 * errors and fatal errors to the warn, error and fatal levels. None of the callbacks rethrow, so
 * whether parsing continues is left to the parser.
 */
package de.lanritro.integration.util.sax;

import de.lanritro.Copyright;

import org.apache.log4j.Logger;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class LoggingErrorHandler implements ErrorHandler
{
	private final Logger logger;

	public LoggingErrorHandler(Class<?> loggerClass)
	{
		this.logger = Logger.getLogger(loggerClass);
	}

	@Override
	public void warning(SAXParseException e) throws SAXException
	{
		logger.warn(formatMessage(e));
	}

	@Override
	public void error(SAXParseException e) throws SAXException
	{
		logger.error(formatMessage(e));
	}

	@Override
	public void fatalError(SAXParseException e) throws SAXException
	{
		logger.fatal(formatMessage(e));
	}

	private String formatMessage(SAXParseException e)
	{
		// Output looks like "[12,5,null] message" when the input has no system id.
		return "[" + e.getLineNumber() + "," + e.getColumnNumber() + "," + e.getSystemId() + "] " + e.getMessage();
	}
}
