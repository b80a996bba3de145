/*
 * Reads every stored CustomerContract from the default Realm and returns detached copies as
 * display items. It returns null when opening the Realm or querying fails.
 */
package com.galvanix.openitemsdk.repositories;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class CustomerContractRepository {
    private static final String TAG = "CustomerRepo";

    /**
     * LookUpCustomers() -
     * @return - an ArrayList of IDisplayItems, or null on failure
     */
    public static ArrayList<IDisplayItem> LookUpCustomers() {
        try {
            Realm realm;
            // The Realm is closed when this block exits, even on return. copyFromRealm makes
            // unmanaged copies, so the list stays usable afterwards. An empty table gives an empty
            // list.
            try (Realm inst = Realm.getDefaultInstance()) {
                realm = inst;
                if (realm != null && !realm.isClosed()) {
                    try {
                        RealmResults<CustomerContract> customers = realm.where(CustomerContract.class).findAll();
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
