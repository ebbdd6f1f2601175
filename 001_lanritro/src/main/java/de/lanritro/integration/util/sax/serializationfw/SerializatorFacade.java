/*
 * Serializes one object as a complete document. The root is written as an element named object
 * using an empty rule set and a fresh builder. Duplicate checking stays off by default there, so
 * no ids or references appear.
 */
package de.lanritro.integration.util.sax.serializationfw;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class SerializatorFacade
{
    public static void serialize(Object obj, ContentHandler chandler) throws SAXException
    {
        chandler.startDocument();

        SerializatorBuilder serializatorBuilder = new SerializatorBuilder();
        
        Serializator serializator = serializatorBuilder.buildSerializator(obj, new SerializationRules());
        serializator.serialize(obj, "object", chandler, serializatorBuilder);
        
        chandler.endDocument();
    }
}
