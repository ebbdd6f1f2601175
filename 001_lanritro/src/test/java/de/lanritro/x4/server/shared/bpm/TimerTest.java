/*
 * Checks how timer durations and schedules are parsed from text. Durations are colon-separated
 * parts with an optional millisecond part, and schedules accept either an ISO date-time or one
 * with a space, which is flagged as legacy.
 */
package de.lanritro.x4.server.shared.bpm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;

import org.junit.jupiter.api.Test;

class TimerTest {

	@Test
	void durationFormats() {
		// The fraction after the seconds is read as seconds; a separate millisecond field works
		// too, so 2:01:30:00:500 gives 2 days, 1 hour, 30 minutes and 500 ms.
		assertEquals(Duration.parse("PT1H30M15.25S"), new TimerDuration("01:30:15.250").getDuration());
		assertEquals(Duration.parse("P2DT1H30M0.5S"), new TimerDuration("2:01:30:00:500").getDuration());
		assertEquals(Duration.parse("PT1H30M0.5S"), new TimerDuration("1:30:00:500").getDuration());
		// Fields are not range-checked: 90 minutes stays 90 minutes instead of failing.
		assertEquals(Duration.ofMinutes(90), new TimerDuration("0:90:00").getDuration());
	}

	@Test
	void durationWithTooFewOrNonNumericPartsFails() {
		// Two parts are too few and fail with an index error, not a parse error, while a
		// non-numeric part fails with NumberFormatException.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> new TimerDuration("90:00"));
		assertThrows(NumberFormatException.class, () -> new TimerDuration("1:x:00"));
	}

	@Test
	void scheduleInIsoOrLegacyFormat() {
		TimerSchedule iso = new TimerSchedule("2024-01-31T10:15:30");
		assertEquals(LocalDateTime.of(2024, 1, 31, 10, 15, 30), iso.getScheduleTime());
		assertFalse(iso.isLegacyFormatted());

		TimerSchedule legacy = new TimerSchedule("2024-01-31 10:15:30");
		assertEquals(LocalDateTime.of(2024, 1, 31, 10, 15, 30), legacy.getScheduleTime());
		assertTrue(legacy.isLegacyFormatted());

		// A dotted, day-first date matches neither format and is rejected.
		assertThrows(DateTimeParseException.class, () -> new TimerSchedule("31.01.2024"));
	}
}
