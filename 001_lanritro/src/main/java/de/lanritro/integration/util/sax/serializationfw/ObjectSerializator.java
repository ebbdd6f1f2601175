package de.lanritro.integration.util.sax.serializationfw;

import de.lanritro.Copyright;
import de.lanritro.integration.logging.LogHelper;
import de.lanritro.integration.logging.i18n.ResourceBundle;
import de.lanritro.integration.util.XML10Support;
import de.lanritro.integration.util.sax.serializationfw.rules.RuleItem;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.Rule;
import de.lanritro.integration.util.sax.serializationfw.rules.descriptor.SerializationRules;
import de.lanritro.integration.util.sax.serializationfw.rules.exclusivemethods.IgnoreGetter;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Serializes a bean using sax-api. Public getter methods without parameters
 * are translated to elements by truncating get/is in the beginning of the
 * method name. Simple data types are written as character data.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class ObjectSerializator implements Serializator
{
    private static final Logger LOGGER = Logger.getLogger(ObjectSerializator.class);
    private static final ResourceBundle BUNDLE = ResourceBundle.getInstance("de/lanritro/integration/general_bundle");
   
    private SerializationRules rules;
    private String id = "";

    /**
     * Serializes a bean using sax-api.
     * 
     * @param beanObject
     *            the bean to serialize
     * @param elname
     *            the name of the element
     * @param chandler
     *            the {@link ContentHandler} from the sax api
     * @param serFac
     *            the {@link SerializatorBuilder} to retrieve child
     *            {@link Serializator}'s
     * @throws SAXException
     */
    public void serialize(Object beanObject, String elname, ContentHandler chandler, SerializatorBuilder serFac) throws SAXException
    {
        // Both checks run before any element is started, so a failure leaves no unbalanced start
        // tag.
        if (chandler == null)
        {
            throw new NullPointerException("BeanSerializator: ContentHandler is null.");
        }
        if (beanObject == null)
        {
            throw new NullPointerException("BeanSerializator: bean is null.");
        }
        //the enclosing element is only written when an element name is given
        if (elname != null)
        {
            // erzeugung des root elements
            AttributesImpl atts = new AttributesImpl();
            
            // The id attribute is only attached when the enclosing element is written; with a null
            // elname the id is dropped.
            if (id != null && id.trim().length() > 0)
            {
                atts.addAttribute("","id","id","",id);
            }
            
            chandler.startElement("", elname, elname, atts);
        }

        Class<?> cl = beanObject.getClass();

        //simple data type
        if (TypeUtils.isSimpleDataType(cl))
        {
            serializeSimpleDataType(beanObject, chandler);
        }
        //complex type - object
        else
        {
            // getMethods returns public methods including inherited ones, so getClass from Object
            // also qualifies and is serialized as "class".
            Method[] ms = cl.getMethods();
    
            for (Method element : ms)
            {
                int modifier = element.getModifiers();
    
                // only public methods that are neither static, abstract nor native
                if (Modifier.isPublic(modifier) && !Modifier.isStatic(modifier) && !Modifier.isAbstract(modifier) && !Modifier.isNative(modifier)
                        && isGetterForSerialization(cl, element.getName()))
                {
    
                    // Only parameterless methods named get... or is... are treated as getters; the
                    // name prefix is checked only, not the return type.
                    if ((element.getParameterTypes().length == 0) && (element.getName().startsWith("get") || element.getName().startsWith("is")))
                    {
                        //arraydatatype
                        if (TypeUtils.isArrayType(element.getReturnType()))
                        {
                            serializeArray(beanObject, element, chandler, serFac);
                        }
                        else
                        {
                            serialize(beanObject, element, chandler, serFac);
                        }
                    }
                }
            }
        }

        if (elname != null)
        {
            chandler.endElement("", elname, elname);
        }

    }

    /**
     * Private method to serialize the return value of a getter using sax api.
     * 
     * @param beanObject
     *            the bean to serialize
     * @param method
     *            the method to serialize
     * @param chandler
     *            the {@link ContentHandler} from the sax api
     * @param serFac
     *            the {@link SerializatorBuilder} to retrieve child
     *            {@link Serializator}'s
     * @throws SAXException
     */
    private void serialize(Object beanObject, Method method, ContentHandler chandler, SerializatorBuilder serFac) throws SAXException
    {
        Object o = null;

        try
        {
            if (beanObject != null)
            {
                o = method.invoke(beanObject);
                if (o == null)
                {
                    LOGGER.warn(MessageFormat.format(BUNDLE
                            .getString("ixcon_sax_getter_returns_null"),
                            beanObject.getClass() + "." + method.getName()));
                }
            }
        }
        catch (Exception e)
        {
            LogHelper.generalError(e);
            return;
        }

        // A null result writes no element and pushes nothing, so no closeSerializationBranch is
        // needed.
        if (o != null)
        {
            Serializator serializator = serFac.buildSerializator(o, rules);
            serializator.serialize(o, getElementName(method), chandler, serFac);

            serFac.closeSerializationBranch();
        }
    }

    /**
     * Private method to serialize a simple argument using sax api.
     * 
     * @param beanObject
     *            the bean to serialize
     * @param chandler
     *            the {@link ContentHandler} from the sax api
     * @throws SAXException
     */
    private void serializeSimpleDataType(Object beanObject, ContentHandler chandler)
            throws SAXException
    {
        //nun wichtig die ungueltigen zeichen entfernen
        char[] tmp = XML10Support.filterToValidXmlString(beanObject.toString()).toCharArray();
        // Characters illegal in XML 1.0 are filtered out first, since a ContentHandler may not
        // reject them and output would be unparsable.
        chandler.characters(tmp, 0, tmp.length);
    }
    
    /**
     * Private method to serialize an array-argument using sax api.
     * 
     * @param beanObject
     *            the bean to serialize
     * @param method
     *            the method to serialize
     * @param chandler
     *            the {@link ContentHandler} from the sax api
     * @param serFac
     *            the {@link SerializatorBuilder} to retrieve child
     *            {@link Serializator}'s
     * @throws SAXException
     */
    private void serializeArray(Object beanObject, Method method, ContentHandler chandler, SerializatorBuilder serFac) throws SAXException
    {
        Object o = null;
        
        try
        {
            o = method.invoke(beanObject);

            if (o == null)
            {
                LOGGER.warn(MessageFormat.format(BUNDLE
                        .getString("ixcon_sax_getter_returns_null"),
                        beanObject.getClass() + "." + method.getName()));
            }
            
        }
        catch (Exception e)
        {
            LogHelper.generalError(e);
            return;
        }
        
        if (o != null)
        {
            // Each array element is written as a sibling element named after the property; there
            // is no wrapping list element.
            int l = Array.getLength(o);
            
            //a byte[] is written as base64 encoded binary data
            if (! (o instanceof byte[]))
            {
                // The serializator built for the first element is reused for all others, so its
                // type and id from the first element apply to every entry, and only one stack
                // entry is pushed and popped.
                Serializator serializator = null;

                for (int i = 0; i < l; i++)
                {
                    Object element = Array.get(o, i);
                    if (element == null)
                    {
                        continue;
                    }
                    if (serializator == null)
                    {
                        serializator = serFac.buildSerializator(element, rules);
                        serializator.serialize(element, getElementName(method), chandler, serFac);

                        serFac.closeSerializationBranch();
                    }

                    else
                    {
                        serializator.serialize(element, getElementName(method), chandler, serFac);
                    }
                }
            }
            else
            {
                // byte[] is written as one element with Base64 text instead of one element per
                // byte.
                chandler.startElement("", getElementName(method), getElementName(method), new AttributesImpl());
                byte[] buff = (byte[]) o;
                buff = Base64.encodeBase64(buff);
                char[] ch = XML10Support.filterToValidXmlString(new String(buff)).toCharArray();
                chandler.characters(ch, 0, ch.length);
                chandler.endElement("", getElementName(method), getElementName(method));
            }
        }
    }

    /**
     * Derives the element name from a getter, e.g. "getFirstName" gives "firstName", "isActive"
     * gives "active". The get check runs last, so it wins when both prefixes apply; a bare "get"
     * gives an empty name.
     */
    private String getElementName(Method method)
    {
        String elementName = "unknown";
        if (method.getName().startsWith("is"))
        {
            elementName = method.getName().substring(2);
        }
        if (method.getName().startsWith("get"))
        {
            elementName = method.getName().substring(3);
        }
        if (elementName.trim().length() > 0)
        {
            char ch = elementName.charAt(0);
            elementName = (Character.toLowerCase(ch)) + elementName.substring(1);
        }
        return elementName;
    }

    public void setSerializationRules(SerializationRules rules)
    {
        this.rules = rules;
    }

    /**
     * Returns false only when the rule for cl prefers an ObjectSerializator and lists an
     * IgnoreGetter for this exact method name; no rule means every getter is serialized.
     */
    private boolean isGetterForSerialization(Class<?> cl, String methodName)
    {

        Rule rule = rules.getRule(cl);
        if (rule == null)
        {
            return true;
        }
        //there are rules
        //IgnoreGetter is only valid for ObjectSerializator
        if (rule.getPreferedSerializator().getClass().equals(this.getClass()))
        {

            for (RuleItem m : rule.getMethodList())
            {
                if (m instanceof IgnoreGetter)
                {
                    IgnoreGetter igetter = (IgnoreGetter) m;
                    if (igetter.getMethodName().equals(methodName))
                    {
                        return false;
                    }
                }

            }

        }
        return true;
    }

    public void setObjectId(String id)
    {
      this.id  = id;
    }
}
