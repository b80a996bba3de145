package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface;

import java.util.Date;

/**
 * One line of the transaction log: what happened (state, message) to a work item or file
 * (uuid, path) of a client, and when it was logged. The log has no primary key: every entry is
 * kept until TransactionLogRepository.clear removes the old ones.
 */
public class TransactionContract extends RealmObject implements
        com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface {
    /**
     * There is no primary key, so identical entries are stored as separate rows.
     */
    public String clientKey;
    public String uuid;
    public String path;
    public Date logged;
    public String state;
    public String message;

    /**
     * Realm needs a no-argument constructor to build the objects it reads. This one leaves logged
     * null.
     */
    public TransactionContract() {
    }

    public TransactionContract(String clientKey, String uuid, String path, String state, String message) {
        this.clientKey = clientKey;
        this.uuid = uuid;
        this.path = path;
        this.state = state;
        this.message = message;
        // The time is taken here, at construction, not when the entry is written to Realm.
        this.logged = new Date();
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        // A null field prints as "null", for example "null abc null: SENT null".
        return String.format("%s %s %s: %s %s", clientKey, uuid, path, state, message);
    }

    // Realm accessors (Realm's build step used to add them): each reads or writes its own field.

    @Override
    public String realmGet$clientKey() {
        return this.clientKey;
    }

    @Override
    public void realmSet$clientKey(String value) {
        this.clientKey = value;
    }

    @Override
    public String realmGet$uuid() {
        return this.uuid;
    }

    @Override
    public void realmSet$uuid(String value) {
        this.uuid = value;
    }

    @Override
    public String realmGet$path() {
        return this.path;
    }

    @Override
    public void realmSet$path(String value) {
        this.path = value;
    }

    @Override
    public Date realmGet$logged() {
        return this.logged;
    }

    @Override
    public void realmSet$logged(Date value) {
        this.logged = value;
    }

    @Override
    public String realmGet$state() {
        return this.state;
    }

    @Override
    public void realmSet$state(String value) {
        this.state = value;
    }

    @Override
    public String realmGet$message() {
        return this.message;
    }

    @Override
    public void realmSet$message(String value) {
        this.message = value;
    }
}
