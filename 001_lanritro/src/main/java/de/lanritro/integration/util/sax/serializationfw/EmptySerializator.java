/*
 * Writes no SAX events and ignores rules and ids. The builder returns it for a null object, so a
 * null map value leaves its value element empty.
 */
package de.lanritro.integration.util.sax.serializationfw;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class EmptySerializator implements Serializator
{

    public void setSerializationRules(SerializationRules rules)
    {
    }

    public void serialize(Object beanObject, String elname, ContentHandler chandler, SerializatorBuilder serFac) throws SAXException
    {
    }
    public void setObjectId(String id)
    {

    }
}
