/*
 * JAXB adapter mapping LocalTime to ISO time text and back, writing a null time as an empty
 * string.
 */
package de.lanritro.x4.core.api.jaxb;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class LocalTimeAdapter extends XmlAdapter<String, LocalTime> {

    @Override
    public String marshal(LocalTime localTime) throws Exception {
        // Seconds are always written and fractions only when non-zero, so 13:05 becomes
        // "13:05:00".
        if (localTime !=null)
            return DateTimeFormatter.ISO_TIME.format(localTime);
        else
            return "";
    }

    @Override
    public LocalTime unmarshal(String text) throws Exception {
        return LocalTime.parse(text, DateTimeFormatter.ISO_TIME);
    }

}
