package com.galvanix.openitemsdk.helpers.communication.realm.config;

import io.realm.RealmConfiguration;

/**
 * Gives the configuration that RealmController opens Realm with.
 */
public interface RealmConfig {
    /**
     * Called when RealmController opens Realm.
     */
    RealmConfiguration getConfig();
}
