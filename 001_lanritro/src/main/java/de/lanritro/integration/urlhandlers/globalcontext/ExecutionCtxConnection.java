package de.lanritro.integration.urlhandlers.globalcontext;

import de.lanritro.Copyright;
import de.lanritro.integration.util.x4documents.X4Document;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.log4j.Logger;

/**
 * This is a connection for the globalcontext urlhandler.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class ExecutionCtxConnection extends URLConnection {
    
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
    protected ExecutionCtxConnection(final URL url) {
        super(url);
    }

    /* 
     * (non-Javadoc)
     * @see java.net.URLConnection#connect()
     */
    @Override
    public void connect() throws IOException {
        LOGGER.debug("ExecutionCtxConnection connect");
    }

    /* 
     * (non-Javadoc)
     * @see java.net.URLConnection#getInputStream()
     */
    @Override
    public InputStream getInputStream() throws IOException {
        X4Document doc = null;
        try {
            // For "globalcontext:abc" the key is "abc"; any "//" is kept as part of the key.
            final String key = this.url.toURI().getSchemeSpecificPart();
            // The cast throws ClassCastException if a non-X4Document value is stored under the
            // key.
            doc = (X4Document) GlobalContext.get(key);
        } catch (final URISyntaxException e) {
            // an unparseable URL yields an empty stream
        }
        // A missing key or an unparseable URL both give an empty stream.
        if (doc == null) {
            return new ByteArrayInputStream(new byte[0]);
        } else {
            return doc.getAsInputStream();
        }
    }
}
