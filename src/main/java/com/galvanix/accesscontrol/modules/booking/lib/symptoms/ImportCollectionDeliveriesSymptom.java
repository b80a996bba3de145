/*
 * Supplies the booking symptom key "pre-book-ImportCollectionsDeliveries" together with a fixed
 * label string. Keys with the "pre-book" prefix pass the filter that RealmBookingDataSource
 * applies to fetched pins.
 */
package com.galvanix.accesscontrol.modules.booking.lib.symptoms;

import android.content.Context;

import com.galvanix.accesscontrol.config.AppData;

public class ImportCollectionDeliveriesSymptom implements IBookingSymptom {
    @Override
    public String getSymptom() {
        return "pre-book-ImportCollectionsDeliveries";
    }

    @Override
    public String getLabel(Context context) {
        return "ImportCollectionDeliveriesSymptom";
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
