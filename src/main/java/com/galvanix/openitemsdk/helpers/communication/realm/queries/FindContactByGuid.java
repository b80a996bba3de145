/*
 * Looks up a contact by GUID through FindContactByGuidRealm, run via RealmController, and returns
 * a copyFromRealm copy detached from Realm, so the caller can keep it after the Realm is closed.
 * Returns null when no contact matches.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmController;

import io.realm.Realm;

public class FindContactByGuid<T> implements Query {

    private final String contactGuid;

    public FindContactByGuid(String contactGuid) {
        this.contactGuid = contactGuid;
    }

    @Override
    public T query(Realm realm) {
        FindContactByGuidRealm<ContactContract> findContractByGuidRealm = new FindContactByGuidRealm<>(contactGuid);
        ContactContract contactContract = (ContactContract) RealmController.getInstance().query(findContractByGuidRealm, realm);

        if(contactContract != null) {
            return (T) realm.copyFromRealm(contactContract);
        }

        return null;
    }
}
