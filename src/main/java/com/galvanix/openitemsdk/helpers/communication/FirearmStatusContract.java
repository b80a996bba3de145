package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface;

/**
 * A firearm state from the server's firearm states list (FirearmContract.LastFirearmStatusID
 * refers to it); loaded once.
 */
public class FirearmStatusContract extends RealmObject implements
        com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface {
    /**
     * This is the primary key. A second object with the same ID conflicts with the stored one on
     * insert, or replaces it when updated.
     */
    @PrimaryKey
    public int FirearmStatusID;
    public String FirearmStatusName;

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public int realmGet$FirearmStatusID() {
        return this.FirearmStatusID;
    }

    @Override
    public void realmSet$FirearmStatusID(int value) {
        this.FirearmStatusID = value;
    }

    @Override
    public String realmGet$FirearmStatusName() {
        return this.FirearmStatusName;
    }

    @Override
    public void realmSet$FirearmStatusName(String value) {
        this.FirearmStatusName = value;
    }
}
