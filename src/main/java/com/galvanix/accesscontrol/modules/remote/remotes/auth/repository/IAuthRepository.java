package com.galvanix.accesscontrol.modules.remote.remotes.auth.repository;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;

import io.reactivex.Single;

/**
 * Passwordless sign-in: authenticates the session a scanned barcode names.
 */
public interface IAuthRepository {
    /**
     * Authenticates the session that the remote's scanned barcode names, and emits the outcome.
     */
    Single<RemoteTriggerResult> requestSessionBasedAuthentication(Remote remote);
}
