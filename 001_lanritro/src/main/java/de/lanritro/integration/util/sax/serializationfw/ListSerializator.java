/*
 * Writes a List as an optional elname wrapper around a list element, with an id attribute when one
 * was set, then one element entry per non-null item. Each item gets its own serializator from the
 * builder, and every build is followed by closeSerializationBranch so the builder's reference
 * stack stays balanced.
 */
package de.lanritro.integration.util.sax.serializationfw;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import java.util.List;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class ListSerializator implements Serializator
{
    private SerializationRules rules;
    /**
     * A blank id is not written. The builder sets a real id only when duplicate checking is on and
     * the list is not a simple type.
     */
    private String id = "";

    public void serialize(Object listObject, String elname, ContentHandler chandler, SerializatorBuilder serFac) throws SAXException
    {
        if (elname != null)
        {
            chandler.startElement("", elname, elname, new AttributesImpl());
        }
        AttributesImpl atts = new AttributesImpl();

        if (id != null && id.trim().length() > 0)
        {
            atts.addAttribute("","id","id","",id);
        }

        chandler.startElement("", "list", "list", atts);

        for (Object obj : (List<?>) listObject)
        {
            //jedes objekt in der liste wird zum serialisieren in ein element
            //dementsprechend nur element schreiben wenn das objekt nicht null ist
            if (obj != null)
            {
                Serializator serializator = serFac.buildSerializator(obj, rules);
                // Simple values are named element directly, so String a gives an element holding
                // a. Other objects are wrapped in element and serialized under the list's own
                // elname, so a bean in a list named items gives element with items inside it.
                if (TypeUtils.isSimpleDataType(obj.getClass()))
                {
                    serializator.serialize(obj, "element", chandler, serFac);
                }
                else
                {
                    chandler.startElement("", "element", "element", new AttributesImpl());
                    serializator.serialize(obj, elname, chandler, serFac);
                    chandler.endElement("", "element", "element");
                }

                // Null items are skipped before any build, so nothing is closed for them.
                serFac.closeSerializationBranch();
            }
        }

        chandler.endElement("", "list", "list");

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
      this.id  = id;
    }
}
