/*
 * Names the two data format versions, serialized as 1.0 and 2.0.
 */
package de.lanritro.x4.server.shared.webapp.beans.configuration.status;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;

@XmlEnum
public enum DataFormatVersion {
    @XmlEnumValue("1.0")
    V1,
    @XmlEnumValue("2.0")
    V2;
}
