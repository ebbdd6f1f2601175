package de.lanritro.integration.util.sax.serializationfw;

import de.lanritro.Copyright;

/**
 * This class is used to store all objects in the current object path to check
 * object reference. the refId <b>must not be null</b>.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class StackItem
{
    private String refId = "";
    
    private final Object item;

    public StackItem(String refId, Object obj)
    {
        this.refId = refId;
        this.item = obj != null ? obj : new Object();
    }

    public String getRefId()
    {
        return refId;
    }

    public Object getContainedObject()
    {
        return item;
    }

}
