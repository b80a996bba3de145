package com.galvanix.openitemsdk.helpers.communication.realm.commands;

import com.galvanix.openitemsdk.helpers.communication.RealmHelper;

import io.realm.Realm;

/**
 * Deletes the pins (CaseContract) whose end date has passed, as RealmHelper.deleteOldPins does.
 */
public class DeleteOldPins implements Command {
    @Override
    public void execute(Realm realm) {
        // All the logic is in RealmHelper, so this command and that method always delete the same
        // pins.
        RealmHelper.deleteOldPins(realm);
    }
}
