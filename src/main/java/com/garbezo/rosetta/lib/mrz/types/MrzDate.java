package com.garbezo.rosetta.lib.mrz.types;

/** A YYMMDD date of the MRZ; the century is not written there. */
public class MrzDate {
    public final int year;
    public final int month;
    public final int day;
    /** The six characters as read. */
    public final String mrz;
    public final boolean isDateValid;

    public MrzDate(String mrz) {
        this.mrz = mrz;
        int y = -1, m = -1, d = -1;
        try {
            y = Integer.parseInt(mrz.substring(0, 2));
            m = Integer.parseInt(mrz.substring(2, 4));
            d = Integer.parseInt(mrz.substring(4, 6));
        } catch (RuntimeException ignored) {
        }
        year = y;
        month = m;
        day = d;
        // The year is 0 to 99 as written; no century is chosen.
        isDateValid = y >= 0 && m >= 1 && m <= 12 && d >= 1 && d <= 31;
    }

    @Override
    public String toString() {
        // The date prints as DD/MM/YY, and an unread part prints as -1.
        return String.format("%02d/%02d/%02d", day, month, year);
    }
}
