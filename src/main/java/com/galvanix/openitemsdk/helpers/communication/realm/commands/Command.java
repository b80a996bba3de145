package com.galvanix.openitemsdk.helpers.communication.realm.commands;

import io.realm.Realm;

/**
 * A change to Realm; RealmController.execute runs it on a Realm.
 */
public interface Command {
    /**
     * Runs on the Realm it is given; opening and closing that Realm are up to the caller.
     */
    void execute(Realm realm);
}
