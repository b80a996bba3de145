/*
 * Triggers a remote by passing it straight to the auth repository's session-based authentication
 * request and returning that Single unchanged, so any success or failure comes from the
 * repository; getTag supplies the fixed name this strategy is identified by.
 */
package com.galvanix.accesscontrol.modules.remote.lib.triggers;

import android.content.Context;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.remotes.auth.repository.IAuthRepository;

import io.reactivex.Single;

public class AuthRemoteStrategy implements ITriggerStrategy {

    private final IAuthRepository mRepository;

    public AuthRemoteStrategy(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    public Single<RemoteTriggerResult> Trigger(Context context, Remote remote) {
        return mRepository.requestSessionBasedAuthentication(remote);
    }

    @Override
    public String getTag() {
        return "AuthRemoteStrategy";
    }
}
