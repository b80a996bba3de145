/*
 * Supplies the booking symptom key "pre-book-permanent-LongTermContractor" and the label "Long
 * Term Contractor". Keys with the "pre-book" prefix pass the filter that RealmBookingDataSource
 * applies to fetched pins.
 */
package com.galvanix.accesscontrol.modules.booking.lib.symptoms;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;

public class PermanentLongTermContractorSymptom implements IBookingSymptom {
    @Override
    public String getSymptom() {
        return "pre-book-permanent-LongTermContractor";
    }

    @Override
    public String getLabel(Context context) {
        return "Long Term Contractor";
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
