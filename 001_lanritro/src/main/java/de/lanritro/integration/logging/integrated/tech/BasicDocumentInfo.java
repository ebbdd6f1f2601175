/*
 * Wraps an X4Document as a serializable DocumentInfo. Each accessor forwards to the document and
 * returns null when none was given, so hasData tells callers whether the other results are usable.
 */
package de.lanritro.integration.logging.integrated.tech;

import de.lanritro.Copyright;
import de.lanritro.integration.util.x4documents.X4Document;

import java.io.InputStream;
import java.io.Serializable;

@Copyright ("Copyright by Example Vendor. All rights reserved.")
public
class BasicDocumentInfo implements DocumentInfo, Serializable
{
    private static final long serialVersionUID = -9172760459862570366L;
    // May be null: the constructor accepts null and every accessor checks for it.
    private X4Document doc;

    public BasicDocumentInfo(X4Document document)
    {
        this.doc = document;
    }

    public boolean hasData() { return doc != null; }

    public InputStream getData()
    {
        if (doc != null) 
          return doc.getAsInputStream();
  
        return null;
    }

    public String getEncoding()
    {
        if (doc != null)
          return doc.getEncoding();
  
        return null;
    }

    public String getMimeType()
    {
        if (doc != null)
          return doc.getMimeType();
  
        return null;
    }
}
