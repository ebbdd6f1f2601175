package de.lanritro.x4.core.api.profiling;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Include or Exclude the process from profiling
 *
 */
@XmlType(name = "filterType")
@XmlEnum
public enum FilterType {
    /**
     * The lowercase XML values must match the enum constant names used in the WithDefaultEnum
     * declarations.
     */
    @XmlEnumValue("exclude")
    exclude,

    @XmlEnumValue("include")
    include;

}
