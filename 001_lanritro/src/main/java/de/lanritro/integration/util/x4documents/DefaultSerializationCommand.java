/*
 * Serializes an object into SAX events for the given content handler by delegating to
 * SerializatorFacade. Any SAXException is turned into the unchecked X4DocumentException.
 */
package de.lanritro.integration.util.x4documents;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.SerializatorFacade;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class DefaultSerializationCommand implements SerializationCommand {
    /* (non-Javadoc)
     * @see de.lanritro.integration.util.x4documents.SerializationCommand#serialize(java.lang.Object, org.xml.sax.ContentHandler)
     */
    public void serialize(Object obj, ContentHandler chandler)
        throws X4DocumentException {
        try {
            SerializatorFacade.serialize(obj, chandler);
        } catch (SAXException sxex) {
            sxex.printStackTrace();

            // The new exception's message holds only the cause's class and message; the cause
            // itself is not attached.
            throw new X4DocumentException(sxex);
        }
    }
}
