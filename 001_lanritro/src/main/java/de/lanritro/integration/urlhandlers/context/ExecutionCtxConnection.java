package de.lanritro.integration.urlhandlers.context;

import de.lanritro.Copyright;
import de.lanritro.integration.util.x4documents.X4Document;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.io.XMLWriter;

/**
 * This is a connection for the context urlhandler.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class ExecutionCtxConnection extends URLConnection {
    
    /** The length of the schema. */
    private static final int SCHEMALENGTH = "context:".length();
    
    /** The <code>Logger</code> for this class. */
    private static final Logger LOGGER = Logger.getLogger(ExecutionCtxConnection.class);

    /**
     * Constructor.
     * <p>
     * This constructor will use <code>super(URL url)</code>.
     * </p>
     *
     * @param url The <code>URL</code> that should be connected to.
     */
    protected ExecutionCtxConnection(URL url) {
        super(url);
    }

    /* 
     * (non-Javadoc)
     * @see java.net.URLConnection#connect()
     */
    @Override
    public void connect() throws IOException {
        // Nothing is opened here; all work happens lazily in getInputStream.
        LOGGER.debug("ExecutionCtxConnection connect");
    }

    /* 
     * (non-Javadoc)
     * @see java.net.URLConnection#getInputStream()
     */
    @Override
    public InputStream getInputStream() throws IOException {
        LOGGER.debug("ExecutionCtxConnection getInputStream");        
        String key = null;
        // Any failure here is swallowed and the key stays null, so the lookup below runs with a
        // null key rather than failing.
        try {
            key = super.getURL().toExternalForm().substring(SCHEMALENGTH);
            if (key.startsWith("//")) {
                key = key.substring(2);
            }
        } catch (Exception e) {}
        // A missing context or missing key yields an empty stream, not an error; only a stored
        // value of an unsupported type makes this throw.
        return Object2InputStreamSerializator.toInputStream(ThreadLocalFacade.get(key));
    }


    /**
     * This class is responsible for serializing objects to <code>InputStream</code>.
     */
    @Copyright("Copyright by Example Vendor. All rights reserved.")
    private static class Object2InputStreamSerializator {
        /**
         * Constructor.
         */
        private Object2InputStreamSerializator() {
            // The class has only static members, so this private constructor is never meant to
            // run.
            LOGGER.debug("Object2InputStreamSerializator");
        }

        /**
         * Create an <code>InputStream</code> from the given object.
         * <p>
         * Documents and strings will be converted, nulls will be converted
         * into empty streams. Others are not supported.
         * </p>
         *
         * @param obj The object that should be converted into
         *            an <code>InputStream</code>.
         *
         * @return An <code>InputStream</code>.
         *
         * @throws IOException If we cannot construct the stream.
         */
        public static InputStream toInputStream(final Object obj) throws IOException {
            // no object in context
            if (obj == null) {
                LOGGER.debug("toInputStream null");
                // An empty stream lets callers read "no value" without a null check.
                return new ByteArrayInputStream(new byte[0]);
            }

            // object is an x4doc
            if (obj instanceof X4Document) {
                LOGGER.debug("toInputStream X4Documnet");                
                return new ByteArrayInputStream(((X4Document) obj).getAsByteArray());
            }

            // object is a dom4j document
            if (obj instanceof Document) {
                LOGGER.debug("toInputStream Document");
                try {
                    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // XMLWriter with no format argument writes the document as it stands, without
                    // pretty printing.
                    final XMLWriter writer = new XMLWriter();
                    writer.setOutputStream(baos);
                    writer.write((Document) obj);
                    // Closing flushes the writer so the byte array holds the full document before
                    // it is copied out.
                    writer.close();
                    return new ByteArrayInputStream(baos.toByteArray());
                } catch (Exception e) {
                    LOGGER.error("toInputStream Document failed");
                    // Only the message is kept; the cause is not chained into the IOException.
                    throw new IOException(e.getMessage());
                }
            }

            // string?
            if (obj instanceof String) {
                LOGGER.debug("toInputStream String");
                // getBytes() uses the platform default charset, so the bytes for non-ASCII text
                // depend on the JVM settings.
                return new ByteArrayInputStream(((String) obj).getBytes());
            }
            
            LOGGER.error("toInputStream unknown type");
            // Any type other than X4Document, dom4j Document, String or null lands here.
            throw new IOException("Unable to create an inputstream from a [" + obj.getClass() + "] instance.");
        }
    }
}
