package de.lanritro.integration.util.sax.serializationfw;

import de.lanritro.Copyright;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class: {@link #isSimpleDataType(Class)} method returns if the data
 * type is a simple data type supported as xml simple data type. {@link String},
 * all primitive data types and their wrapper classes are included in the
 * simple data types.
 */
@Copyright("Copyright by Example Vendor. All rights reserved.")
public class TypeUtils
{
    /**
     * Maps each simple type, including String and primitive classes, to the class used to build
     * values from text.
     */
    private static Map<Class<?>, Class<?>> primitiveTypesObjects = new HashMap<Class<?>, Class<?>>();

    // fill map
    static
    {

        primitiveTypesObjects.put(String.class, String.class);

        primitiveTypesObjects.put(Integer.TYPE, Integer.class);
        primitiveTypesObjects.put(Byte.TYPE, Byte.class);
        primitiveTypesObjects.put(Short.TYPE, Short.class);
        primitiveTypesObjects.put(Long.TYPE, Long.class);
        primitiveTypesObjects.put(Float.TYPE, Float.class);
        primitiveTypesObjects.put(Double.TYPE, Double.class);
        primitiveTypesObjects.put(Character.TYPE, Character.class);
        primitiveTypesObjects.put(Boolean.TYPE, Boolean.class);

        primitiveTypesObjects.put(Integer.class, Integer.class);
        primitiveTypesObjects.put(Byte.class, Byte.class);
        primitiveTypesObjects.put(Short.class, Short.class);
        primitiveTypesObjects.put(Long.class, Long.class);
        primitiveTypesObjects.put(Float.class, Float.class);
        primitiveTypesObjects.put(Double.class, Double.class);
        primitiveTypesObjects.put(Character.class, Character.class);
        primitiveTypesObjects.put(Boolean.class, Boolean.class);

    }

    /**
     * @param cl
     *            - the class to check
     * @return true if the class is a simple data type, otherwise false
     */
    public static boolean isSimpleDataType(Class<?> cl)
    {
        // xml can handle only simple data types in encoding (or standard format)
        return primitiveTypesObjects.containsKey(cl);
    }

    /**
     * @param cl - array class to validate
     * @return true if class is an array otherwise false
     */
    public static boolean isArrayType(Class<?> cl)
    {
        return cl.isArray();
    }
    
    /**
     * Throws if the class is not in the table, e.g. for arrays or beans.
     */
    public static Class<?> getClassforPrimitiveType(Class<?> primitiveTypeClass)
            throws NoSimpleDataTypeException
    {
        Class<?> cl = primitiveTypesObjects.get(primitiveTypeClass);
        if (cl == null)
        {
            throw new NoSimpleDataTypeException(primitiveTypeClass.toString());
        }
        return cl;
    }

    /**
     * Builds a value through a public constructor taking one String, e.g. Integer.class with "42"
     * gives 42. Primitive classes map to their wrapper first, since int.class has no constructor.
     * Character has no String constructor, so char and Character fail with NoSuchMethodException.
     */
    public static Object getValueforType(Class<?> cl, String value) throws NoSimpleDataTypeException, NoSuchMethodException,
            IllegalAccessException, InstantiationException, InvocationTargetException
    {
        Class<?> implClass = cl;

        if (isSimpleDataType(cl))
        {
            implClass = getClassforPrimitiveType(cl);
        }

        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;
        Constructor<?> cons = implClass.getConstructor(paramTypes);

        Object[] params = new Object[1];
        params[0] = value;
        return cons.newInstance(params);
    }

}
