package de.lanritro.x4.server.shared.debug;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;

/**
 * One entry of the quick watch: a variable, placeholder or dynamic parameter with its current
 * value as the element text.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class QuickWatchItem
{
	@XmlAttribute
	private String name;

	@XmlValue
	private String value;

	public QuickWatchItem() {}

	public QuickWatchItem(String name, String value)
	{
		this.name  = name;
		this.value = value;
	}

	public String getName()  {return name;}
	public String getValue() {return value;}
}
