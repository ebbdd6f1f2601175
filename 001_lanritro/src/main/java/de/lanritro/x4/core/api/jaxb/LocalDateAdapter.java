/*
 * JAXB adapter mapping LocalDate to ISO yyyy-MM-dd text and back, writing a null date as an empty
 * string.
 */
package de.lanritro.x4.core.api.jaxb;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class LocalDateAdapter extends XmlAdapter<String, LocalDate> {

    @Override
    public String marshal(LocalDate localDate) throws Exception {
        if (localDate!=null)
            return DateTimeFormatter.ISO_DATE.format(localDate);
        else
            return "";
    }

    @Override
    public LocalDate unmarshal(String text) throws Exception {
        // ISO_DATE also accepts a trailing offset such as +01:00, which is dropped when the
        // LocalDate is built.
        return LocalDate.parse(text, DateTimeFormatter.ISO_DATE);
    }

}
