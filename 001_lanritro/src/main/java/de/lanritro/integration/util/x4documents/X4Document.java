package de.lanritro.integration.util.x4documents;

import de.lanritro.Copyright;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * A document readable as bytes, stream, string, dom4j Document or SAX events, together with its
 * encoding and mime type.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public interface X4Document {
    public abstract String getEncoding();

    public abstract String getMimeType();

    public abstract byte[] getAsByteArray();

    /**
     * The argument names the target charset of the returned bytes.
     */
    public abstract byte[] getAsByteArray(String encoding) throws UnsupportedEncodingException;

    public abstract InputStream getAsInputStream();

    public abstract Document getAsDocument() throws DocumentException;

    public abstract String getAsString();

    public abstract Object getAsObject();

    /**
     * This method deviates from the standard method meaning that no char set recognition takes place.
     *
     * @param encoding The char set used for the returned string.
     * @return A string in the given char set.
     * @throws UnsupportedEncodingException Thrown if the given char set is not supported.
     */
    @Deprecated
    public abstract String getAsString(String encoding) throws UnsupportedEncodingException;

    /**
     * Feeds the content as SAX events to chandler.
     */
    public abstract void parseWithHandler(ContentHandler chandler) throws SAXException, IOException;

    public abstract X4Document attach(XMLFilterImpl filter) throws SAXException;

    public abstract void setMimeType(String mimeType);

    public abstract void setEncoding(String encoding);
}
