/*
 * Holds one shared zero-length array for each common element type: the primitives, their wrapper
 * classes, String and ObjectName. Callers can return or pass an empty array without allocating a
 * new one. A zero-length array has no elements to change, so a single instance serves all callers.
 */
package de.lanritro.integration.util;

import de.lanritro.Copyright;

import javax.management.ObjectName;

/**
 * Klasse bringt einen Pool von leeren Arrays ver.
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public final class EmptyArrays
{
	/**
	 * The class only carries constants and is never instantiated.
	 */
	private EmptyArrays()
	{
		
	}
	public static final Object[] OBJECT_ARRAY = new Object[0];

	public static final boolean[] BOOLEAN_ARRAY = new boolean[0];

	public static final char[] CHAR_ARRAY = new char[0];

	public static final byte[] BYTE_ARRAY = new byte[0];

	public static final short[] SHORT_ARRAY = new short[0];

	public static final int[] INT_ARRAY = new int[0];

	public static final long[] LONG_ARRAY = new long[0];

	public static final float[] FLOAT_ARRAY = new float[0];

	public static final double[] DOUBLE_ARRAY = new double[0];

	public static final Boolean[] OBJECT_BOOLEAN_ARRAY = new Boolean[0];

	public static final Character[] OBJECT_CHARACTER_ARRAY = new Character[0];

	public static final Byte[] OBJECT_BYTE_ARRAY = new Byte[0];

	public static final Short[] OBJECT_SHORT_ARRAY = new Short[0];

	public static final Integer[] OBJECT_INTEGER_ARRAY = new Integer[0];

	public static final Long[] OBJECT_LONG_ARRAY = new Long[0];

	public static final Float[] OBJECT_FLOAT_ARRAY = new Float[0];

	public static final Double[] OBJECT_DOUBLE_ARRAY = new Double[0];

	/**
	 * Works as a typed template, as in list.toArray(STRING_ARRAY), which allocates a new String
	 * array of the right size when the list is not empty.
	 */
	public static final String[] STRING_ARRAY = new String[0];

	public static final ObjectName[] OBJECT_NAME_ARRAY = new ObjectName[0];

}
