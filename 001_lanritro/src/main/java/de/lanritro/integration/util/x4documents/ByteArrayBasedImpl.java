/*
 * Holds a document as raw bytes plus an encoding name and a mime type, and serves it in other
 * forms on demand. These are the same bytes, a fresh stream, a dom4j document, a SAX parse, or
 * text decoded with the stored encoding. Nothing is cached, so each getAsDocument or
 * parseWithHandler call parses the bytes again. The stored encoding affects only the string and
 * re-encoding conversions.
 */
package de.lanritro.integration.util.x4documents;

import de.lanritro.Copyright;
import de.lanritro.integration.util.X4XMLReaderFactory;
import de.lanritro.integration.util.dom4j.DOM4jUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLFilterImpl;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class ByteArrayBasedImpl implements X4Document, Serializable {
    private static final long serialVersionUID = -4140866405281671716L;
    /**
     * The constructor replaces this array; getAsByteArray and getAsObject return the same array,
     * not a copy.
     */
    private byte[] bytes = new byte[0];
    private String mimeType = MimeTypeUtils.APPLICATIONOCTETSTREAM;
    /**
     * Defaults to the platform encoding under its canonical charset name and stays in effect when
     * the constructor receives null.
     */
    private String encoding = MimeTypeUtils.getIANAEncodingName(System.getProperty("file.encoding"));

    /**
     * @deprecated use {@link ByteArrayBasedImpl#ByteArrayBasedImpl(byte[],String,String)} instead.
     * @param bytes
     */
    @Deprecated
    public ByteArrayBasedImpl(byte[] bytes) {
        this(bytes, null, null);
    }

    /**
     * A null encoding or mime type keeps the default; given values are trimmed.
     */
    public ByteArrayBasedImpl(byte[] bytes, String encoding, String mimeType) {
        this.bytes = bytes;

        if (encoding != null)
            this.encoding = encoding.trim();

        if (mimeType != null)
            this.mimeType = mimeType.trim();
    }

    public String getEncoding() {
        return encoding;
    }

    public String getMimeType() {
        return mimeType;
    }

    public byte[] getAsByteArray() {
        return bytes;
    }

    public Object getAsObject() {
        return bytes;
    }

    public byte[] getAsByteArray(String encoding) throws UnsupportedEncodingException {
        // Decodes with the stored encoding, or UTF-8 if it was set to null, then re-encodes in the
        // requested one. For example, the two UTF-8 bytes of "ä" become one byte in ISO-8859-1.
        return new String(bytes, (this.encoding != null) ? this.encoding : "UTF-8").getBytes(encoding.trim());
    }

    public InputStream getAsInputStream() {
        return new ByteArrayInputStream(bytes);
    }

    public Document getAsDocument() throws DocumentException {
        return DOM4jUtils.readDocument(new ByteArrayInputStream(bytes));
    }

    public void parseWithHandler(ContentHandler chandler)
        throws SAXException, IOException {
        XMLReader reader = X4XMLReaderFactory.createXMLReader();
        reader.setContentHandler(chandler);
        // The parser works out the encoding from the bytes themselves; the stored encoding is not
        // passed to the InputSource.
        reader.parse(new InputSource(new ByteArrayInputStream(bytes)));
    }

    public X4Document attach(XMLFilterImpl filter) throws SAXException {
        throw new UnsupportedOperationException("not implemented yet");
    }

    public String getAsString() {
        try {
            return new String(bytes, (encoding != null) ? encoding : "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Reached when the stored name is not a supported charset; the platform default
            // charset decodes instead.
            return new String(bytes);
        }
    }

    /** Return the String representation of this X4Document converted to <i>encoding</i>.
     * If you do not know what that method is made for, don't call it!
     *
     */
    public String getAsString(String encoding) throws UnsupportedEncodingException {
        String temp = new String(bytes, (this.encoding != null) ? this.encoding : "UTF-8");

        // The round trip through the target charset turns characters it cannot represent into its
        // replacement bytes.
        return new String(temp.getBytes(encoding.trim()), encoding.trim());
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setEncoding(String encoding) {
        // Unlike the constructor, this does not trim and accepts null, after which the string
        // conversions decode as UTF-8.
        this.encoding = encoding;
    }
}
