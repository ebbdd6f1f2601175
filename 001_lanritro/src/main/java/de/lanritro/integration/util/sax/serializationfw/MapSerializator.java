/*
 * Writes a Map as an optional elname wrapper around a map element that carries the id if one was
 * set. Each key gets one element holding a key child and a value child, in the map's key set
 * iteration order.
 */
package de.lanritro.integration.util.sax.serializationfw;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import java.util.Map;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class MapSerializator implements Serializator
{
    private SerializationRules rules;
    private String id = "";

    public void serialize(Object object, String elname, ContentHandler chandler, SerializatorBuilder serFac) throws SAXException
    {
        if (elname != null)
        {
            chandler.startElement("", elname, elname, new AttributesImpl());
        }
        Map<?, ?> map = (Map<?, ?>) object;
        
        AttributesImpl atts = new AttributesImpl();

        if (id != null && id.trim().length() > 0)
        {
            atts.addAttribute("","id","id","",id);
        }

        chandler.startElement("", "map", "map", atts);

        for (Object key : map.keySet())
        {
            chandler.startElement("", "element", "element", new AttributesImpl());
            
            chandler.startElement("", "key", "key", new AttributesImpl());

            // Keys and values are passed the map's elname, so a bean key or value is wrapped in an
            // element of that name inside key or value.
            Serializator serializator = serFac.buildSerializator(key, rules);
            serializator.serialize(key, elname, chandler, serFac);

            // Each build pushes onto the builder's stack when checking is on, so it is closed
            // before the next build.
            serFac.closeSerializationBranch();

            chandler.endElement("", "key", "key");
            
            chandler.startElement("", "value", "value", new AttributesImpl());
            
            Object value = map.get(key);
            // A null value gets the empty serializator, which leaves value with no content. It is
            // still built and closed to keep the stack balanced.
            serializator = serFac.buildSerializator(value, rules);
            serializator.serialize(value, elname, chandler, serFac);

            serFac.closeSerializationBranch();

            chandler.endElement("", "value", "value");
            
            chandler.endElement("", "element", "element");
        }

        chandler.endElement("", "map", "map");

        if (elname != null)
        {
            chandler.endElement("", elname, elname);
        }
    }

    public void setSerializationRules(SerializationRules rules)
    {
        this.rules = rules;
    }

    public void setObjectId(String id)
    {
        this.id = id;
    }
}
