package de.lanritro.integration.util;

import de.lanritro.Copyright;

/**
 * A tupel with exactly two elements.
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class Tupel2<T1, T2> extends Tupel1<T1>
{
	/**
	 * The second element
	 */
	private final T2 second;
	
	/**
	 * Creates a new instance of a 2-tupel
	 * @param first the first element
	 * @param second the second element
	 */
	public Tupel2(T1 first, T2 second)
	{
		// The first element is handed to the Tupel1 constructor; neither element is checked for
		// null.
		super(first);
		this.second = second;
	}
	
	/**
	 * @return the second element
	 */
	public T2 getSecond()
	{
		return second;
	}

}
