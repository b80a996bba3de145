/*
 * Supplies the booking symptom key "pre-book-Visitors" and the label "Visitor". Keys with the
 * "pre-book" prefix pass the filter that RealmBookingDataSource applies to fetched pins.
 */
package com.galvanix.accesscontrol.modules.booking.lib.symptoms;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;

public class VisitorSymptom implements IBookingSymptom {
    @Override
    public String getSymptom() {
        return "pre-book-Visitors";
    }

    @Override
    public String getLabel(Context context) {
        return "Visitor";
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
