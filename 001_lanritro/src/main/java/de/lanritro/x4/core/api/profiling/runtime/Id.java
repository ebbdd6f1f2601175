/*
 * JAXB mapping of an Id root element whose text content is a single UUID, read and written through
 * the value property.
 */
package de.lanritro.x4.core.api.profiling.runtime;

import java.util.UUID;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlValue;

@XmlRootElement(name = "Id")
@XmlAccessorType(XmlAccessType.FIELD)
public class Id {

    @XmlValue
    private UUID value;

    public UUID getValue() {
        return value;
    }

    public void setValue(UUID value) {
        this.value = value;
    }
}
