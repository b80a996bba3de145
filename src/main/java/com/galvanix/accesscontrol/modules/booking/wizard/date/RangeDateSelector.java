/*
 * Booking-wizard step that picks a start and end date with a Material calendar hosted as a child
 * fragment in R.id.calendar. On first creation it builds the calendar with today-to-tomorrow as
 * the default range and fills both text fields. After recreation it reattaches its listener to the
 * restored calendar instead. The listener mirrors every selection change into the start and end
 * text fields. Done reads the selection back from the child calendar, writes whichever ends are
 * present to the shared view model, and advances the wizard.
 */
package com.galvanix.accesscontrol.modules.booking.wizard.date;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.databinding.BookingFragmentRangeDateSelectorBinding;
import com.galvanix.accesscontrol.modules.booking.wizard.BookingWizardViewModel;
import com.galvanix.accesscontrol.modules.booking.wizard.ISelector;
import com.garbezo.openitemcore.lib.utils.DateHelper;

import java.util.Calendar;
import java.util.Date;

public class RangeDateSelector extends Fragment implements ISelector<Date> {

    private static final String TAG = "SingleDateSelector";

    public static final Parcelable.Creator<RangeDateSelector> CREATOR = new Parcelable.Creator<RangeDateSelector>() {
        @Override
        public RangeDateSelector createFromParcel(Parcel in) {
            return new RangeDateSelector();
        }

        @Override
        public RangeDateSelector[] newArray(int size) {
            return new RangeDateSelector[size];
        }
    };

    private BookingWizardViewModel mViewModel;
    private BookingFragmentRangeDateSelectorBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BookingFragmentRangeDateSelectorBinding.inflate(inflater, container, false);
        // Activity-scoped view model shared with the other wizard steps.
        mViewModel = new ViewModelProvider(getActivity()).get(BookingWizardViewModel.class);

        // Writes each end of the range into its own field and blanks a field whose end is still
        // null. For example, after the first tap of a new range only first is set, so the end
        // field is cleared. A null selection leaves both fields unchanged.
        OnSelectionChangedListener<Pair<Long, Long>> selectionListener = new OnSelectionChangedListener<Pair<Long, Long>>() {
            @Override
            public void onSelectionChanged(@Nullable Pair<Long, Long> selection) {
                if (null != selection) {
                    if (null != selection.first) {
                        binding.startDate.setText(DateHelper.getDateSelectorFormatted(new Date(selection.first)));
                    } else {
                        binding.startDate.setText("");
                    }
                    if (null != selection.second) {
                        binding.endDate.setText(DateHelper.getDateSelectorFormatted(new Date(selection.second)));
                    } else {
                        binding.endDate.setText("");
                    }
                }
            }
        };

        // Only on first creation; after recreation the child calendar fragment is restored by the
        // fragment manager, and it gets the listener again and shows its restored selection.
        if (null == savedInstanceState) {
            //setup calendar constraints
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Both the start bound and the month the calendar opens at come from the current time;
            // no end bound is set.
            CalendarConstraints constraints = new CalendarConstraints.Builder()
                    .setStart(calendar.getTimeInMillis())
                    .setOpenAt(calendar.getTimeInMillis())
                    .build();

            // calendar.add moves one day and keeps the time of day: if now is day N at 14:30, the
            // default range runs from day N 14:30 to day N+1 14:30.
            long defaultStart = calendar.getTimeInMillis();
            calendar.add(Calendar.DATE, 1);
            long defaultEnd = calendar.getTimeInMillis();

            // The fields are filled directly because the listener is attached only after the
            // selection is set here.
            binding.startDate.setText(DateHelper.getDateSelectorFormatted(new Date(defaultStart)));
            binding.endDate.setText(DateHelper.getDateSelectorFormatted(new Date(defaultEnd)));

            //setup UI
            com.google.android.material.datepicker.RangeDateSelector rangeDateSelector = new com.google.android.material.datepicker.RangeDateSelector();
            // Fully qualified so it is not confused with this class, which has the same simple
            // name.
            rangeDateSelector.setSelection(new Pair<>(defaultStart, defaultEnd));

            MaterialCalendar picker = MaterialCalendar.newInstance(rangeDateSelector, R.style.ThemeOverlay_MaterialComponents_MaterialCalendar, constraints);
            picker.addOnSelectionChangedListener(selectionListener);

            // Added as a child fragment so the child fragment manager saves and restores it
            // together with this fragment. Both the restore branch and Done find it again by
            // R.id.calendar.
            getChildFragmentManager().beginTransaction().add(R.id.calendar, picker).commit();
        } else {
            // The fragment manager has already restored the calendar, so only the listener, which
            // is not saved, has to be attached again.
            Fragment restored = getChildFragmentManager().findFragmentById(R.id.calendar);
            if (restored instanceof MaterialCalendar) {
                @SuppressWarnings("unchecked")
                MaterialCalendar<Pair<Long, Long>> picker = (MaterialCalendar<Pair<Long, Long>>) restored;
                picker.addOnSelectionChangedListener(selectionListener);
                if (null != picker.getDateSelector()) {
                    // Pushes the restored selection through the listener so the newly inflated
                    // text fields show it.
                    selectionListener.onSelectionChanged(picker.getDateSelector().getSelection());
                }
            }
        }

        // Done stores the calendar's chosen start and end in the view model, then advances the wizard.
        binding.done.setOnClickListener(view -> {
            // The calendar is looked up at click time rather than held in a field, so the same
            // code works after recreation.
            Fragment calendar = getChildFragmentManager().findFragmentById(R.id.calendar);
            Pair<Long, Long> selection = calendar instanceof MaterialCalendar ? ((MaterialCalendar<Pair<Long, Long>>) calendar).getDateSelector().getSelection() : null;
            // An end that is missing leaves the view model's value unchanged, and next is called
            // regardless.
            if (null != selection && null != selection.first) mViewModel.setStartDate(new Date(selection.first));
            if (null != selection && null != selection.second) mViewModel.setEndDate(new Date(selection.second));
            mViewModel.next();
        });

        return binding.getRoot();
    }

    @Override
    public Fragment getFragment() {
        // Returns a new instance, not this.
        return new RangeDateSelector();
    }

    @Override
    public String getID() {
        // Tag used by the wizard to identify this step.
        return "RangeDateSelector";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; CREATOR rebuilds an empty selector.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

    }
}
