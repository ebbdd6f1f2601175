package de.lanritro.integration.util;

import de.lanritro.Copyright;

/**
 * Ein Interval -gedacht für die Zeichenanalyse
 *
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public class Interval
{
	/**
	 * Unteres Level
	 */
	private final int ll;

	/**
	 * Oberes Level
	 */
	private final int ul;

	public Interval(int ll, int ul)
	{
		super();
		this.ll = ll;
		this.ul = ul;
	}

	/**
	 * Liefert True falls das Zeichen im Intervall liegt
	 * @param c
	 * @return
	 */
	public boolean isinInterval(char c)
	{
		// Both bounds are inclusive, e.g. Interval(65, 90) accepts 'A' and 'Z'. If ll is greater
		// than ul, nothing matches.
		return (c >= ll && c <= ul);
	}

}
