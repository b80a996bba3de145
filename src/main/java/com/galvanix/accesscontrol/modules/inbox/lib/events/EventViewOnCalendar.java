/*
 * Finds the first date-time of the form yyyy-MM-dd HH:mm in an event message and shows a Material
 * date picker preselected to that day. Errors are logged, reported to Crashlytics and returned
 * rather than thrown. When nothing matches, nothing is shown and null is returned.
 */
package com.galvanix.accesscontrol.modules.inbox.lib.events;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class EventViewOnCalendar
        implements IEventOption {
    private static final String TAG = "ViewOnCalendar";

    /**
     * Looks up a theme attribute in the context's theme, following references, and returns its
     * data. An undefined attribute throws IllegalArgumentException naming the resource, which
     * onAction catches.
     */
    private static int resolveOrThrow(Context mContext, int mAttributeResId) {
        TypedValue mTypedValue = new TypedValue();
        if (!mContext.getTheme().resolveAttribute(mAttributeResId, mTypedValue, true)) {
            throw new IllegalArgumentException(mContext.getResources().getResourceName(mAttributeResId));
        }
        return mTypedValue.data;
    }

    @Override
    public Throwable onAction(Fragment fragment, Bundle bundle) {
        try {
            if ((fragment == null) || (bundle == null) || (fragment.getContext() == null)) {
                return null;
            }
            String message = bundle.getString("EXTRA_EVENT_MESSAGE");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The pattern limits months to 01-12, days to 01-31 and hours to 00-23, so an
            // out-of-range month or hour is not matched. A null message throws here and is caught
            // below.
            Matcher matcher = Pattern.compile("[0-9]{4}-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1]) (2[0-3]|[01][0-9]):[0-5][0-9]", 32).matcher(message);


            if (matcher.find()) {
                // Only the date part is parsed: parse(String) stops after yyyy-MM-dd and ignores
                // the time, so the result is midnight UTC of that day.
                Date date = dateFormat.parse(matcher.group());


                MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.datePicker();
                builder.setTheme(resolveOrThrow(fragment.getContext(), R.attr.materialCalendarTheme));
                // The selection is that midnight passed through DateHelper.addHour with 2, given
                // as epoch millis.
                builder.setSelection(Long.valueOf(DateHelper.addHour(date, 2).getTime()));


                MaterialDatePicker picker = builder.build();
                Log.d("ViewOnCalendar", "Show Date Calender");
                picker.show(fragment.getActivity().getSupportFragmentManager(), picker.toString());
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            Log.d("ViewOnCalendar", "Exception: " + e.toString());
            return e;
        }
        return null;
    }

    @Override
    public String getLabel() {
        return "Show On Calendar";
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_calendar_24;
    }
}
