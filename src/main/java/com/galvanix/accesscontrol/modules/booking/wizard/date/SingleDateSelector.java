/*
 * Wizard step that hosts a child MaterialCalendar limited to today through mRange ahead. On Done,
 * it writes the chosen day into the activity-scoped BookingWizardViewModel and moves the wizard
 * on. The range travels three ways: the arguments bundle lets a recreated fragment read it back in
 * onCreateView, writeToParcel and CREATOR carry it when the step itself is parcelled, and
 * getFragment builds a fresh fragment with it. Calendar values are UTC midnights of a day, and
 * todayUtc and toLocalDate convert between those and the device's local calendar day.
 */
package com.galvanix.accesscontrol.modules.booking.wizard.date;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizardViewModel;
import com.galvanix.accesscontrol.modules.booking.wizard.ISelector;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Wizard step showing a Material calendar for one booking date, from today up to the given range
 * ahead. Done sets the booking's start date and advances, or warns when no date in that window is
 * chosen.
 */
public class SingleDateSelector extends Fragment implements ISelector<Date> {

    /**
     * Reads back the single long that writeToParcel writes; the two must stay in step.
     */
    public static final Parcelable.Creator<SingleDateSelector> CREATOR = new Parcelable.Creator<SingleDateSelector>() {
        @Override
        public SingleDateSelector createFromParcel(Parcel in) {
            return new SingleDateSelector(in.readLong());
        }

        @Override
        public SingleDateSelector[] newArray(int size) {
            return new SingleDateSelector[size];
        }
    };

    private static final String EXTRA_RANGE = "EXTRA_RANGE";

    /** How far ahead a date may be chosen, in milliseconds. */
    private long mRange;
    private BookingWizardViewModel mViewModel;

    /**
     * Used when the framework recreates the fragment. mRange is then 0 until onCreateView reads
     * the arguments.
     */
    public SingleDateSelector() {
    }

    /**
     * 30 DAYS becomes 2,592,000,000 ms.
     */
    public SingleDateSelector(long range, TimeUnit unit) {
        this(unit.toMillis(range));
    }

    private SingleDateSelector(long rangeMillis) {
        mRange = rangeMillis;
        Bundle args = new Bundle();
        args.putLong(EXTRA_RANGE, rangeMillis);
        setArguments(args);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.booking_fragment_single_date_selector, container, false);
        mViewModel = new ViewModelProvider(requireActivity()).get(BookingWizardViewModel.class);
        // The arguments take precedence over the field, which a recreated fragment leaves at 0.
        if (getArguments() != null) mRange = getArguments().getLong(EXTRA_RANGE, mRange);

        TextView date = view.findViewById(R.id.date);
        OnSelectionChangedListener<Long> showDate = new OnSelectionChangedListener<Long>() {
            @Override
            public void onSelectionChanged(@Nullable Long selection) {
                date.setText(selection != null ? DateHelper.getDateOnlyFormatted(toLocalDate(selection)) : "");
            }
        };
        // The calendar is added only on first creation. After recreation the child fragment
        // manager restores it, and adding it again would put a second calendar in the container.
        if (null == savedInstanceState) {
            long today = todayUtc();
            // The start and open-at values are today's UTC midnight, matching the calendar's
            // scale. A 7-day range allows today through seven days ahead.
            CalendarConstraints constraints = new CalendarConstraints.Builder()
                    .setStart(today)
                    .setEnd(today + mRange)
                    .setOpenAt(today)
                    .build();
            // The library's own date selector, fully qualified because this class has the same
            // simple name.
            MaterialCalendar<Long> picker = MaterialCalendar.newInstance(new com.google.android.material.datepicker.SingleDateSelector(),
                    R.style.ThemeOverlay_MaterialComponents_MaterialCalendar, constraints);
            picker.addOnSelectionChangedListener(showDate);
            getChildFragmentManager().beginTransaction().add(R.id.calendar, picker).commit();
        } else if (getChildFragmentManager().findFragmentById(R.id.calendar) instanceof MaterialCalendar) {
            // After recreation the restored calendar gets the listener again and shows its selection.
            @SuppressWarnings("unchecked")
            MaterialCalendar<Long> picker = (MaterialCalendar<Long>) getChildFragmentManager().findFragmentById(R.id.calendar);
            picker.addOnSelectionChangedListener(showDate);
            if (null != picker.getDateSelector()) showDate.onSelectionChanged(picker.getDateSelector().getSelection());
        }

        view.findViewById(R.id.done).setOnClickListener(v -> done());
        return view;
    }

    @SuppressWarnings("unchecked")
    private void done() {
        // The selection is null when no calendar is found or no day is chosen.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.calendar);
        Long selection = fragment instanceof MaterialCalendar ? ((MaterialCalendar<Long>) fragment).getDateSelector().getSelection() : null;
        String error = check(selection, todayUtc(), mRange);
        if (error != null) {
            SnackBarHelper.showWarningSnackBar(requireView(), error);
            return;
        }
        // The ViewModel receives local midnight of the chosen day, not the calendar's UTC value.
        mViewModel.setStartDate(toLocalDate(selection));
        mViewModel.next();
    }

    /**
     * The calendar's selection is the chosen day at midnight UTC; it must lie from today to range
     * ahead.
     */
    static String check(Long selection, long todayUtc, long range) {
        // With a 7-day range (604,800,000 ms) and today's UTC midnight T, a selection of T plus 8
        // days exceeds T + 604,800,000 and gives "within the next 7 days". Both bounds are
        // inclusive.
        if (selection == null) return "Please select a date";
        if (selection < todayUtc || selection > todayUtc + range)
            return "Please select a date within the next " + TimeUnit.MILLISECONDS.toDays(range) + " days";
        return null;
    }

    /**
     * UTC midnight of today's local date, the same scale the calendar uses. A device at UTC+2 at
     * 01:00 on the 10th gets the 10th, although the UTC clock still reads the 9th.
     */
    private static long todayUtc() {
        Calendar local = Calendar.getInstance();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }

    /** The same calendar day at local midnight. */
    private static Date toLocalDate(long utcDay) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(utcDay);
        Calendar local = Calendar.getInstance();
        local.clear();
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
        return local.getTime();
    }

    @Override
    public Fragment getFragment() {
        // Gives a new instance carrying the same range, not this fragment.
        return new SingleDateSelector(mRange);
    }

    @Override
    public String getID() {
        return "SingleDateSelector";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Only the range is parcelled; CREATOR reads exactly this long.
        dest.writeLong(mRange);
    }
}
