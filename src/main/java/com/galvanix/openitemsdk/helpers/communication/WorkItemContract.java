package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface;

/**
 * A work item kept on the device while verbose logging is on, with the file it was written to.
 */
public class WorkItemContract extends RealmObject implements
        com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface {
    /**
     * This is the primary key, so each work item keeps exactly one file name. Writing it again
     * under the same GUID must be an update.
     */
    @PrimaryKey
    public String WorkitemGUID;
    public String Filename;

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$WorkitemGUID() {
        return this.WorkitemGUID;
    }

    @Override
    public void realmSet$WorkitemGUID(String value) {
        this.WorkitemGUID = value;
    }

    @Override
    public String realmGet$Filename() {
        return this.Filename;
    }

    @Override
    public void realmSet$Filename(String value) {
        this.Filename = value;
    }
}
