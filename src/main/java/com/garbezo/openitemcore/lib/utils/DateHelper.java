/*
 * Parses dates from server text and computes day boundaries and offsets in the device's default
 * time zone. getDateFormatter tries each entry of PATTERNS in order, with strict parsing, and
 * returns the first formatter that consumes the whole text. parseJSONDate looks for the
 * "/Date(ms)/" form first and otherwise falls back to that formatter search. The day helpers build
 * on setTimeToMidnight, and the string helpers create a new SimpleDateFormat on each call.
 */
package com.garbezo.openitemcore.lib.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date arithmetic and the date formats of the core library.
 */
public final class DateHelper {
    /** The formats getDateFormatter recognises, most precise first. */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd",
            "dd/MM/yyyy", "dd-MM-yyyy", "dd MMM yyyy"
    };
    /**
     * Captures a possibly negative millisecond count and an optional four-digit offset such as
     * +0200. Only the count is used, so "/Date(86400000+0200)/" yields one day after the epoch and
     * the offset does not shift it.
     */
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");

    private DateHelper() {
    }

    /** A formatter for the pattern the text is written in, or null when none fits. */
    public static SimpleDateFormat getDateFormatter(String text) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        for (String pattern : PATTERNS) {
            // A fresh formatter per pattern and call; the one returned belongs to the caller
            // alone.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
            // them over.
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            // A ParsePosition parse returns a date even when text is left over, so the index check
            // demands a full match. For "2024-01-31 10:00", "yyyy-MM-dd" stops at index 10 of 16
            // and is rejected, and since no other pattern fits, the result is null.
            if (format.parse(value, position) != null && position.getIndex() == value.length()) {
                return format;
            }
        }
        return null;
    }

    /** A date the server sends: "/Date(ms)/" or one of getDateFormatter's formats; null if neither. */
    public static Date parseJSONDate(String text) {
        // The literal text "null", in any case, is treated like an absent value.
        if (text == null || text.isEmpty() || "null".equalsIgnoreCase(text)) {
            return null;
        }
        Matcher m = JSON_DATE.matcher(text);
        // find rather than matches, so the form may sit inside surrounding text such as quotes.
        if (m.find()) {
            return new Date(Long.parseLong(m.group(1)));
        }
        SimpleDateFormat format = getDateFormatter(text);
        try {
            // Parses the trimmed text, the same value getDateFormatter tested.
            return format == null ? null : format.parse(text.trim());
        } catch (Exception ex) {
            return null;
        }
    }

    public static Date setTimeToMidnight(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** 23:59:59 of the date's day. */
    public static Date setTimeToJustBeforeMidnight(Date date) {
        Calendar c = Calendar.getInstance();
        // Adding a day to midnight and then subtracting one second gives 23:59:59.000. Working
        // through the calendar keeps this right on a day with a daylight-saving change.
        c.setTime(setTimeToMidnight(date));
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.SECOND, -1);
        return c.getTime();
    }

    /** Midnight at the start of today. */
    public static Date getToday() {
        return setTimeToMidnight(new Date());
    }

    /** Midnight on the first day of next month. */
    public static Date getDateFirstOfNextMonth() {
        Calendar c = Calendar.getInstance();
        c.setTime(getToday());
        // On 31 Jan this gives 1 Jan, then 1 Feb at midnight; in December, adding a month rolls
        // over to 1 Jan of the next year.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, 1);
        return c.getTime();
    }

    public static Date add(Date date, int amount, TimeUnit unit) {
        // Adds a fixed span of milliseconds, so one day across a daylight-saving change is 24
        // hours, not the same clock time. A negative amount moves back, and a null date throws.
        return new Date(date.getTime() + unit.toMillis(amount));
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        // Compares year and day-of-year in the default time zone, so 23:30 and 00:30 of the next
        // day count as different days.
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /** "2024-01-31". */
    public static String getISODateOnlyFormatted(Date date) {
        // Locale.US keeps the digits ASCII whatever the device language; a null date gives an
        // empty string.
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** How a date picker's choice is shown: "31 Jan 2024". */
    public static String getDateSelectorFormatted(Date date) {
        // Uses the device locale, so the month abbreviation follows the user's language, unlike
        // the fixed-locale helpers.
        return date == null ? "" : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    }

    /** Now, to the millisecond: "2024-01-31 13:45:07.123". */
    public static String getDateTimeMillisecondFormatted() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
