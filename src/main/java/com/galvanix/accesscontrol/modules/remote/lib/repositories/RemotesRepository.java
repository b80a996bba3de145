/*
 * Queries the local Realm database for access contracts set up for automatic triggering, meaning
 * an AutoTriggerThreshold above -100 and not 0. hasAutoTriggerRemotes only reports whether any
 * exist, while getAutoTriggerRemotes returns detached copies. Both open the default Realm and
 * close it before returning.
 */
package com.galvanix.accesscontrol.modules.remote.lib.repositories;

import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RemotesRepository implements IRemotesRepository {
    /**
     * Function to search an the realm instance for an auto trigger remote
     * @return true if there are any access contracts with AutoTriggerThreshold > -100 AND NOT EQUAL 0
     */
    @Override
    public boolean hasAutoTriggerRemotes() {
        Realm realm = Realm.getDefaultInstance();

        // For example, thresholds of -60 and 5 match, while -100, -120 and 0 do not.
        RealmQuery<AccessContracts> accessContracts =  realm.where(AccessContracts.class).greaterThan("AutoTriggerThreshold", -100).and().notEqualTo("AutoTriggerThreshold", 0);

        RealmResults<AccessContracts> resultsReturn = accessContracts.findAll();

        // The boolean is taken before close, since the results cannot be read once the Realm is
        // closed.
        boolean result = !(resultsReturn == null || resultsReturn.isEmpty());

        realm.close();

        return result;

    }

    public List<AccessContracts> getAutoTriggerRemotes() {
        List<AccessContracts> results = new ArrayList<>();

        try (Realm realm = Realm.getDefaultInstance()) {

            RealmQuery<AccessContracts> accessContracts = realm.where(AccessContracts.class).greaterThan("AutoTriggerThreshold", -100).and().notEqualTo("AutoTriggerThreshold", 0);

            RealmResults<AccessContracts> resultsReturn = accessContracts.findAll();

            if (!(resultsReturn == null || resultsReturn.isEmpty())){
                for (AccessContracts contract : resultsReturn) {
                    if (contract != null) {
                        // copyFromRealm detaches each object, so the list stays usable after the
                        // try-with-resources closes the Realm.
                        AccessContracts item = realm.copyFromRealm(contract);
                        results.add(item);
                    }
                }
            }
        }
        // An empty list when no contract matches.
        return results;
    }

}
