package de.lanritro.integration.urlhandlers.emptyxml;

import de.lanritro.Copyright;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * A factory class for creating off handlers for the "emptyxml" scheme.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class HandlerFactory implements URLStreamHandlerFactory {

    /**
     * Constructor.
     */
    public HandlerFactory() {
        // left empty
    }

    @Override
    public URLStreamHandler createURLStreamHandler(final String protocol) {
        // Scheme names are matched without regard to case; null means this factory does not handle
        // the protocol.
        if (protocol != null && "emptyxml".equals(protocol.toLowerCase())) {
            return new Handler();
        }
        return null;
    }
}
