/*
 * Adds a one-hour calendar event built from the message and date extras, both by inserting it
 * through the calendar provider and by opening the system insert-event screen with matching times
 * and title. Calendar read and write permissions are checked first; if one is missing it is
 * requested and the action stops. Every path that finishes returns null, so failures surface only
 * as thrown exceptions.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.events;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.inbox.lib.helpers.PermissionHelper;
import com.garbezo.openitemcore.lib.utils.UIHelper;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class EventCreate implements IEventOption {
    @Override
    public String getLabel() {
        return "Create Event";
    }

    @Override
    public Throwable onAction(Fragment fragment, Bundle bundle) {
        // Does nothing when the activity is gone or finishing, or when the fragment has no
        // context.
        if (!UIHelper.isFinishingOrNull(fragment.getActivity())) {
            if (fragment.getContext() == null) {
                return null;
            }
            // The checks short-circuit: if read is missing, only read is requested and write is
            // not checked until a later call, so the user may be asked twice.
            if (!PermissionHelper.isPermissionGrantedAndRequest(fragment.getContext(), fragment.getActivity(), "android.permission.READ_CALENDAR")
                    ||
                    !PermissionHelper.isPermissionGrantedAndRequest(fragment.getContext(), fragment.getActivity(), "android.permission.WRITE_CALENDAR")) {
                return null;
            }
            // The first CRLF-separated line is the event title and the whole message its
            // description. A message without CRLF yields one line, and a missing message extra throws.
            String[] lines = bundle.getString(EXTRA_EVENT_MESSAGE).split("\\r\\n");
            Calendar startCalendar = Calendar.getInstance();
            // The event starts at the "yyyy-MM-dd HH:mm" date picked in the message, in local time;
            // a missing or other date throws.
            startCalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(bundle.getString(EXTRA_EVENT_DATE), new ParsePosition(0)));
            long startMillis = startCalendar.getTimeInMillis();

            Calendar endCalendar = Calendar.getInstance();
            // The end is the start plus 3,600,000 ms; e.g. a 10:00 start ends at 11:00.
            endCalendar.setTimeInMillis(startMillis + 60 * 60 * 1000); // 1hr
            long endMillis = endCalendar.getTimeInMillis();
            ContentResolver contentResolver = fragment.getActivity().getContentResolver();
            ContentValues values = new ContentValues();
            // The provider row records the device's current default time zone ID alongside the
            // start and end millis.
            TimeZone timeZone = TimeZone.getDefault();
            values.put("dtstart", Long.valueOf(startMillis));
            values.put("dtend", Long.valueOf(endMillis));
            values.put("eventTimezone", timeZone.getID());
            // The title is only the first line, while the description repeats the whole message,
            // first line included.
            values.put("title", lines[0]);
            values.put("description", bundle.getString(EXTRA_EVENT_MESSAGE));
            values.put("calendar_id", Integer.valueOf(3));
            // Inserts directly through the provider before also opening the system insert screen
            // below. A provider that rejects the insert (no calendar 3) returns null; the insert
            // screen still opens.
            Uri eventUri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (eventUri != null) {
                eventUri.getLastPathSegment();
            }
            String[] projection = new String[5];
            projection[0] = "_id";
            projection[1] = "account_name";
            projection[2] = "calendar_displayName";
            projection[3] = "name";
            projection[4] = "calendar_color";
            fragment.getActivity().managedQuery(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null);
            // The insert screen gets the same start and end, marked not all-day. It also gets the
            // first message line as title, a fixed location, a daily rule repeating ten times, and
            // fixed availability and access values, but not the description.
            fragment.startActivity(new Intent("android.intent.action.INSERT")
                    .setType("vnd.android.cursor.item/event")

                    .putExtra("beginTime", startCalendar.getTimeInMillis())

                    .putExtra("endTime", endCalendar.getTimeInMillis())


                    .putExtra("allDay", false)


                    .putExtra("title", lines[0].toString())


                    .putExtra("eventLocation", "Earth")


                    .putExtra("rrule", "FREQ=DAILY;COUNT=10")
                    .putExtra("availability", 0)
                    .putExtra("accessLevel", 2));
        }
        return null;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_calendar_24;
    }
}
