package de.lanritro.integration.util.sax;

import de.lanritro.Copyright;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Error Handler, der Fehler protokolliert und sich merkt, ob das Dokument korrekt (valid) ist oder nicht.
 * 
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class ValidationErrorHandler extends LoggingErrorHandler
{
	// ================================================================================
	// Members
	// ================================================================================

	private boolean isValid = true;

	// ================================================================================
	// ValidationErrorHandler
	// ================================================================================

	/**
	 * Diese Methode gibt zurück, ob der Error Handler glaubt, dass das Dokument korrekt ist.
	 * 
	 * @return true wenn das Dokument korrekt ist
	 */
	public boolean isValid()
	{
		// True until an error or fatal error is reported; warnings never change it.
		return this.isValid;
	}

	/**
	 * Diese Methode setzt den Error Handler wieder so, als ob keine Fehler aufgetreten wären (benutzen, wenn eine Folge
	 * von ContentHandler-Events wieder von vorne beginnt)
	 */
	public void reset()
	{
		// Needed before reusing one handler for another run, as the flag otherwise stays false for
		// good.
		this.isValid = true;
	}

	public ValidationErrorHandler(Class<?> loggerClass)
	{
		super(loggerClass);
	}

	// ================================================================================
	// ErrorHandler implementation
	// ================================================================================

	/**
	 * Markiert das Dokument als ungültig und protokolliert den Fehler
	 * 
	 * @see ErrorHandler#error(SAXParseException)
	 */
	@Override
	public void error(SAXParseException exception) throws SAXException
	{
		// The flag is set before logging so it is already false even if the logging call throws.
		this.isValid = false;
		super.error(exception);
	}

	/**
	 * Markiert das Dokument als ungültig und protokolliert den Fehler
	 * 
	 * @see ErrorHandler#fatalError(SAXParseException)
	 */
	@Override
	public void fatalError(SAXParseException exception) throws SAXException
	{
		// The flag is set before logging so it is already false even if the logging call throws.
		this.isValid = false;
		super.fatalError(exception);
	}

	/**
	 * Warnungen werden ignoriert
	 * 
	 * @see ErrorHandler#warning(SAXParseException)
	 */
	@Override
	public void warning(SAXParseException exception) throws SAXException
	{
		// warnings are no errors
	}
}
