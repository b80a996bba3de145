/*
 * Holds one visitor type from the server's list as a Realm row, with its external identifiers and
 * a day limit for regular visitors. The accessor pairs below are the hooks Realm's proxy interface
 * requires. On an unmanaged object, each accessor simply returns or stores the matching public
 * field.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface;

/**
 * A visitor type from the server's visitor types list, keyed by VisitorTypeID.
 */
public class VisitorTypeContract extends RealmObject implements
        com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface {
    /**
     * Realm keeps at most one row per VisitorTypeID, so a second object with the same ID can't be
     * inserted alongside the first.
     */
    @PrimaryKey
    public int VisitorTypeID;
    public String VisitorTypeName;
    public String ExternalID;
    public String ExternalAccessID;
    public int RegularsMaxDurationDays;

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public int realmGet$VisitorTypeID() {
        // On an unmanaged object this returns the plain field; a Realm-managed proxy subclass
        // overrides these accessors to read the stored row instead.
        return this.VisitorTypeID;
    }

    @Override
    public void realmSet$VisitorTypeID(int value) {
        this.VisitorTypeID = value;
    }

    @Override
    public String realmGet$VisitorTypeName() {
        return this.VisitorTypeName;
    }

    @Override
    public void realmSet$VisitorTypeName(String value) {
        this.VisitorTypeName = value;
    }

    @Override
    public String realmGet$ExternalID() {
        return this.ExternalID;
    }

    @Override
    public void realmSet$ExternalID(String value) {
        this.ExternalID = value;
    }

    @Override
    public String realmGet$ExternalAccessID() {
        return this.ExternalAccessID;
    }

    @Override
    public void realmSet$ExternalAccessID(String value) {
        this.ExternalAccessID = value;
    }

    @Override
    public int realmGet$RegularsMaxDurationDays() {
        return this.RegularsMaxDurationDays;
    }

    @Override
    public void realmSet$RegularsMaxDurationDays(int value) {
        this.RegularsMaxDurationDays = value;
    }
}
