/*
 * Turns a BPMN timer duration string into day, hour, minute, second and millisecond parts and a
 * Duration. The constructor first tries an ISO local time such as "00:05:30". If that fails, it
 * splits the string on colons and dots and maps the numbers by how many there are. getDuration
 * adds the stored parts together.
 */
package de.lanritro.x4.server.shared.bpm;

import java.time.Duration;
import java.time.LocalTime;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;

/**
 * Wrapper class for java.time.Duration that enables parsing of timer
 * duration strings in different formats defined in the 
 * Business Process Modeling and Notation (BPMN) Specification
 */
public class TimerDuration {
   
  private int days, hours, minutes, seconds, mills; 

  public TimerDuration(String value) {
    // A clock time wins, so "00:05" means five minutes; "25:00:00" is not a valid time and falls
    // through to the split, giving 25 hours.
    if(tryParseTime(value)) {
      return;
    }
    
    // break down delay string to constituents 
    int[] durationParts = Arrays.stream(value.split("\\:|\\."))
        .mapToInt(Integer::parseInt)
        .toArray();

    if (durationParts.length == 5) {
      setDuration(durationParts[0], durationParts[1], durationParts[2], 
          durationParts[3], durationParts[4]);
    } else if(durationParts.length == 4) {
      setDuration(0, durationParts[0], durationParts[1], 
          durationParts[2], durationParts[3]);
    } else {
      // Any other count is read as hours, minutes and seconds. Fewer than three parts throw
      // ArrayIndexOutOfBoundsException, and a part that is not a number throws
      // NumberFormatException.
      setDuration(0, durationParts[0], durationParts[1], 
          durationParts[2], 0);
    }
  }

  private boolean tryParseTime(String value) {
    try {
      LocalTime time = LocalTime.parse(value);
      setDuration(0, time.getHour(), time.getMinute(), 
          time.getSecond(), time.get(ChronoField.MILLI_OF_SECOND));
      return true;
    } catch (Exception e) { 
      // ignore, no action required
    }
    return false;
  }

  public Duration getDuration() {
    return Duration.ofDays(days).plus(hours, ChronoUnit.HOURS)
        .plus(minutes, ChronoUnit.MINUTES)
        .plus(seconds, ChronoUnit.SECONDS)
        .plus(mills, ChronoUnit.MILLIS);
  }

  public int getDays() {
    return days;
  }

  public int getHours() {
    return hours;
  }

  public int getMinutes() {
    return minutes;
  }

  public int getSeconds() {
    return seconds;
  }

  public int getMills() {
    return mills;
  }

  private void setDuration(int days, int hours, int minutes, int seconds, int mills) {
    this.days = days;
    this.hours = hours;
    this.minutes = minutes;
    this.seconds = seconds;
    this.mills = mills;
  }

}
