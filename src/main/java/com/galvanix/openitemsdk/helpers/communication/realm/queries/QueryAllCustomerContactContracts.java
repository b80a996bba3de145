/*
 * Returns every stored CustomerContactContract as a new ArrayList of copies detached from Realm.
 * When none are stored the list is empty rather than null, so callers can iterate without a null
 * check.
 */
package com.galvanix.openitemsdk.helpers.communication.realm.queries;

import com.galvanix.openitemsdk.helpers.communication.CustomerContactContract;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class QueryAllCustomerContactContracts<T> implements Query {

    @Override
    public T query(Realm realm) {
        RealmResults<CustomerContactContract> contracts = realm.where(CustomerContactContract.class).findAll();

        if(contracts != null && !contracts.isEmpty()) {
            return (T) new ArrayList<CustomerContactContract>(realm.copyFromRealm(contracts));
        }

        return (T) new ArrayList<CustomerContactContract>();
    }
}
