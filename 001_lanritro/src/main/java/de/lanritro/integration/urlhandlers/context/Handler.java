/*
 * Opens connections for "context:" URLs. Each connection looks up its key in the map that the
 * reading thread stored through ThreadLocalFacade, so what is read depends on the calling thread.
 */
package de.lanritro.integration.urlhandlers.context;

import de.lanritro.Copyright;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.apache.log4j.Logger;

/**
 * Handler for the "context"-scheme.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class Handler extends URLStreamHandler {
    
    /** The <code>Logger</code> for this class. */
    private static final Logger LOGGER = Logger.getLogger(Handler.class);

    /* 
     * (non-Javadoc)
     * @see java.net.URLStreamHandler#openConnection(java.net.URL)
     */
    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        LOGGER.debug("context urlhandler openConnection");
        // No data is fetched here. The key lookup and serialization happen later, in
        // getInputStream.
        return new ExecutionCtxConnection(url);
    }

}
