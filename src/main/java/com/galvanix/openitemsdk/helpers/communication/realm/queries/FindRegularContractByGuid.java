/*
 * Finds the first RegularContract whose VisitorScheduleGuid matches the given value ignoring case.
 * Returns a copyFromRealm copy that no longer depends on the open Realm, or null when there is no
 * match.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.RegularContract;

import io.realm.Case;
import io.realm.Realm;

public class FindRegularContractByGuid<T> implements Query {

    private final String visitorScheduleGuid;

    public FindRegularContractByGuid(String visitorScheduleGuid) {
        this.visitorScheduleGuid = visitorScheduleGuid;
    }

    @Override
    public T query(Realm realm) {

        RegularContract existing = realm.where(RegularContract.class).equalTo("VisitorScheduleGuid", visitorScheduleGuid, Case.INSENSITIVE).findFirst();

        if(existing != null) {
            return (T) realm.copyFromRealm(existing);
        }

        return null;
    }
}
