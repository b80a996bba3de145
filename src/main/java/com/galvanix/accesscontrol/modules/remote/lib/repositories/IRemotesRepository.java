package com.galvanix.accesscontrol.modules.remote.lib.repositories;

/**
 * The remotes stored on the device.
 */
public interface IRemotesRepository {
    /**
     * Whether any stored remote triggers itself when the phone comes near.
     */
    boolean hasAutoTriggerRemotes();
}
