/*
 * Gathers static helpers that format, parse and adjust java.util.Date values in the device's
 * default time zone, all with US-locale patterns. Formatting goes through the private format
 * overloads, which build a new SimpleDateFormat on every call and turn a null date into an empty
 * string. Parsing first tries the /Date(millis)/ form, then lets getDateFormatter pick a pattern
 * from the text's shape. The day helpers compute with Calendar in the local zone, so midnight
 * always means local midnight.
 */
package com.galvanix.openitemsdk.helpers;

import android.text.TextUtils;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The date formats the app and the server exchange, and the date arithmetic the screens share.
 * The server writes dates as "yyyy-MM-dd'T'HH:mm:ss" (its own wall clock) or "/Date(millis)/"
 * (that wall clock read as UTC); getDateLocal and getDateUTC move between the two readings.
 */
public class DateHelper {

    public static final String c_JSONDateFormat = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Group 1 is the signed millis and group 2 the optional offset. The surrounding slashes are
     * optional.
     */
    private static final Pattern c_MSJSONDate = Pattern.compile("/?Date\\((-?\\d+)([+-]\\d{4})?\\)/?");

    // Each call gives a new formatter: SimpleDateFormat is not thread safe.
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    private static String format(String pattern, Date date) {
        // A null date gives "" rather than failing.
        return date == null ? "" : format(pattern).format(date);
    }

    public static SimpleDateFormat getDateTimeFormatter() { return format("yyyy-MM-dd HH:mm"); }
    public static SimpleDateFormat getDateTimeMillisecondFormatter() { return format("yyyy-MM-dd HH:mm:ss.SSS"); }
    public static SimpleDateFormat getISODateOnlyFormatter() { return format("yyyy-MM-dd"); }
    public static SimpleDateFormat getTimeOnlyFormatter() { return format("HH:mm"); }
    public static SimpleDateFormat getTimeOnlySecondsFormatter() { return format("HH:mm:ss"); }

    public static String getDateTimeMillisecondFormatted() { return getDateTimeMillisecondFormatted(new Date()); }
    public static String getDateTimeMillisecondFormatted(Date date) { return format("yyyy-MM-dd HH:mm:ss.SSS", date); }
    public static String getDefaultDateTimeFormatted(Date date) { return format("yyyy-MM-dd HH:mm", date); }
    public static String getCaseFormattedDate(Date date) { return format("yyyy-MM-dd HH:mm", date); }
    /**
     * Day and month take two digits each, before a four-digit year, so 9 March shows as 09/03
     * followed by the year.
     */
    public static String getDateOnlyFormatted(Date date) { return format("dd/MM/yyyy", date); }
    public static String getISODateOnlyFormatted(Date date) { return format("yyyy-MM-dd", date); }

    // Digits only, so it can stand in a file name or a cache-busting URL parameter.
    public static String getDateTimeFileNameFormatted(Date date) { return format("yyyyMMddHHmmss", date); }

    public static String serializeDate(Date date) { return format(c_JSONDateFormat, date); }

    /**
     * Reads "/Date(1234567890000+0200)/" (the offset is ignored: the millis are the instant) or
     * "yyyy-MM-dd'T'HH:mm:ss" with optional fraction; null when it is neither.
     */
    public static Date parseJSONDate(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        // The text is trimmed before matching, so surrounding spaces are accepted.
        Matcher matcher = c_MSJSONDate.matcher(value.trim());
        if (matcher.matches()) {
            return new Date(Long.parseLong(matcher.group(1)));
        }
        // getDateFormatter chooses the pattern from the text's shape; a parse error then gives
        // null rather than throwing.
        SimpleDateFormat formatter = getDateFormatter(value);
        try {
            return formatter == null ? null : formatter.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The formatter for a date written in one of the shapes the server and the screens use, or
     * null when the text has none of them.
     */
    public static SimpleDateFormat getDateFormatter(String value) {
        if (value == null) {
            return null;
        }
        String v = value.trim();
        // More specific shapes are tested first. Text with ".123" would also match the next test,
        // whose pattern parses only the leading part and drops the milliseconds.
        if (v.matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}\\.\\d{3}(\\D.*)?")) return format("yyyy-MM-dd'T'HH:mm:ss.SSS");
        if (v.matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}.*")) return format(c_JSONDateFormat);
        if (v.matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}")) return format("yyyy-MM-dd'T'HH:mm");
        if (v.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.*")) return format("yyyy-MM-dd HH:mm:ss");
        if (v.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}")) return format("yyyy-MM-dd HH:mm");
        if (v.matches("\\d{4}-\\d{2}-\\d{2}")) return format("yyyy-MM-dd");
        // Where the four-digit year sits tells this form apart from dd/MM/yyyy below.
        if (v.matches("\\d{4}/\\d{2}/\\d{2}")) return format("yyyy/MM/dd");
        if (v.matches("\\d{2}/\\d{2}/\\d{4} \\d{2}:\\d{2}")) return format("dd/MM/yyyy HH:mm");
        if (v.matches("\\d{2}/\\d{2}/\\d{4}")) return format("dd/MM/yyyy");
        return null;
    }

    // The server's wall clock read as UTC, moved onto this device's zone, and back.
    public static Date getDateLocal(Date date) {
        if (date == null) return null;
        // The offset is taken at the given instant, so daylight saving applies. At UTC+2 it is
        // 7,200,000 ms, so 08:00 UTC becomes 10:00 UTC.
        return new Date(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
    }

    public static Date getDateUTC(Date date) {
        if (date == null) return null;
        // Subtracts the offset found at the input instant.
        return new Date(date.getTime() - TimeZone.getDefault().getOffset(date.getTime()));
    }

    // Kept as "yyyy-MM-dd" so a stored preference survives a change of locale.
    public static String getDatePreferenceAsString(Date date) { return format("yyyy-MM-dd", date); }

    public static Date getDatePreference(String value) {
        try {
            // Empty or unparseable text gives null.
            return TextUtils.isEmpty(value) ? null : format("yyyy-MM-dd").parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date getDateFromDatePicker(DatePicker picker) {
        Calendar calendar = Calendar.getInstance();
        // Clearing zeroes the time fields, so the result is local midnight of the picked day.
        // DatePicker and Calendar both count months from 0.
        calendar.clear();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTime();
    }

    /**
     * Local midnight at the start of today.
     */
    public static Date getTodayDate() { return setTimeToMidnight(new Date()); }

    public static Date setTimeToMidnight(Date date) {
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    // 23:59:59 of the same day, the last second a day-long booking or schedule covers.
    public static Date setTimeToJustBeforeMidnight(Date date) {
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        // Midnight of the 10th plus one day is midnight of the 11th, and less one second is
        // 23:59:59 on the 10th. Going through the next midnight keeps this right on days that are
        // not 24 hours long.
        calendar.setTime(setTimeToMidnight(date));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.SECOND, -1);
        return calendar.getTime();
    }

    public static Date addDay(Date date, int days) { return add(date, Calendar.DAY_OF_MONTH, days); }
    public static Date addHour(Date date, int hours) { return add(date, Calendar.HOUR_OF_DAY, hours); }

    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // The date must not be null; setTime is given it directly.
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    // Inclusive of both ends: a start and end on the same day are one day.
    public static long getDaysInDateRange(Date startDate, Date endDate) {
        long millis = setTimeToMidnight(endDate).getTime() - setTimeToMidnight(startDate).getTime();
        // Start at 18:00 on the 10th and end at 09:00 on the 12th are midnights 172,800,000 ms
        // apart, giving 2 + 1 = 3. Rounding absorbs a 23- or 25-hour day across a daylight-saving
        // change.
        return Math.round(millis / (double) TimeUnit.DAYS.toMillis(1)) + 1;
    }

    // Ends included; a null start or end leaves that side open.
    public static boolean isBetween(Date date, Date startDate, Date endDate) {
        // The date itself must not be null. Using !before and !after makes both endpoints count as
        // inside.
        return (startDate == null || !date.before(startDate)) && (endDate == null || !date.after(endDate));
    }

    public static boolean isSameDay(Date first, Date second) {
        // Two nulls count as the same day; a single null never does.
        if (first == null || second == null) return first == second;
        return setTimeToMidnight(first).equals(setTimeToMidnight(second));
    }
}
