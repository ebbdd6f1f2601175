/*
 * Three vertical alignment choices, bound to XML by their constant names.
 */
package de.lanritro.x4.server.shared.webapp.beans.forms;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum VerticalAlign {

    top,
    center,
    bottom
}
