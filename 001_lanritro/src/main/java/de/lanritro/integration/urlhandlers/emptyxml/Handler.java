/*
 * Opens connections for "emptyxml:" URLs, whose scheme-specific part names the root of an
 * otherwise empty XML document.
 */
package de.lanritro.integration.urlhandlers.emptyxml;

import de.lanritro.Copyright;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Handler for the "emptyxml"-scheme.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class Handler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection(final URL url) throws IOException {
        // The element name is only checked when the stream is read.
        return new EmptyXmlConnection(url);
    }
}
