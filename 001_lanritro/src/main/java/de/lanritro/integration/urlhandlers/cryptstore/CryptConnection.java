package de.lanritro.integration.urlhandlers.cryptstore;

import de.lanritro.Copyright;
import de.lanritro.integration.util.config.X4ConfigFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * The connection for the "cryptstore"-scheme.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class CryptConnection extends URLConnection {

    /** 
     * X4Config check for streamhandler. 
     */
    private final String configURLStreamHandler = 
        X4ConfigFactory.get().getValue("x4.cryptstoreStreamHandlerClass");
 
    /** The target <code>URL</code>. */
    private final URL targeturl;

    /**
     * Constructor.
     * <p>
     * The constructor will use <code>super(URL url)</code>.
     * </p>
     *
     * @param url The <code>URL</code> to connect to.
     *
     * @throws MalformedURLException If the <code>URL</code> is not conform
     *                               to the xstore "syntax".
     */
    protected CryptConnection(final URL url) throws MalformedURLException {
        // The config value is read when the instance is built, once per connection.
        super(url);
        // The target URL is parsed at construction, so a bad URL fails here rather than on read.
        targeturl = convertURL(url);
    }

    /**
     * Convert the <code>URL</code>.
     * <p>
     * Currently the "cryptstore:" will be replaced with "xstore:".
     * </p>
     *
     * @param url The <code>URL</code> to be converted.
     *
     * @return A new <code>URL</code> is the given one is valid.
     *
     * @throws MalformedURLException If the <code>URL</code> cannot be parsed.
     */
    private static URL convertURL(final URL url) throws MalformedURLException {
        String urlString = url.toString();
        // Every "cryptstore:" in the whole string is replaced, not only the scheme, so
        // "cryptstore:a/cryptstore:b" becomes "xstore:a/xstore:b".
        urlString = urlString.replace("cryptstore:", "xstore:");
        // This needs a handler for "xstore" to be registered, or a MalformedURLException is
        // thrown.
        return new URL(urlString);
    }
    
    /* 
     * (non-Javadoc)
     * @see java.net.URLConnection#connect()
     */
    @Override
    public void connect() throws IOException {
    	// left empty        
    }

    /* 
     * (non-Javadoc)
     * @see java.net.URLConnection#getInputStream()
     */
    @Override
    public InputStream getInputStream() throws IOException {
    	// Opening and reading are delegated to the xstore handler; connect() does nothing.
    	InputStream stream = targeturl.openStream();       
    	// check for special URLStreamHandler
    	if (configURLStreamHandler != null) {
    		// The stream is wrapped only when the config key "x4.cryptstoreStreamHandlerClass" has
    		// a value.
    		stream = X4ConfigFactory.wrapStreamRequired(stream, configURLStreamHandler);
    	}		
    	return stream;        
    }
}
