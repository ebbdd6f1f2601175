package de.lanritro.integration.adapter;

import de.lanritro.integration.util.config.X4ConfigurationException;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens HTTP connections that have already been checked for a 200 response.
 */
public class HttpURLConnectionFactory {
    /** 
     * Create a Connection for the document URL. 
     * Check the result Code (200 ~ OK).
     * 
     * @param url the URL of the document source
     * @return the opened connection
     * @throws X4ConfigurationException if an error is occurred
     */
    public static HttpURLConnection createConnection(String url) throws X4ConfigurationException {
        
        HttpURLConnection connection = null;
        
        try {
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
                
            int responseCode = connection.getResponseCode();
                
            // Only exactly 200 passes, so redirects and other 2xx codes fail too.
            if (responseCode != 200) {
                connection.disconnect();
                throw new X4ConfigurationException("Connection to: " + url + " failed with response code: " + responseCode);
            }
            
            return connection;
            
        } catch (X4ConfigurationException e) {
            throw e;
        } catch (Exception e){
            throw new X4ConfigurationException(e);
        }
    }
}
