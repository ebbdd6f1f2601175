package de.lanritro.integration.util.validator;

import de.lanritro.Copyright;
import de.lanritro.integration.util.dom4j.DOM4jUtils;

import org.dom4j.Element;

/**
 * Class converts the result Document of ConfigChecker components to plain text.
 */
@Copyright("Copyright by Sample Vendor. All rights reserved.")
public class XML2PlainText {

	/**
	 * Method returns plain text representation of input document object from "validation" root element.
	 * 
	 * @param validation - root element object
	 * @return String with plain text representation
	 */
	public static String validation2plainText(Element validation)
	{
		// Joins the trimmed text of the direct children, separated by ";", skipping children with
		// empty text. Example: "a", "", "b" gives "a;b".
		StringBuffer sb = new StringBuffer();
		String sep = "";
		
		for(Element report : DOM4jUtils.elements(validation))
		{
			if(report.getTextTrim().length()>0)
			{
				sb.append(sep);
				sep = ";";
				sb.append(report.getTextTrim());
			}
		}
		
		return sb.toString();
	}

}
