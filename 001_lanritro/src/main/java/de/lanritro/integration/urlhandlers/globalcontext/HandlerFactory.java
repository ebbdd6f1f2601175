/*
 * Hands out the "globalcontext" handler, comparing the protocol name without regard to letter
 * case.
 */
package de.lanritro.integration.urlhandlers.globalcontext;

import de.lanritro.Copyright;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * A Factory for the "globalcontext"-scheme.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class HandlerFactory implements URLStreamHandlerFactory {

    /* 
     * (non-Javadoc)
     * @see java.net.URLStreamHandlerFactory#createURLStreamHandler(java.lang.String)
     */
    @Override
    public URLStreamHandler createURLStreamHandler(final String protocol) {
        // A null protocol is rejected before lowercasing, so "GlobalContext" matches but null does
        // not.
        if (protocol != null && "globalcontext".equals(protocol.toLowerCase())) {
            return new Handler();
        }
        // Any other scheme gets null, which leaves it to other handlers.
        return null;
    }
}
