package de.lanritro.x4.server.shared.webapp.beans.forms.charts;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

/**
 * Defines how to overflow a long text when width is limited. Including four strategies:
 *  
 *  truncate: Truncate the longer text and display ellipsis;
 *  break: Break lines in words, and display ellipsis when it is still overflow;
 *  breakAll: Break in individual characters, and display ellipsis when it is still overflow;
 *  none: Only cut the line and ellipsis will not be displayed.
 *
 */
@XmlEnum
public enum LabelOverflow {
    /**
     * The Java constants carry a leading underscore because break is a reserved word; the XML
     * values are the names without it.
     */
    @XmlEnumValue("truncate") _truncate,
    @XmlEnumValue("break") _break,
    @XmlEnumValue("breakAll") _breakAll,
    @XmlEnumValue("none") _none;
}
