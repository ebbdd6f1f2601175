/*
 * Static date and time helpers over Date, Calendar and SimpleDateFormat. They convert to and from
 * milliseconds, take differences, add to, set or read single calendar fields, and parse or format
 * with the default pattern or a given one, in an optional time zone. Date overloads copy the date
 * into a new Calendar in the JVM default zone and delegate to the Calendar overload. Every public
 * method first calls manageDeprecatedMessageDisplay, so the deprecation warning is logged at most
 * once however many helpers run.
 */
package de.lanritro.xsl;

import de.lanritro.Copyright;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;

/**
 * @deprecated Time Helper Java Class is deprecated and will be removed in a future version. Use XSLT 2.0 functions instead.
 */
@Deprecated
@Copyright("Copyright by Example Vendor Ltd. All rights reserved.")
public class TimeHelper {
    private static final Logger LOGGER = Logger.getLogger(TimeHelper.class);
    private static final String DEPRECATED_MESSAGE = "Time Helper Java Class is deprecated and will be removed in a future version. Use XSLT 2.0 functions instead.";
    /**
     * Starts true and is flipped to false by the first helper call; compareAndSet lets only one
     * thread win, so concurrent first calls still log a single warning.
     */
    private static AtomicBoolean showDecrepatedMessage = new AtomicBoolean(true);

    public static long asMilliseconds(Date date) {
        manageDeprecatedMessageDisplay();
        // A null date throws NullPointerException.
        return date.getTime();
    }

    public static long asMilliseconds(Calendar cal) {
        manageDeprecatedMessageDisplay();
        // getTime yields the instant the calendar holds, so the calendar's time zone does not
        // change the millisecond value.
        return asMilliseconds(cal.getTime());
    }

    public static Date fromMilliseconds(long milli) {
        manageDeprecatedMessageDisplay();
        // The argument counts milliseconds from the epoch, so 0 gives the epoch instant and
        // negative values give earlier instants.
        return new Date(milli);
    }

    public static long differenceInMilliseconds(Date from, Date to) {
        manageDeprecatedMessageDisplay();
        long fromL = from.getTime();
        long toL = to.getTime();
        // The result is positive when to is later than from: from 1000 and to 4000 give 3000, and
        // swapping the arguments gives -3000.
        return toL - fromL;
    }

    public static long differenceInMilliseconds(Calendar from, Date to) {
        manageDeprecatedMessageDisplay();
        // The mixed overloads only convert each Calendar to its instant, so they return the same
        // value as the Date-only version.
        return differenceInMilliseconds(from.getTime(), to);
    }

    public static long differenceInMilliseconds(Date from, Calendar to) {
        manageDeprecatedMessageDisplay();
        return differenceInMilliseconds(from, to.getTime());
    }

    public static long differenceInMilliseconds(Calendar from, Calendar to) {
        manageDeprecatedMessageDisplay();
        return differenceInMilliseconds(from.getTime(), to.getTime());
    }

    public static Date now() {
        manageDeprecatedMessageDisplay();
        return new Date();
    }

    public static Calendar addYear(Calendar cal, int amount) {
        manageDeprecatedMessageDisplay();
        // This changes and returns the caller's own Calendar, not a copy; add rolls larger fields
        // over, so negative amounts subtract.
        cal.add(Calendar.YEAR, amount);
        return cal;
    }

    public static Date addYear(Date date, int amount) {
        manageDeprecatedMessageDisplay();
        // A fresh Calendar in the default zone and locale is used, which leaves the passed Date
        // unchanged and returns a new Date.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return addYear(cal, amount).getTime();
    }

    public static Calendar addMonth(Calendar cal, int amount) {
        manageDeprecatedMessageDisplay();
        // Adding months keeps the day of month when it can; if the target month is shorter, the
        // day drops to that month's last day, so day 31 plus 1 month into a 30-day month gives day
        // 30.
        cal.add(Calendar.MONTH, amount);
        return cal;
    }

    public static Date addMonth(Date date, int amount) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return addMonth(cal, amount).getTime();
    }

    public static Calendar addDay(Calendar cal, int amount) {
        manageDeprecatedMessageDisplay();
        // Day addition crosses month and year boundaries, so the last day of a month plus 1 gives
        // day 1 of the next month.
        cal.add(Calendar.DAY_OF_MONTH, amount);
        return cal;
    }

    public static Date addDay(Date date, int amount) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return addDay(cal, amount).getTime();
    }

    public static Calendar addHour(Calendar cal, int amount) {
        manageDeprecatedMessageDisplay();
        // Hours use the 24-hour field and carry into days, so -2 hours from 01:00 gives 23:00 on
        // the previous day.
        cal.add(Calendar.HOUR_OF_DAY, amount);
        return cal;
    }

    public static Date addHour(Date date, int amount) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return addHour(cal, amount).getTime();
    }

    public static Calendar addMinute(Calendar cal, int amount) {
        manageDeprecatedMessageDisplay();
        cal.add(Calendar.MINUTE, amount);
        return cal;
    }

    public static Date addMinute(Date date, int amount) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return addMinute(cal, amount).getTime();
    }

    public static Calendar addSecond(Calendar cal, int amount) {
        manageDeprecatedMessageDisplay();
        cal.add(Calendar.SECOND, amount);
        return cal;
    }

    public static Date addSecond(Date date, int amount) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return addSecond(cal, amount).getTime();
    }

    public static Calendar setYear(Calendar cal, int amount) {
        manageDeprecatedMessageDisplay();
        // set only records the field value; the calendar recomputes its other fields when it is
        // next read, here by getTime in the Date overload or later by the caller.
        cal.set(Calendar.YEAR, amount);
        return cal;
    }

    public static Date setYear(Date date, int amount) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return setYear(cal, amount).getTime();
    }

    public static Calendar setMonth(Calendar cal, int amount) {
        manageDeprecatedMessageDisplay();
        // Months are zero-based as in Calendar, so 0 is January and 11 is December; on a lenient
        // calendar, such as the one the Date overloads create, 12 rolls over to January of the
        // next year.
        cal.set(Calendar.MONTH, amount);
        return cal;
    }

    public static Date setMonth(Date date, int amount) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return setMonth(cal, amount).getTime();
    }

    public static Calendar setDay(Calendar cal, int amount) {
        manageDeprecatedMessageDisplay();
        // On a lenient calendar, setting day 31 in a 30-day month yields day 1 of the following
        // month.
        cal.set(Calendar.DAY_OF_MONTH, amount);
        return cal;
    }

    public static Date setDay(Date date, int amount) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return setDay(cal, amount).getTime();
    }

    public static Calendar setHour(Calendar cal, int amount) {
        manageDeprecatedMessageDisplay();
        // HOUR_OF_DAY is the 24-hour field, ranging from 0 to 23.
        cal.set(Calendar.HOUR_OF_DAY, amount);
        return cal;
    }

    public static Date setHour(Date date, int amount) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return setHour(cal, amount).getTime();
    }

    public static Calendar setMinute(Calendar cal, int amount) {
        manageDeprecatedMessageDisplay();
        cal.set(Calendar.MINUTE, amount);
        return cal;
    }

    public static Date setMinute(Date date, int amount) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return setMinute(cal, amount).getTime();
    }

    public static Calendar setSecond(Calendar cal, int amount) {
        manageDeprecatedMessageDisplay();
        cal.set(Calendar.SECOND, amount);
        return cal;
    }

    public static Date setSecond(Date date, int amount) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return setSecond(cal, amount).getTime();
    }

    public static int getYear(Calendar cal) {
        manageDeprecatedMessageDisplay();
        return cal.get(Calendar.YEAR);
    }

    public static int getYear(Date date) {
        manageDeprecatedMessageDisplay();
        // Fields are read in the JVM default time zone, so the same Date can give a different hour
        // or day on machines set to different zones.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getYear(cal);
    }

    public static int getMonth(Calendar cal) {
        manageDeprecatedMessageDisplay();
        // The returned month is zero-based, so March gives 2, not 3.
        return cal.get(Calendar.MONTH);
    }

    public static int getMonth(Date date) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getMonth(cal);
    }

    public static int getDay(Calendar cal) {
        manageDeprecatedMessageDisplay();
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDay(Date date) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getDay(cal);
    }

    public static int getHour(Calendar cal) {
        manageDeprecatedMessageDisplay();
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public static int getHour(Date date) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getHour(cal);
    }

    public static int getMinute(Calendar cal) {
        manageDeprecatedMessageDisplay();
        return cal.get(Calendar.MINUTE);
    }

    public static int getMinute(Date date) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getMinute(cal);
    }

    public static int getSecond(Calendar cal) {
        manageDeprecatedMessageDisplay();
        return cal.get(Calendar.SECOND);
    }

    public static int getSecond(Date date) {
        manageDeprecatedMessageDisplay();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getSecond(cal);
    }

    public static boolean canParseDefaultFormat(String value) {
        manageDeprecatedMessageDisplay();
        try {
            // Any ParseException becomes false. The lenient formatter also accepts out-of-range
            // fields, so month 13 rolls into the next year and counts as parseable. Parsing needs
            // only the start of the value to match, so trailing text is ignored. A null value
            // throws NullPointerException, which is not caught.
            Date date = parseDefaultFormat(value);
            return date != null;
        }
        catch (ParseException e) {
            return false;
        }
    }

    public static boolean canParseDefaultFormat(String timezone, String value) {
        manageDeprecatedMessageDisplay();
        try {
            Date date = parseDefaultFormat(timezone, value);
            return date != null;
        }
        catch (ParseException e) {
            return false;
        }
    }

    public static boolean canParse(String format, String value) {
        manageDeprecatedMessageDisplay();
        try {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException, which escapes from here instead of giving false.
            Date date = parse(format, value);
            return date != null;
        }
        catch (ParseException e) {
            return false;
        }
    }

    public static boolean canParse(String format, String timezone, String value) {
        manageDeprecatedMessageDisplay();
        try {
            Date date = parse(format, timezone, value);
            return date != null;
        }
        catch (ParseException e) {
            return false;
        }
    }

    public static Date parseDefaultFormat(String value) throws ParseException {
        manageDeprecatedMessageDisplay();
        // Each call builds a new formatter, so no SimpleDateFormat instance is shared between
        // threads.
        return createDefaultFormat().parse(value);
    }

    public static Date parseDefaultFormat(String timezone, String value) throws ParseException {
        manageDeprecatedMessageDisplay();
        return createDefaultFormat(timezone).parse(value);
    }

    public static Date parse(String format, String value) throws ParseException {
        manageDeprecatedMessageDisplay();
        return createFormat(format).parse(value);
    }

    public static Date parse(String format, String timezone, String value) throws ParseException {
        manageDeprecatedMessageDisplay();
        return createFormat(format, timezone).parse(value);
    }

    public static String formatDefaultFormat(Date date) {
        manageDeprecatedMessageDisplay();
        return createDefaultFormat().format(date);
    }

    public static String formatDefaultFormat(Calendar cal) {
        manageDeprecatedMessageDisplay();
        // The output uses the JVM default zone, whatever zone the calendar itself carries.
        return formatDefaultFormat(cal.getTime());
    }

    public static String formatDefaultFormat(String timezone, Date date) {
        manageDeprecatedMessageDisplay();
        return createDefaultFormat(timezone).format(date);
    }

    public static String formatDefaultFormat(String timezone, Calendar cal) {
        manageDeprecatedMessageDisplay();
        return formatDefaultFormat(timezone, cal.getTime());
    }

    public static String format(String format, Date date) {
        manageDeprecatedMessageDisplay();
        return createFormat(format).format(date);
    }

    public static String format(String format, Calendar cal) {
        manageDeprecatedMessageDisplay();
        return format(format, cal.getTime());
    }

    public static String format(String format, String timezone, Date date) {
        manageDeprecatedMessageDisplay();
        return createFormat(format, timezone).format(date);
    }

    public static String format(String format, String timezone, Calendar cal) {
        manageDeprecatedMessageDisplay();
        // Only the timezone argument decides the printed fields; the calendar's own zone is
        // dropped by getTime.
        return createFormat(format, timezone).format(cal.getTime());
    }

    public static SimpleDateFormat createDefaultFormat() {
        manageDeprecatedMessageDisplay();
        // The default pattern is four-digit year, month, day, 24-hour hour, minute, second and
        // three-digit milliseconds; without a zone argument, the JVM default time zone applies.
        return createFormat("yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static SimpleDateFormat createDefaultFormat(String timezone) {
        manageDeprecatedMessageDisplay();
        return createFormat("yyyy-MM-dd HH:mm:ss.SSS", timezone);
    }

    public static SimpleDateFormat createFormat(String format) {
        manageDeprecatedMessageDisplay();
        return new SimpleDateFormat(format);
    }

    public static SimpleDateFormat createFormat(String format, String timezone) {
        manageDeprecatedMessageDisplay();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // TimeZone.getTimeZone returns GMT for an unrecognised id, so a misspelt zone name
        // silently formats or parses as GMT.
        sdf.setTimeZone(TimeZone.getTimeZone(timezone));
        return sdf;
    }

    private static void manageDeprecatedMessageDisplay() {
        // After the first call, this compareAndSet always fails and nothing more is logged.
        if (showDecrepatedMessage.compareAndSet(true, false)) {
            LOGGER.warn(DEPRECATED_MESSAGE);
        }
    }
}
