/*
 * Stand-in for SublimePicker's options (com.appeaser.sublimepickerlibrary), which the registry does not
 * serve: which pickers show and the date and time they start at.
 */
package com.appeaser.sublimepickerlibrary.helpers;

import java.util.Calendar;

public class SublimeOptions {
    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_TIME_PICKER = 0x02;

    private int displayOptions = ACTIVATE_DATE_PICKER;
    private Calendar date = Calendar.getInstance();
    private int hour;
    private int minute;
    private boolean is24HourView;
    private boolean canPickDateRange;

    /**
     * This is stored but nothing reads it, so no range can be picked even when true, unlike the
     * library, whose date picker then selects ranges.
     */
    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        this.canPickDateRange = canPickDateRange;
        return this;
    }

    public SublimeOptions setDateParams(Calendar date) {
        this.date = (Calendar) date.clone();
        return this;
    }

    public SublimeOptions setTimeParams(int hourOfDay, int minute, boolean is24HourView) {
        this.hour = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
        return this;
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public int getDisplayOptions() {
        return displayOptions;
    }

    public Calendar getDate() {
        return date;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public boolean is24HourView() {
        return is24HourView;
    }
}
