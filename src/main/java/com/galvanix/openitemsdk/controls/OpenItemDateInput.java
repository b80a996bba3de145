/*
 * Provides a tappable date field that opens a DatePickerDialog, checks the chosen day against
 * optional minimum and maximum dates, and shows an accepted day as yyyy-MM-dd text. Bounds come
 * from the minDate and maxDate layout attributes, which the constructor reads before init parses
 * them, or from setMinDate and setMaxDate. Each time the picker opens, showDatePicker turns the
 * bounds into the calendar limits minC and maxC. A pick outside them shows an alert whose OK
 * button reopens the picker. An accepted pick goes through setDisplayItem, which updates the text,
 * the validity tick and the listener.
 */
package com.galvanix.openitemsdk.controls;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OpenItemDateInput extends OpenItemInputControl {
    private static final String TAG = "OpenItemDateInput";

    /**
     * Latest day accepted, where null means no upper limit; it becomes a calendar limit only when
     * the picker opens.
     */
    public Date maxDate;

    public Date minDate;

    /**
     * minC and maxC are rebuilt from minDate and maxDate inside showDatePicker and read by the
     * date-set callback; they keep their last values between openings.
     */
    public Calendar minC = null;

    public Calendar maxC = null;
    public String minDateString;
    public String maxDateString;
    /**
     * The same pattern is used to parse the bound attributes and to format the displayed text, so
     * both use a four-digit year, two-digit month and two-digit day.
     */
    public final static String dateFormatString = "yyyy-MM-dd";

    /**
     * Starts at the construction instant, so the picker first opens on today and getValue returns
     * a Date before any pick is made.
     */
    public Date selectedDate = new Date();

    public OpenItemDateInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OpenItemDateInput, 0, 0);

        // These strings must be read before init runs, because init parses them into minDate and
        // maxDate.
        maxDateString = a.getString(R.styleable.OpenItemDateInput_maxDate);
        minDateString = a.getString(R.styleable.OpenItemDateInput_minDate);

        a.recycle();

        init(context);
    }

    public Object getValue()
    {
        return selectedDate;
    }
    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.openitem_lookup, this, true);
        tvValue = (TextView)v.findViewById(R.id.tv_value);
        tvValueLabel = (TextView)v.findViewById(R.id.tv_value_label);
        tvValueValid = (TextView)v.findViewById(R.id.tv_value_tick);

        // A missing or unparsable attribute leaves the bound null, which turns that check off.
        minDate = parseDateString(minDateString);
        maxDate = parseDateString(maxDateString);

        this.initAfterInflate();
     }

    public void initAfterInflate()
    {
        super.initAfterInflate();
        // In this class, tapping the value text is the only way the picker opens.
        tvValue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

    }
    public void setDisplayItem(Date item) {
        // A null item is ignored, so selectedDate, the text and the listener all stay as they
        // were.
        if (item != null) {
            selectedDate = item;
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString);

            tvValue.setText(sdf.format(selectedDate));
            // The text was just set to a non-empty formatted date, so for a required field this
            // leaves the tick disabled.
            if (self.required && tvValueValid != null)
                tvValueValid.setEnabled(TextUtils.isEmpty(tvValue.getText()));
            // The listener receives the same Date that getValue returns.
            if (openItemInputControlListener != null)
                openItemInputControlListener.onOpenItemInputControlValueChanged(self, self.getValue(), true);
        }
    }

    /**
     * A new non-null bound is picked up the next time showDatePicker builds minC and maxC; a
     * picker that is already open keeps its old limits.
     */
    public void setMinDate(Date minDate)
    {
        this.minDate = minDate;
    }

    public void setMaxDate(Date maxDate)
    {
        this.maxDate = maxDate;
    }

    public Date parseDateString(String dateString)
    {
        // Null or empty input returns null without logging. Text that does not fit the pattern is
        // logged and also returns null.
        if (!TextUtils.isEmpty(dateString)) {
            // A default SimpleDateFormat is lenient and uses the default time zone, so a parsed
            // bound is midnight local time on that day.
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormatString);
            try {
                return formatter.parse(dateString);
            } catch (ParseException e) {
                Log.e(TAG, "parseDateString", e);
            }
        }
        return null;
    }

    private void showDatePicker() {
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog uses, so these values
        // pass through unchanged.
        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        if (minDate != null) {
            minC = Calendar.getInstance();
            minC.setTime(minDate);
            // The bound is moved to the end of the previous day because selectedCal keeps the
            // current time of day; a pick on the minimum day itself is later than this, so it is
            // accepted.
            minC.add(Calendar.DATE, -1); // subtract a day
            minC.set(Calendar.HOUR_OF_DAY, 23);
            minC.set(Calendar.MINUTE, 59);
            minC.set(Calendar.SECOND, 59);
            minC.set(Calendar.MILLISECOND, 999);
        }

        if (maxDate != null) {
            maxC = Calendar.getInstance();
            maxC.setTime(maxDate);
            // maxDate parses to midnight, so this limit becomes midnight at the start of the
            // following day. A pick on the maximum day carries the current time of day and still
            // falls below it. A pick on the next day, at any time after midnight, is above it and
            // is rejected.
            maxC.add(Calendar.DATE, 1); // add a day
        }
        DatePickerDialog dialog = new DatePickerDialog(self.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // getInstance starts at the current time and only year, month and day are
                // replaced, which is why the bounds are moved to whole-day edges.
                Calendar selectedCal = Calendar.getInstance();

                selectedCal.set(Calendar.YEAR, year);
                selectedCal.set(Calendar.MONTH, month);
                selectedCal.set(Calendar.DAY_OF_MONTH, day);
                // selectedDate is only replaced once the pick passes validation, so a rejected
                // date leaves the previous value in place.
                final Date pickedDate = selectedCal.getTime();

                // A rejected pick shows an alert whose OK button reopens the picker at the
                // unchanged selectedDate, so the user can retry until a pick passes or the dialog
                // is dismissed.
                if (minC != null && selectedCal.compareTo(minC) < 0)
                {
                    String error = "The date you have specified is too far in the past.";
                    AlertDialog alertDialog = new AlertDialog.Builder(self.getContext()).create();
                    alertDialog.setMessage(error);
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            showDatePicker();
                        }
                    });
                    alertDialog.show();
                }
                else if (maxC != null && selectedCal.compareTo(maxC) > 0)
                {
                    String error = "The date you have specified is too far in the future.";
                    AlertDialog alertDialog = new AlertDialog.Builder(self.getContext()).create();
                    alertDialog.setMessage(error);
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            showDatePicker();
                        }
                    });
                    alertDialog.show();
                }
                else {
                    // An accepted pick goes through setDisplayItem, which updates the text and
                    // notifies the listener.
                    setDisplayItem(pickedDate);
                }
            }
        }, year, month, day);
        dialog.show();
    }

    public OpenItemInputControlListener getListener() {
        return openItemInputControlListener;
    }

    /**
     * Replaces any earlier listener, so only one listener is notified.
     */
    public void setOpenItemInputControlListener(OpenItemInputControlListener listener) {
        this.openItemInputControlListener  = listener;
    }
}
