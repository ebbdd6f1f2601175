/*
 * Chooses a serializator for each object. When duplicate checking is enabled, it tracks the
 * objects on the current serialization path and turns repeated ones into references. Callers must
 * pair every buildSerializator with one closeSerializationBranch after serializing the child,
 * because with checking on each build pushes exactly one stack item and each close pops one.
 */
package de.lanritro.integration.util.sax.serializationfw;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import java.util.List;
import java.util.Map;
import java.util.Stack;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class SerializatorBuilder
{
    private boolean checkForAlreadySerializedObjects = false;
    
    /**
     * Holds only ancestors of the object being written, since items are popped as branches close.
     * Dummy items with empty ids keep pushes and pops matched.
     */
    private final Stack<StackItem> alreadySerializedObjects = new Stack<StackItem>();

    /**
     * Ids are handed out per builder as 0, 1, 2 and so on.
     */
    private long counter = 0;
    
    private String getNextId()
    {
        return String.valueOf(counter++);
    }
 
    public Serializator buildSerializator(Object obj, SerializationRules rules)
    {

        Serializator serializator = new ObjectSerializator();
        
        if (obj == null)
        {
            //dummy serializator
            serializator = new EmptySerializator();
            pushToStack("", new Object()); //add dummy
            
        }
        else
        {

            // it's a java.util.List
            if (obj instanceof List)
            {
                serializator = new ListSerializator();
            }
            if (obj instanceof Map)
            {
                serializator = new MapSerializator();
            }
            // ObjectSerializator is the default. A List or Map type overrides it, and Map wins for
            // an object that is both. A rule for the exact class overrides both.
            if (rules != null && rules.getRule(obj.getClass()) != null)
            {
                serializator = rules.getRule(obj.getClass()).getPreferedSerializator();
            }
            
            if (checkForAlreadySerializedObjects)
            {
                // check, if it was already serialized
                if (isAlreadySerialized(obj))
                {
                    pushToStack("", new Object()); //add dummy
    
                    // serialize object reference for easier handling in
                    // deserializer
                    serializator = new ReferenceSerializator();
    
                    serializator.setObjectId(getIdForStackObject(obj));
                }
                else
                {
                    // Simple values get no id and are never referenced.
                    if (! TypeUtils.isSimpleDataType(obj.getClass()))
                    {
                        String objId = getNextId();
                        //store for check reference 
                        pushToStack(objId, obj);
                        
                        serializator.setObjectId(objId);
                    }
                    else //Object is PrimitiveDataTypeObject - add dummy for correct structure of stack
                    {
                        pushToStack("", new Object()); //add dummy
                    }
                    
                }
            }
        }
        
        serializator.setSerializationRules(rules);

        return serializator;

    }

    /**
     * Returns not found only when the object is absent. It is called only after
     * isAlreadySerialized succeeded.
     */
    private String getIdForStackObject(Object obj)
    {
        for (StackItem item : alreadySerializedObjects)
        {
            if (item.getContainedObject() == obj)
            {
                return item.getRefId();
            }
        }
        return "not found";
    }
    
    /**
     * Calling this more often than build empties the stack, and Stack.pop then throws.
     */
    public void closeSerializationBranch()
    {
        if (checkForAlreadySerializedObjects)
        {
            alreadySerializedObjects.pop();
        }
    }

    public boolean isCheckForAlreadySerializedObjects()
    {
        return checkForAlreadySerializedObjects;
    }

    public void setCheckForAlreadySerializedObjects(boolean checkForAlreadySerializedObjects)
    {
        this.checkForAlreadySerializedObjects = checkForAlreadySerializedObjects;
    }

    private boolean isAlreadySerialized(Object obj)
    {
        for (StackItem item : alreadySerializedObjects)
        {
            if (item.getContainedObject() == obj)
            {
                return true;
            }
        }
        return false;
    }

    private void pushToStack(String id, Object obj)
    {
        if (checkForAlreadySerializedObjects)
        {
            alreadySerializedObjects.push(new StackItem(id,obj));
        }
    }

}
