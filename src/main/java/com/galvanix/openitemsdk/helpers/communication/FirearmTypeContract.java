package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface;

/**
 * A firearm type from the server's firearm types list (FirearmContract.FirearmTypeID refers to
 * it); loaded once.
 */
public class FirearmTypeContract extends RealmObject implements
        com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface {
    /**
     * This is the primary key. A second object with the same ID conflicts with the stored one on
     * insert, or replaces it when updated.
     */
    @PrimaryKey
    public int FirearmTypeID;
    public String FirearmTypeName;

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public int realmGet$FirearmTypeID() {
        return this.FirearmTypeID;
    }

    @Override
    public void realmSet$FirearmTypeID(int value) {
        this.FirearmTypeID = value;
    }

    @Override
    public String realmGet$FirearmTypeName() {
        return this.FirearmTypeName;
    }

    @Override
    public void realmSet$FirearmTypeName(String value) {
        this.FirearmTypeName = value;
    }
}
