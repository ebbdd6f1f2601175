package de.lanritro.integration.util.x4documents;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.LogHelper;
import de.lanritro.integration.util.dom4j.DOM4jUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.dom4j.Document;
import org.xml.sax.XMLReader;

/** Hide the representation of the document. All objects of type X4Document should be constructed by this class. For that,
 * the member functions of this class are overloaded manifold.
 *
 *
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class X4DocumentFactory {
    /**
     * Only static factory methods; no instances.
     */
    private X4DocumentFactory() {
    }

    /**
     * @deprecated use {@link #createX4Document(byte[],String,String)} instead
     * @param bytes The data as byte-array.
     * @return The document.
     */
    @Deprecated
    @SuppressWarnings("deprecation")
    public static X4Document createX4Document(byte[] bytes) {
        return createX4Document(bytes, (String) null, (String) null);
    }

    @SuppressWarnings("deprecation")
    public static X4Document createX4Document(Document doc) {
        // The encoding is taken from the document's XML declaration and the type is fixed to
        // text/xml.
        return createX4Document(doc, doc.getXMLEncoding(), MimeTypeUtils.TEXTXML);
    }

    /**
     * @deprecated use {@link #createX4Document(String,String,String)} instead
     * @param doc a string representation of the document
     * @return
     */
    @Deprecated
    @SuppressWarnings("deprecation")
    public static X4Document createX4Document(String doc) {
        return createX4Document(doc, (String) null, (String) null);
    }

    /**
     * @deprecated use {@link #createX4Document(InputStream,String,String)} instead
     * @param is
     * @return
     */
    @Deprecated
    @SuppressWarnings("deprecation")
    public static X4Document createX4Document(InputStream is) {
        return createX4Document(is, (String) null, (String) null);
    }

    public static X4Document createX4Document(byte[] bytes, String encoding, String mimeType) {
        return new ByteArrayBasedImpl(bytes, encoding, mimeType);
    }

    /**
     * The document is serialized by DOM4jUtils; encoding and mimeType are not passed to the
     * serializer, only stored.
     */
    public static X4Document createX4Document(Document doc, String encoding, String mimeType) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DOM4jUtils.writeDocument(out, doc);

            // Any failure, checked or unchecked, is rethrown as X4DocumentException.
            // Without a given encoding the document is labelled with the one it was written in.
            return createX4Document(out.toByteArray(), (encoding != null) ? encoding
                : (doc.getXMLEncoding() != null) ? doc.getXMLEncoding() : "UTF-8", mimeType);
        } catch (Exception e) {
            throw new X4DocumentException(e);
        }
    }

    public static X4Document createX4Document(String doc, String encoding, String mimeType) {
        try {
            // The text is first parsed as XML and re-serialized; if parsing fails for any reason
            // it is kept as raw text.
            return createX4Document(DOM4jUtils.parseText(doc, encoding), encoding, mimeType);
        } catch (Exception e) {
            try {
                // Fallback bytes use the given encoding or the platform default, and the mime type
                // defaults to text/plain. A null mimeType on the XML path instead leaves
                // application/octet-stream.
                return new ByteArrayBasedImpl((encoding != null) ? doc.getBytes(encoding) : doc.getBytes(), encoding,
                    (mimeType != null) ? mimeType : MimeTypeUtils.TEXTPLAIN);
            } catch (UnsupportedEncodingException e1) {
                throw new X4DocumentException(e1);
            }
        }
    }

    public static X4Document createX4Document(InputStream is, String encoding, String mimeType) {
        if (is == null)
            throw new NullPointerException("InputStream is null");

        try {
            try {
                // Rewinds to a previous mark where the stream supports it; a failure, as on
                // streams without mark, is ignored and reading starts at the current position.
                is.reset();
            } catch (Exception e) {
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int l = 0;
            byte[] buff = new byte[4096];

            // Reads to end of stream in 4 KB chunks; the whole content is held in memory.
            while ((l = is.read(buff)) != -1) {
                baos.write(buff, 0, l);
            }

            return new ByteArrayBasedImpl(baos.toByteArray(), encoding, mimeType);
        } catch (IOException ioex) {
            throw new X4DocumentException(ioex);
        } finally {
            // The stream is always closed, even on failure; a close error is only logged.
            try {
                is.close();
            } catch (IOException e) {
                LogHelper.generalError(e);
            }
        }
    }

    public static X4Document createX4Document(XMLReader reader, X4Document doc) {
        throw new UnsupportedOperationException("not implemented yet");
    }

    /** Wraps <i>obj</i> into an {@link X4Document} depending on its type (X4Document, InputStream, Document,
     *  byte[] or String). The serialization command is not used.
     *
     * @param obj
     * @param cmd
     * @param encoding
     * @param mimeType
     * @return
     */
    public static X4Document createX4Document(Object obj, SerializationCommand cmd, String encoding, String mimeType) {
        // An existing X4Document is returned unchanged, ignoring encoding and mimeType; cmd is
        // never used. A null or any other type raises X4DocumentException.
        if (obj instanceof X4Document) {
            return (X4Document) obj;
        } else if (obj instanceof InputStream) {
            return createX4Document((InputStream) obj, encoding, mimeType);
        } else if (obj instanceof Document) {
            return createX4Document((Document) obj, encoding, mimeType);
        } else if (obj instanceof byte[]) {
            return createX4Document((byte[]) obj, encoding, mimeType);
        } else if (obj instanceof String) {
            return createX4Document((String) obj, encoding, mimeType);
        } else {
            throw new X4DocumentException("Object cannot be made into an X4Document. class: " +
                ((obj == null) ? null : obj.getClass()));
        }
    }

    /** Delegates the call to
     *  {@link #createX4Document(Object,SerializationCommand,String,String)} without a serialization command.
     *
     * @param obj The object to be transformed to an {@link X4Document}.
     * @param encoding The encoding of the result.
     * @param mimeType The mime-type of the result.
     * @return The X4Document as the representation of the given object.
     */
    public static X4Document createX4Document(Object obj, String encoding, String mimeType) {
        return createX4Document(obj, null, encoding, mimeType);
    }

    public static X4Document createX4Document(X4Document obj) {
        return obj;
    }

    public static X4Document createX4Document(Throwable obj) {
        // Goes through the String overload, so the text is first tried as XML; usually it falls
        // back to UTF-8 plain text.
        return createX4Document(obj.toString(), "UTF-8", MimeTypeUtils.TEXTPLAIN);
    }

    public static X4Document createX4Document(Throwable obj, int errorCode) {
        // Example: code 42 and an IOException "boom" give "42:java.io.IOException: boom".
        return createX4Document(errorCode + ":" + obj.toString(), "UTF-8", MimeTypeUtils.TEXTPLAIN);
    }
}
