/*
 * JAXB adapter mapping ZonedDateTime to ISO date-time text and back. Output is normalised to
 * microsecond precision in UTC. Input without an offset is accepted by borrowing the system's
 * current offset.
 */
package de.lanritro.x4.core.api.jaxb;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZonedDateTimeAdapter extends XmlAdapter<String, ZonedDateTime> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ZonedDateTimeAdapter.class);

    @Override
    public String marshal(ZonedDateTime dateTime) throws Exception {
        if (dateTime !=null)
            return dateTime.truncatedTo(ChronoUnit.MICROS).withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ISO_DATE_TIME);
        else
            return "";
    }

    @Override
    public ZonedDateTime unmarshal(String text) throws Exception {
        try {
            return ZonedDateTime.parse(text, DateTimeFormatter.ISO_DATE_TIME);
        } catch(Exception e) {
            LOGGER.debug("Warning, had to create a DateTime Fallback", e);
            // Appends the offset now in force in the default zone, e.g. "T10:15:30" plus "+01:00".
            return ZonedDateTime.parse(text+ZonedDateTime.now().getOffset(), DateTimeFormatter.ISO_DATE_TIME);
        }
    }

}
