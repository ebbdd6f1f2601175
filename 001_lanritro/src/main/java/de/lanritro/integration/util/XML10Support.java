package de.lanritro.integration.util;

import org.apache.xerces.util.XMLChar;

import de.lanritro.Copyright;

/**
 * Keeps text within the characters that XML 1.0 allows.
 * 
 */
@Copyright("Copyright by LanriTro GmbH. All rights reserved.")
public final class XML10Support
{
	private XML10Support()
	{
	}

	/**
	 * @param text the text to filter, may be null
	 * @return the text without the characters that are no XML 1.0 Char; surrogate pairs are kept
	 */
	public static String filterToValidXmlString(String text)
	{
		if (text == null)
		{
			return null;
		}
		// The input length is the largest the result can be.
		StringBuilder result = new StringBuilder(text.length());
		text.codePoints().filter(XMLChar::isValid).forEach(result::appendCodePoint);
		return result.toString();
	}

	/**
	 * @param text the text to write into XML content or an attribute value
	 * @return the text with &amp;, &lt;, &gt;, &quot; and &apos; written as entity references
	 */
	public static String escapeXml(String text)
	{
		// & must be replaced first, or the & of the entities added later would be escaped again.
		// text must not be null.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * @param chars the characters to filter, may be null
	 * @return a copy of the same length in which every character that is no XML 1.0 Char is a
	 *         space, so that start and length of the caller still fit
	 */
	public static char[] filterToValidXmlChars(char[] chars)
	{
		if (chars == null)
		{
			return null;
		}
		char[] result = chars.clone();
		for (int i = 0; i < result.length; i++)
		{
			// A pair is kept by skipping its low half; a lone surrogate is no XML Char and becomes
			// a space.
			if (Character.isHighSurrogate(result[i]) && i + 1 < result.length && Character.isLowSurrogate(result[i + 1]))
			{
				i++;
			}
			else if (!XMLChar.isValid(result[i]))
			{
				result[i] = ' ';
			}
		}
		return result;
	}

	/**
	 * @param name the name to check
	 * @return true if the name is a non-colonized XML name
	 */
	public static boolean isNcName(String name)
	{
		return name != null && XMLChar.isValidNCName(name);
	}
}
