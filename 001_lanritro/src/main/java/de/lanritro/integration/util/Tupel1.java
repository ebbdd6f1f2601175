package de.lanritro.integration.util;

import de.lanritro.Copyright;

/**
 * A tupel with exactly one single element. 
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class Tupel1<T1>
{
	/**
	 * The first element
	 */
	private final T1 first;
	
	/**
	 * Creates a new instance of a 1-tupel
	 * @param first the first element
	 */
	public Tupel1(T1 first)
	{
		// Null is stored as given; there is no check.
		this.first = first;
	}
	
	/**
	 * @return the first element
	 */
	public T1 getFirst()
	{
		return first;
	}

}
