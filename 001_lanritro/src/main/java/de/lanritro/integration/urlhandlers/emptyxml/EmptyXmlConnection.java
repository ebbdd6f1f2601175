package de.lanritro.integration.urlhandlers.emptyxml;

import de.lanritro.Copyright;
import de.lanritro.integration.util.XML10Support;
import de.lanritro.integration.util.dom4j.DOM4jUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;

/**
 * Special connection for internal use.
 * <p>
 * Creates an inpustream where only the root element is present (without content).
 * </p>
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class EmptyXmlConnection extends URLConnection {

    /**
     * Constructor.
     * <p>
     * The constructor will use <code>super(URL url)</code>.
     * </p>
     *
     * @param url The <code>URL</code> to connect to.
     *            This <code>URL</code> should start with "emptyxml:" and contain a valid
     *            xml element name as scheme specific part
     */
    protected EmptyXmlConnection(final URL url) {
        super(url);
    }


    @Override
    public void connect() {
        // left empty        
    }

    @Override
    public InputStream getInputStream() throws IOException {

        try {
            if (url != null) {
                final URI uri = url.toURI();
                if (uri != null) {
                    // For "emptyxml:order" the part is "order", giving a document with one empty
                    // element <order/>.
                    final String rootName = uri.getSchemeSpecificPart();
                    // Only an NCName is allowed, so names with a prefix like "a:b" or with a slash
                    // are rejected.
                    if (XML10Support.isNcName(rootName)) {
                        final Document doc = DocumentHelper.createDocument();
                        doc.addElement(rootName);
                        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        DOM4jUtils.writeDocument(baos, doc);
                        // Closing a ByteArrayOutputStream has no effect; the bytes are still read
                        // afterwards.
                        baos.close();
                        return new ByteArrayInputStream(baos.toByteArray());
                    } else {
                        throw new IOException("Invalid element name: <" + rootName + ">");
                    }
                }
            }                
            // Reached only when url or its URI is null.
            throw new IOException("Unable to create InputStream for " + url);
        } catch (final URISyntaxException e) {
            // Characters illegal in a URI, such as spaces, end here with the cause kept.
            throw new IOException("Unable to create InputStream for " + url, e);
        }
    }
}
