/*
 * Supplies the booking symptom key "pre-book-Pedestrians" and the label "Pedestrian". Keys with
 * the "pre-book" prefix pass the filter that RealmBookingDataSource applies to fetched pins.
 */
package com.galvanix.accesscontrol.modules.booking.lib.symptoms;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;

public class PedestrianSymptom implements IBookingSymptom {
    @Override
    public String getSymptom() {
        return "pre-book-Pedestrians";
    }

    @Override
    public String getLabel(Context context) {
        return "Pedestrian";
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
