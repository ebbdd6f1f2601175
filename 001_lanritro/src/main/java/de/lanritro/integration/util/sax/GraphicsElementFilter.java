package de.lanritro.integration.util.sax;

import de.lanritro.Copyright;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * ContentHandler-Decorator, der Grafik-Elemente (png) samt Inhalt filtert
 * 
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class GraphicsElementFilter implements ContentHandler
{
	// ================================================================================
	// Members
	// ================================================================================
	/**
	 * Lokaler Name des Grafik-Elements, das gefiltert wird
	 */
	private static final String GFX = "png";

	/**
	 * Der ContentHandler, dem die anderen (gefilterten) Elemente gemeldet werden
	 */
	private final ContentHandler handler;

	/**
	 * Marke, auf welcher Ebene das nächste Element liegt, das noch nicht (wegen Filter) gemeldet wurde. 0 = das
	 * nächste Element muss gemeldet werden, alles andere nicht.
	 * 
	 * Ist int, weil die Gfx Elemente verschachtelt sein können.
	 */
	private int gfx = 0;

	// ================================================================================
	// Constructors
	// ================================================================================

	public GraphicsElementFilter(ContentHandler decorated)
	{
		if (decorated == null)
			throw new NullPointerException("ContentHandler is null");
		this.handler = decorated;
	}

	protected ContentHandler getContentHandler()
	{
		return this.handler;
	}

	// ================================================================================
	// ContentHandler Interface
	// ================================================================================

	/**
	 * Element filtern, wenn es ein Grafik-Element ist oder in einem liegt
	 * 
	 * @see ContentHandler#startElement(String, String, String, Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException
	{
		// The counter is raised before the check, so the png start tag itself is already
		// suppressed.
		if (localName.equals(GraphicsElementFilter.GFX))
		{
			this.gfx++;
		}
		// Elements are passed on only while no png element is open; nested png elements each add
		// one level.
		if (this.gfx == 0)
			this.handler.startElement(uri, localName, qName, atts);
	}

	/**
	 * Element filtern, wenn es ein Grafik-Element ist oder in einem liegt
	 * 
	 * @see ContentHandler#endElement(String, String, String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		// The check comes before the decrement so the png end tag is suppressed exactly as its
		// start tag was.
		if (this.gfx == 0)
			this.handler.endElement(uri, localName, qName);
		// Assumes balanced events; an unmatched png end tag would drive the counter negative and
		// suppress everything after it.
		if (localName.equals(GraphicsElementFilter.GFX))
		{
			this.gfx--;
		}
	}

	/**
	 * Characters filtern, soweit sie unter die Filterregeln fallen
	 * 
	 * @see ContentHandler#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		if (this.gfx == 0)
			this.handler.characters(ch, start, length);
	}

	// ================================================================================
	// ContentHandler Delegation
	// ================================================================================
	@Override
	public void startDocument() throws SAXException
	{
		// Document events are always passed on, even from inside a png element.
		this.handler.startDocument();
	}

	@Override
	public void endDocument() throws SAXException
	{
		this.handler.endDocument();
	}

	@Override
	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException
	{
		if (this.gfx == 0)
			this.handler.ignorableWhitespace(ch, start, length);
	}

	@Override
	public void processingInstruction(String target, String data) throws SAXException
	{
		if (this.gfx == 0)
			this.handler.processingInstruction(target, data);
	}

	@Override
	public void skippedEntity(String name) throws SAXException
	{
		if (this.gfx == 0)
			this.handler.skippedEntity(name);
	}

	@Override
	public void setDocumentLocator(Locator locator)
	{
		// The locator is normally set before any element, while the counter is still 0, so it
		// reaches the wrapped handler.
		if (this.gfx == 0)
			this.handler.setDocumentLocator(locator);
	}

	@Override
	public void startPrefixMapping(String prefix, String uri) throws SAXException
	{
		if (this.gfx == 0)
			this.handler.startPrefixMapping(prefix, uri);
	}

	@Override
	public void endPrefixMapping(String prefix) throws SAXException
	{
		if (this.gfx == 0)
			this.handler.endPrefixMapping(prefix);
	}
}
