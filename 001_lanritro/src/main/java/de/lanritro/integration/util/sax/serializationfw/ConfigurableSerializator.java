/*
 * Serializes a bean by running, in order, the rule items registered for its exact class, executing
 * only the Method items with the handler, bean, rules and builder.
 */
package de.lanritro.integration.util.sax.serializationfw;

import de.lanritro.Copyright;
import de.lanritro.integration.util.sax.serializationfw.rules.Method;
import de.lanritro.integration.util.sax.serializationfw.rules.RuleItem;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

@Copyright("Copyright by Example Vendor. All rights reserved.")
public class ConfigurableSerializator implements Serializator
{
    private SerializationRules rules;

    public void serialize(Object beanObject, String elname, ContentHandler chandler, SerializatorBuilder serFac) throws SAXException
    {

        // A rule must exist for the bean's class. The element name is not used, so any enclosing
        // element comes from the executed items.
        for (RuleItem rule : rules.getRule(beanObject.getClass()).getMethodList())
        {
            if (rule instanceof Method)
            {
                ((Method) rule).execute(chandler, beanObject, rules, serFac);
            }
        }
    }

    public void setSerializationRules(SerializationRules rules)
    {
        this.rules = rules;
    }
    /**
     * Ids are ignored, so no id attribute is written.
     */
    public void setObjectId(String id)
    {

    }
}
