package de.lanritro.x4.server.shared.bpm;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Optional;

/**
 * Wrapper class for {@link java.time.LocalDateTime} that enables parsing of timer
 * time strings in different formats defined in the 
 * Business Process Modeling and Notation (BPMN) Specification
 */
public class TimerSchedule {

  // legacy format
  public static final String LEGACY_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
  
  private LocalDateTime scheduleTime;
  private boolean legacyFormatted;

  /**
   * ISO date-time is tried first; only if it fails is the legacy pattern used, whose parse failure
   * propagates as DateTimeParseException.
   */
  public TimerSchedule(String value) {
    this.scheduleTime = tryDateTime(value)
        .orElseGet(() -> tryLegacyDateTime(value));
  }

  public LocalDateTime getScheduleTime() {
    return scheduleTime;
  }

  public boolean isLegacyFormatted() {
    return legacyFormatted;
  }

  /*
   * tries to parse the string as a legacy LocalDateTime string format
   */
  private LocalDateTime tryLegacyDateTime(String sleepUntil) {
    LocalDateTime legacy = LocalDateTime.from(DateTimeFormatter
        .ofPattern(LEGACY_DATE_TIME_FORMAT).parse(sleepUntil));
    // Set only after a successful legacy parse, so the flag tells callers which format the input
    // had.
    this.legacyFormatted = true;
  
    return legacy;
  }
  
  /*
   * tries to parse the string as a LocalDateTime string using 
   * the ISO_DATE_TIME formatter
   */
  private Optional<LocalDateTime> tryDateTime(String sleepUntil) {
    LocalDateTime parsed;
    try {
      parsed = LocalDateTime.from(DateTimeFormatter
          .ISO_DATE_TIME.parse(sleepUntil));
    } catch (DateTimeParseException e) {
      return Optional.empty();
    }

    return Optional.of(parsed);
  }
}
