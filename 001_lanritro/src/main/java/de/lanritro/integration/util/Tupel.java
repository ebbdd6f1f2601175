package de.lanritro.integration.util;

import de.lanritro.Copyright;

/**
 * A tupel of elements
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public abstract class Tupel
{
	/**
	 * Creates a tupel with 1 element
	 * @param first the first element
	 * @return a new instance of the tupel with one element
	 */
	public static <T1> Tupel1<T1> of(T1 first)
	{
		// Overloads pick the tupel size by argument count; null elements are accepted.
		return new Tupel1<T1>(first);
	}
	
	/**
	 * Creates a tupel with the given elements as content
	 * @param first the first element
	 * @param second the second element
	 * @return a new instance of the tupel with exactly two elements
	 */
	public static <T1, T2> Tupel2<T1, T2> of(T1 first, T2 second)
	{
		return new Tupel2<T1, T2>(first, second);
	}
	
	/**
	 * Creates a tupel with the given elements as content
	 * @param first the first element
	 * @param second the second element
	 * @param third the third element
	 * @return a new instance of the tupel with exactly three elements
	 */
	public static <T1, T2, T3> Tupel3<T1, T2, T3> of(T1 first, T2 second, T3 third)
	{
		return new Tupel3<T1, T2, T3>(first, second, third);
	}
}
