/*
 * Returns the "cryptstore" handler for that scheme name in any letter case, and null for every
 * other protocol.
 */
package de.lanritro.integration.urlhandlers.cryptstore;

import de.lanritro.Copyright;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * A factory for creating an urlhandler for the "cryptstore"-scheme.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class HandlerFactory implements URLStreamHandlerFactory {

    /* 
     * (non-Javadoc)
     * @see java.net.URLStreamHandlerFactory#createURLStreamHandler(java.lang.String)
     */
    @Override
    public URLStreamHandler createURLStreamHandler(final String protocol) {
        // For example, protocol "CryptStore" lowercases to "cryptstore" and matches. A null
        // protocol is rejected before toLowerCase is called.
        if (protocol != null && "cryptstore".equals(protocol.toLowerCase())) {
            return new Handler();
        }
        return null;
    }
}
