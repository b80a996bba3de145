/*
 * Stand-in for SublimePicker's SelectedDate (com.appeaser.sublimepickerlibrary), which the registry does
 * not serve: the one date the stand-in picker reports.
 */
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {
    private final Calendar firstDate;

    public SelectedDate(Calendar date) {
        this.firstDate = date;
    }

    public Calendar getFirstDate() {
        return firstDate;
    }
}
