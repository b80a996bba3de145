/*
 * A command that writes one contact into the Realm it is given, inside a transaction it opens and
 * commits itself. It inserts the contact, or overwrites the stored object that has the same
 * primary key, so the caller must not already hold an open transaction on that Realm.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.commands;

import com.galvanix.openitemsdk.helpers.communication.ContactContract;

import io.realm.Realm;

public class AddContact implements Command {

    private final ContactContract contact;

    public AddContact(ContactContract contact) {
        this.contact = contact;
    }

    @Override
    public void execute(Realm realm) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(contact);
        realm.commitTransaction();
    }
}
