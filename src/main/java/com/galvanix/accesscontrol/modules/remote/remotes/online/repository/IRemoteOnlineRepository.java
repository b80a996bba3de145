package com.galvanix.accesscontrol.modules.remote.remotes.online.repository;

import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.OrderedRealmCollection;

/**
 * The online remotes (gates and clock points) stored on the device.
 */
public interface IRemoteOnlineRepository {
    /**
     * The online remotes whose name contains remoteName, or all of them when it is empty.
     */
    OrderedRealmCollection<AccessContracts> RequestRemotes(String remoteName);
}
