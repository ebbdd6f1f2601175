package de.lanritro.x4.server.shared.debug;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One entry of the quick watch: a variable, placeholder or dynamic parameter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class QuickWatchItem
{
}
