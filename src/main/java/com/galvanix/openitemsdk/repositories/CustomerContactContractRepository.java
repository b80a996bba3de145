/*
 * Reads every stored CustomerContactContract from the default Realm and returns detached copies as
 * display items. It returns null if the Realm cannot be opened or the query fails.
 */
package com.galvanix.openitemsdk.repositories;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class CustomerContactContractRepository {
    private static final String TAG = "CustomerContractRepo";

    /**
     * LookUpCustomers() -
     * @return - an ArrayList of IDisplayItems, or null on failure
     */
    public static ArrayList<IDisplayItem> LookUpCustomers() {
        try {
            Realm realm;
            // Try-with-resources closes the Realm on every path. copyFromRealm yields unmanaged
            // copies that stay readable after that close. No stored records gives an empty list,
            // not null.
            try (Realm inst = Realm.getDefaultInstance()) {
                realm = inst;
                if (realm != null && !realm.isClosed()) {
                    try {
                        RealmResults<CustomerContactContract> customers = realm.where(CustomerContactContract.class).findAll();
                        return new ArrayList<IDisplayItem>(realm.copyFromRealm(customers));
                    } catch (Exception e) {
                        Log.d(TAG, e.toString());
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
}
