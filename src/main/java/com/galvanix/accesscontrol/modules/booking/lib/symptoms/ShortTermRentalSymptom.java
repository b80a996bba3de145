/*
 * Supplies the booking symptom key "pre-book-permanent-ShortTermRental" and the label "Short Term
 * Rental". Keys with the "pre-book" prefix pass the filter that RealmBookingDataSource applies to
 * fetched pins.
 */
package com.galvanix.accesscontrol.modules.booking.lib.symptoms;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;

public class ShortTermRentalSymptom implements IBookingSymptom
{
    @Override
    public String getSymptom() {
        return "pre-book-permanent-ShortTermRental";
    }

    @Override
    public String getLabel(Context context) {
        return "Short Term Rental";
    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public boolean register(AppData appData) {
        // Ignores appData and always returns false.
        return false;
    }
}
