package com.galvanix.accesscontrol.modules.remote.lib.validators;

import android.content.Context;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;

import io.reactivex.Single;

import java.util.Map;

/**
 * A check made before a remote is triggered; when it passes it emits the extras it found, which
 * are added to the remote (location, proximity network ...).
 */
public interface IValidationStrategy {
    /**
     * Emits the found extras when the check passes, and an error when it fails.
     */
    Single<Map<String, Object>> doValidation(Context context, Remote remote);

    /**
     * Names the strategy.
     */
    String getTag();
}
