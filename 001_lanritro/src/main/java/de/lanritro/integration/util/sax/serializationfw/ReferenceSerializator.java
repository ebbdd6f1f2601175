/*
 * Writes a back reference instead of an object's content: an element named elname holding an empty
 * reference element whose id is that of the earlier object. The builder uses it when an object is
 * already on the current path. Rules are ignored.
 */
package de.lanritro.integration.util.sax.serializationfw;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class ReferenceSerializator implements Serializator
{
    private String ref;
    
    public void serialize(Object beanObject, String elname, ContentHandler chandler, SerializatorBuilder serFac) throws SAXException
    {
        chandler.startElement("", elname, elname, new AttributesImpl());
        
        AttributesImpl atts = new AttributesImpl();
        // ref comes from setObjectId, which the builder calls before returning this serializator.
        atts.addAttribute("","id","id","",ref);
        
        chandler.startElement("", "reference", "reference", atts);
        chandler.endElement("", "reference", "reference");
        
        chandler.endElement("", elname, elname);
    }

    public void setSerializationRules(SerializationRules rules)
    {
    }
    public void setObjectId(String id)
    {
        this.ref=id;
    }
}
