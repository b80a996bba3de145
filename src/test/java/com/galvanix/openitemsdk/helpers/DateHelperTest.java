/*
 * Pins DateHelper's parsing and formatting of the server's date strings, its day-range arithmetic,
 * and the Gson deserializer the network layer registers. Tests that depend on offsets set the
 * JVM-wide default time zone, and restoreZone puts back the zone captured at construction after
 * each test so the change cannot leak into later ones.
 */
package com.galvanix.openitemsdk.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvanix.openitemsdk.helpers.communication.DateDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The date forms the server sends and takes, and the day arithmetic of bookings and schedules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateHelperTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void serverDateFormsReadAndWrite() {
        // A fixed UTC+2 zone with no daylight saving, so the local offset is always two hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Africa/Johannesburg"));
        // In the /Date(millis+offset)/ form the millis are the instant; the offset does not shift
        // it.
        assertEquals(1700000000000L, DateHelper.parseJSONDate("/Date(1700000000000+0200)/").getTime());
        Date date = DateHelper.parseJSONDate("2024-03-05T14:30:15");
        assertEquals("2024-03-05T14:30:15", DateHelper.serializeDate(date));
        // A three-digit fraction adds exactly that many milliseconds, here 120.
        assertEquals(date.getTime() + 120, DateHelper.parseJSONDate("2024-03-05T14:30:15.120").getTime());
        // The dd/MM/yyyy form is read as midnight of that day: 05/03/2024 is 5 March.
        assertEquals(DateHelper.parseJSONDate("2024-03-05T00:00:00"), DateHelper.parseJSONDate("05/03/2024"));
        // Unrecognised text yields null rather than throwing.
        assertNull(DateHelper.parseJSONDate("next week"));
        assertEquals("20240305143015", DateHelper.getDateTimeFileNameFormatted(date));

        // The server's wall clock read as UTC is two hours ahead of the instant here, and back.
        assertEquals(2 * 3600_000L, DateHelper.getDateLocal(date).getTime() - date.getTime());
        assertEquals(date, DateHelper.getDateUTC(DateHelper.getDateLocal(date)));
    }

    @Test
    public void dayRangesIncludeBothEnds() {
        Date start = DateHelper.parseJSONDate("2024-03-05T14:30:00");
        // 5 March 14:30 plus six days is 11 March, then set to 23:59:59.
        Date end = DateHelper.setTimeToJustBeforeMidnight(DateHelper.addDay(start, 6));
        assertEquals("2024-03-11T23:59:59", DateHelper.serializeDate(end));
        // 5 to 11 March counted inclusively is 7 days; a range starting and ending on the same
        // date is 1.
        assertEquals(7, DateHelper.getDaysInDateRange(start, end));
        assertEquals(1, DateHelper.getDaysInDateRange(start, start));
        assertTrue(DateHelper.isBetween(end, start, end));
        // The end is inclusive, but one hour past it is outside.
        assertFalse(DateHelper.isBetween(DateHelper.addHour(end, 1), start, end));
        assertTrue(DateHelper.isSameDay(start, DateHelper.setTimeToMidnight(start)));
    }

    @Test
    public void aSevenDigitFractionStaysWithinItsSecond() {
        Date whole = DateHelper.parseJSONDate("2024-03-05T14:30:15");
        Date fine = DateHelper.parseJSONDate("2024-03-05T14:30:15.1234567");
        // Seven fraction digits must not be read as 1234567 ms, which is about twenty minutes; the
        // result stays inside its second.
        assertTrue(fine.getTime() - whole.getTime() < 1000);
    }

    @Test
    public void gsonReadsServerDatesWestOfUtcAndBefore1970() {
        // As CaseRepository reads a case the server sends.
        GsonBuilder builder = new GsonBuilder();
        // The deserializer must be registered before create, as a built Gson does not see later
        // registrations.
        DateDeserializer.Register(builder);
        Gson gson = builder.create();
        // A negative offset does not move the instant either.
        assertEquals(1700000000000L, gson.fromJson("\"/Date(1700000000000-0500)/\"", Date.class).getTime());
        // A birth date in 1965.
        assertEquals(-150000000000L, gson.fromJson("\"/Date(-150000000000)/\"", Date.class).getTime());
    }
}
