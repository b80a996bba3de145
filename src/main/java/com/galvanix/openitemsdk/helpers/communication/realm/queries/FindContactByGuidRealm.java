/*
 * Returns the first ContactContract whose ContactGuid equals the given value ignoring case, as a
 * live Realm object, or null when none matches; FindContactByGuid detaches it.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.ContactContract;

import io.realm.Case;
import io.realm.Realm;

public class FindContactByGuidRealm<T> implements Query {

    private final String contactGuid;

    public FindContactByGuidRealm(String contactGuid) {
        this.contactGuid = contactGuid;
    }

    @Override
    public T query(Realm realm) {
        return (T) realm.where(ContactContract.class).equalTo("ContactGuid", contactGuid, Case.INSENSITIVE).findFirst();
    }
}
