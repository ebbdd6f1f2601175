package de.lanritro.integration.util;

import de.lanritro.Copyright;

/**
 * A tupel with exactly three elements.
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class Tupel3<T1, T2, T3> extends Tupel2<T1, T2>
{
	/**
	 * The third element
	 */
	private final T3 third;
	
	/**
	 * Creates a new instance of a 3-tupel
	 * @param first the first element
	 * @param second the second element
	 * @param third the third element
	 */
	public Tupel3(T1 first, T2 second, T3 third)
	{
		// First and second go through the Tupel2 constructor; the final fields cannot be replaced
		// after construction.
		super(first, second);
		this.third = third;
	}
	
	/**
	 * @return the third element
	 */
	public T3 getThird()
	{
		return third;
	}

}
