/*
 * Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary), which the registry does not serve.
 * Shows the platform's DatePicker and, when asked, its TimePicker, with OK and Cancel; it offers no
 * date ranges or recurrence (it reports DOES_NOT_REPEAT).
 */
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

public class SublimePicker extends LinearLayout {
    private DatePicker datePicker;
    private TimePicker timePicker;

    public SublimePicker(Context context) {
        this(context, null);
    }

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initializePicker(SublimeOptions options, final SublimeListenerAdapter listener) {
        removeAllViews();
        Calendar start = options.getDate();
        datePicker = null;
        timePicker = null;
        if ((options.getDisplayOptions() & SublimeOptions.ACTIVATE_DATE_PICKER) != 0) {
            datePicker = new DatePicker(getContext());
            datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
            addView(datePicker);
        }
        if ((options.getDisplayOptions() & SublimeOptions.ACTIVATE_TIME_PICKER) != 0) {
            timePicker = new TimePicker(getContext());
            timePicker.setIs24HourView(options.is24HourView());
            timePicker.setHour(options.getHour());
            timePicker.setMinute(options.getMinute());
            addView(timePicker);
        }
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> listener.onCancelled());
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Calendar date = (Calendar) start.clone();
            if (datePicker != null) {
                date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
            int hour = timePicker != null ? timePicker.getHour() : -1;
            int minute = timePicker != null ? timePicker.getMinute() : -1;
            listener.onDateTimeRecurrenceSet(this, new SelectedDate(date), hour, minute,
                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        addView(buttons);
    }
}
