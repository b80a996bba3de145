/*
 * Queries the default Realm for access contracts whose checkpoint type is one of four gate or
 * clock types. A name, when given, narrows the results to checkpoint names containing it. With a
 * null or empty name, every contract of those four types is returned. Otherwise the name filter is
 * joined to the type group by AND. Both queries run synchronously with findAll.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.online.repository;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmResults;

public class RemoteOnlineRepository implements IRemoteOnlineRepository {
    
    /**
     * Example: for remoteName "Main", a ClockIn contract named "Main Gate" matches, a ClockIn
     * named "Side Gate" does not, and a "Main Gate" of any other type does not; Realm's contains
     * is case-sensitive by default.
     */
    @Override
    public OrderedRealmCollection<AccessContracts> RequestRemotes(String remoteName) {
        // Get the Default Realm Instance to query contracts by checkpoint type and, if given, name
        Realm realm = Realm.getDefaultInstance();
        // beginGroup and endGroup bracket the four OR clauses, so the AND with the name filter
        // applies to the whole type set and not only to its first clause.
        RealmResults<AccessContracts> results = StringHelper.isNullOrEmpty(remoteName) ? realm.where(AccessContracts.class)
                                                    .beginGroup()
                                                    .equalTo("CheckpointType", "GateMagicGate")
                                                    .or()
                                                    .equalTo("CheckpointType", "GateMagicPedestrian")
                                                    .or()
                                                    .equalTo("CheckpointType", "ClockIn")
                                                    .or()
                                                    .equalTo("CheckpointType", "ClockOut")
                                                    .endGroup()
                                                    .findAll() : realm.where(AccessContracts.class)
                                                                      .contains("CheckpointName", remoteName)
                                                                      .and()
                                                                      .beginGroup()
                                                                      .equalTo("CheckpointType",
                                                                               "GateMagicGate")
                                                                      .or()
                                                                      .equalTo("CheckpointType",
                                                                               "GateMagicPedestrian")
                                                                      .or()
                                                                      .equalTo("CheckpointType",
                                                                               "ClockIn")
                                                                      .or()
                                                                      .equalTo("CheckpointType",
                                                                               "ClockOut")
                                                                      .endGroup()
                                                                      .findAll();
        realm.close();
        return results;
    }
}
