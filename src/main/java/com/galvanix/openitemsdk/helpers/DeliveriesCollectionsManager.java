package com.galvanix.openitemsdk.helpers;

import com.galvanix.openitemsdk.helpers.communication.CaseContract;

/** Which case symptoms are collections and deliveries (their PINs are listed together). */
public class DeliveriesCollectionsManager {
    public static String[] getSymptoms() {
        // A new array on each call, so a caller may change it without effect on others.
        return new String[]{
                CaseContract.c_prebookCollectionsDeliveries,
                CaseContract.c_prebookImportCollectionsDeliveries,
                "pre-book-ImportCollectionsDeliveries",
                CaseContract.c_Delivery,
                CaseContract.c_PackageDelivery,
                CaseContract.c_HomeDelivery};
    }
}
