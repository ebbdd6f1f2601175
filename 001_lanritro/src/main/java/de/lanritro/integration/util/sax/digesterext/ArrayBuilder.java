/*
 * Collects values one at a time and turns them into an array of a chosen component class. The
 * constructor fixes that class, either from a primitive alias name or from a class name. The
 * static maps are filled once at class load and only read afterwards, and each primitive in the
 * alias map also has an array converter.
 */
package de.lanritro.integration.util.sax.digesterext;

import de.lanritro.Copyright;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.Converter;
import org.apache.commons.beanutils.converters.AbstractArrayConverter;
import org.apache.commons.beanutils.converters.BooleanArrayConverter;
import org.apache.commons.beanutils.converters.ByteArrayConverter;
import org.apache.commons.beanutils.converters.CharacterArrayConverter;
import org.apache.commons.beanutils.converters.DoubleArrayConverter;
import org.apache.commons.beanutils.converters.FloatArrayConverter;
import org.apache.commons.beanutils.converters.IntegerArrayConverter;
import org.apache.commons.beanutils.converters.LongArrayConverter;
import org.apache.commons.beanutils.converters.ShortArrayConverter;

/**
 * Helpclass to make it much simpler to create an array or a list.
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class ArrayBuilder {

	private final List<Object> elementStore = new ArrayList<Object>();
	private Class<?> componentClass;
	
	static private Map<Class<?>,Converter> arrayConverters = new HashMap<Class<?>,Converter>();
	
	/**
	 * Maps the alias names the constructor accepts to primitive classes. Class.forName cannot
	 * resolve names like int, so primitives can only be chosen through these keys.
	 */
	static private Map<String,Class<?>> primitiveTypes = new HashMap<String,Class<?>>();
	
	static {
		arrayConverters.put(int.class, new IntegerArrayConverter());
		arrayConverters.put(byte.class, new ByteArrayConverter());
		arrayConverters.put(short.class, new ShortArrayConverter());
		arrayConverters.put(long.class, new LongArrayConverter());
		arrayConverters.put(float.class, new FloatArrayConverter());
		arrayConverters.put(double.class, new DoubleArrayConverter());
		arrayConverters.put(char.class, new CharacterArrayConverter());
		arrayConverters.put(boolean.class, new BooleanArrayConverter());
		
		primitiveTypes.put("Integer.TYPE", int.class);
		primitiveTypes.put("Byte.TYPE", byte.class);
		primitiveTypes.put("Short.TYPE", short.class);
		primitiveTypes.put("Long.TYPE", long.class);
		primitiveTypes.put("Float.TYPE", float.class);
		primitiveTypes.put("Double.TYPE", double.class);
		primitiveTypes.put("Character.TYPE", char.class);
		primitiveTypes.put("Boolean.TYPE", boolean.class);
	}

	/**
	 * @param className the element class name, or one of the "X.TYPE" names for primitives
	 * @throws ClassNotFoundException
	 */
	public ArrayBuilder(String className) throws ClassNotFoundException {
		if (className == null) throw new NullPointerException("ArrayBuilder.elementclass");
		// Example: "Integer.TYPE" gives int.class, while "java.lang.String" goes to Class.forName,
		// which throws ClassNotFoundException for an unknown name.
		if (primitiveTypes.containsKey(className)){
			this.componentClass = primitiveTypes.get(className);
		}
		else {
			this.componentClass = Class.forName(className);
		}
	}
	
	/**
	 * @param obj
	 */
	public void addElement(Object obj)
	{
		this.elementStore.add(obj);
	}
	
	/**
	 * Primitive component types are converted from the collected strings,
	 * other types are copied into an array of the component class.
	 *
	 * @return the array
	 */
	public Object toArray(){
		if (arrayConverters.containsKey(this.componentClass)){
			AbstractArrayConverter arrayConverter = (AbstractArrayConverter) arrayConverters.get(this.componentClass);
			// Every collected element must be a String here, because copying a non-String into a
			// String[] throws ArrayStoreException. For int.class, the strings "1" and "2" become
			// an int array holding 1 and 2.
			return arrayConverter.convert(this.componentClass, this.elementStore.toArray(new String[this.elementStore.size()]));
		}
		else {
			// Only non-primitive classes reach this branch, so the new array can be cast to
			// Object[]. Its exact length lets toArray fill it in place, and an empty store yields
			// a zero-length array.
			return this.elementStore.toArray((Object[])Array.newInstance(this.componentClass, this.elementStore.size()));
		}
	}
}
