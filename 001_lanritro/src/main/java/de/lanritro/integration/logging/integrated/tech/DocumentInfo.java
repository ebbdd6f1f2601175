/*
 * Read access to an output document's stream, encoding and MIME type, with hasData telling whether
 * any exists.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;

import java.io.InputStream;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public interface DocumentInfo
{
    boolean  hasData();
    InputStream getData() ;
    String getEncoding();
    String getMimeType();
}
