/*
 * Covers the JAXB adapters for LocalDate, LocalTime and ZonedDateTime. The tests check ISO round
 * trips, zoned values written in UTC cut to microseconds, and the default offset for text without
 * one. They also check how null and unparseable text are handled.
 */
package de.lanritro.x4.core.api.jaxb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;

import org.junit.jupiter.api.Test;

class JavaTimeAdaptersTest {

	@Test
	void dateAndTimeRoundTrip() throws Exception {
		LocalDateAdapter dates = new LocalDateAdapter();
		LocalTimeAdapter times = new LocalTimeAdapter();

		assertEquals("2024-01-31", dates.marshal(LocalDate.of(2024, 1, 31)));
		assertEquals(LocalDate.of(2024, 1, 31), dates.unmarshal("2024-01-31"));
		// Seconds are always written, so 6:30 becomes "06:30:00".
		assertEquals("06:30:00", times.marshal(LocalTime.of(6, 30)));
		// An offset in the text is accepted and dropped, which leaves the local time 10:15:30.
		assertEquals(LocalTime.of(10, 15, 30), times.unmarshal("10:15:30+01:00"));
	}

	@Test
	void zonedDateTimeIsWrittenInUtcToTheMicrosecond() throws Exception {
		ZonedDateTimeAdapter adapter = new ZonedDateTimeAdapter();
		ZonedDateTime berlin = ZonedDateTime.of(2024, 1, 31, 10, 0, 0, 123456789, ZoneId.of("Europe/Berlin"));

		// 10:00 at offset +01:00 is 09:00Z. The nanoseconds 123456789 become .123456, with the
		// last three digits cut off.
		assertEquals("2024-01-31T09:00:00.123456Z", adapter.marshal(berlin));
		// A zone id in brackets is accepted; only the instant is compared.
		assertEquals(berlin.toInstant(), adapter.unmarshal("2024-01-31T10:00:00.123456789+01:00[Europe/Berlin]").toInstant());
		// Text without an offset gets the offset the system zone has now.
		assertEquals(ZonedDateTime.now().getOffset(), adapter.unmarshal("2024-01-31T10:00:00").getOffset());
		assertEquals(ZoneOffset.UTC, adapter.unmarshal("2024-01-31T10:00:00Z").getOffset());
	}

	@Test
	void nullIsWrittenEmptyAndEmptyTextCannotBeRead() throws Exception {
		// null is written as an empty string, not as null.
		assertEquals("", new LocalDateAdapter().marshal(null));
		assertEquals("", new LocalTimeAdapter().marshal(null));
		assertEquals("", new ZonedDateTimeAdapter().marshal(null));
		// Empty text is not read back as null; it throws.
		assertThrows(DateTimeParseException.class, () -> new LocalDateAdapter().unmarshal(""));
		assertThrows(DateTimeParseException.class, () -> new LocalTimeAdapter().unmarshal(""));
		assertThrows(DateTimeParseException.class, () -> new ZonedDateTimeAdapter().unmarshal("yesterday"));
	}
}
