/*
 * Stand-in for SublimePicker's recurrence options (com.appeaser.sublimepickerlibrary), which the
 * registry does not serve.
 */
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    public enum RecurrenceOption {
        DOES_NOT_REPEAT, DAILY, WEEKLY, MONTHLY, YEARLY, CUSTOM
    }
}
