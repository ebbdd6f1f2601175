package de.lanritro.integration.util.sax;

import de.lanritro.Copyright;
import de.lanritro.integration.util.XML10Support;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * ContentHandler-Decorator, der StartDocument und EndDocument Events unterdrückt, damit bei unseren Filtern und
 * Verknüpferen nur ein StartDocument und ein EndDocument rauskommt. Diese Klasse ist im Prinzip nur ein Adapter. Sie
 * überlässt alle Begegnisse an sich einen ContentHandler
 * 
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class StartEndDocumentFilter implements ContentHandler
{
	// ================================================================================
	// Members
	// ================================================================================

	private final ContentHandler chandler;

	// ================================================================================
	// Constructors
	// ================================================================================

	/**
	 * Eine neue Instanz mit dem übergebenen Handler
	 * 
	 * @param decorated
	 *            der der empfangenen Nachrichten bekommen soll (darf nicht null sein)
	 */
	public StartEndDocumentFilter(ContentHandler decorated)
	{
		// Fails at construction so a null delegate cannot surface later during parsing.
		if (decorated == null)
			throw new NullPointerException("decorated is null");
		this.chandler = decorated;
	}

	// ================================================================================
	// ContentHandler implementation
	// ================================================================================

	/**
	 * Wird vom SAX Parser aufgerufen, um ein Ende des ganzen Dokuments zu melden; wird unterdrückt
	 * 
	 * @see ContentHandler#endDocument()
	 */
	@Override
	public void endDocument() throws SAXException
	{
	}

	/**
	 * Wird vom SAX Parser aufgerufen, um ein Start des ganzen Dokuments zu melden; wird unterdrückt
	 * 
	 * @see ContentHandler#startDocument()
	 */
	@Override
	public void startDocument() throws SAXException
	{
	}

	/**
	 * Wird vom SAX Parser aufgerufen, um die Zeichen des Dokuments zu melden
	 * 
	 * @see ContentHandler#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		// Like ContentHandlerDecoratorBase, only characters are filtered; start and length are
		// passed unchanged, so the filtered array must keep the same positions.
		this.chandler.characters(XML10Support.filterToValidXmlChars(ch), start, length);
	}

	// ================================================================================
	// Delegation to decorated ContentHandler
	// ================================================================================

	/**
	 * Wird vom SAX Parser aufgerufen, um die Zeichen des Dokuments zu melden, die keine Bedeutung haben
	 * 
	 * @see ContentHandler#ignorableWhitespace(char[], int, int)
	 */
	@Override
	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException
	{
		// Whitespace is passed on without filtering, unlike characters.
		this.chandler.ignorableWhitespace(ch, start, length);
	}

	/**
	 * Wird vom SAX Parser aufgerufen, um das Ende eines Präfix-Mappings zu melden
	 * 
	 * @see ContentHandler#endPrefixMapping(String)
	 */
	@Override
	public void endPrefixMapping(String prefix) throws SAXException
	{
		this.chandler.endPrefixMapping(prefix);
	}

	/**
	 * Wird vom SAX Parser aufgerufen, um ein Ereignis zu melden, das eine übersprungene Entität da sein soll
	 * 
	 * @see ContentHandler#skippedEntity(String)
	 */
	@Override
	public void skippedEntity(String name) throws SAXException
	{
		this.chandler.skippedEntity(name);
	}

	/**
	 * Wird vom SAX Parser aufgerufen, um einen logischer Location zu setzte, wo dieses ContentHandler dieses momentane
	 * Ereignis bearbeitet.
	 * 
	 * @see ContentHandler#setDocumentLocator(Locator)
	 */
	@Override
	public void setDocumentLocator(Locator locator)
	{
		this.chandler.setDocumentLocator(locator);
	}

	/**
	 * Wird vom SAX Parser aufgerufen, um es besondere Anweisungen, für die Application zu melden.
	 * 
	 * @see ContentHandler#processingInstruction(String, String)
	 */
	@Override
	public void processingInstruction(String target, String data) throws SAXException
	{
		this.chandler.processingInstruction(target, data);
	}

	/**
	 * Wird vom SAX Parser aufgerufen, um den Start eines Präfix-Mappings zu melden
	 * 
	 * @see ContentHandler#startPrefixMapping(String, String)
	 */
	@Override
	public void startPrefixMapping(String prefix, String uri) throws SAXException
	{
		this.chandler.startPrefixMapping(prefix, uri);
	}

	/**
	 * Wird vom SAX Parser aufgerufen, um ein Ende eines Element zu melden
	 * 
	 * @see ContentHandler#endElement(String, String, String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		// Element events pass unchanged; only the two document events are dropped, so the wrapped
		// handler must get its own startDocument and endDocument elsewhere.
		this.chandler.endElement(uri, localName, qName);
	}

	/**
	 * Wird vom SAX Parser aufgerufen, um einen Start eines Elements zu melden
	 * 
	 * @see ContentHandler#startElement(String, String, String, Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
	{
		this.chandler.startElement(uri, localName, qName, atts);
	}
}
