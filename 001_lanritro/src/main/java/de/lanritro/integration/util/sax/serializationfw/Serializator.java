package de.lanritro.integration.util.sax.serializationfw;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * Interface that is to implement when creating new classes (Serializators) for
 * the processing of the serialization.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public interface Serializator
{
    /**
     * Writes obj as SAX events; implementations skip the wrapping element when elname is null, and
     * child serializators come from serFac, with each build matched by closeSerializationBranch.
     */
    public void serialize(Object beanObject, String elname, ContentHandler chandler, SerializatorBuilder serFac) throws SAXException;

    /**
     * Called by the builder on every serializator it returns.
     */
    public void setSerializationRules(SerializationRules rules);
    
    public void setObjectId(String id);
}
