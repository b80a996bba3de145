package com.garbezo.rosetta.lib.license.repository;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;

public interface ILicenseRepository {
    /** Asks the licence server for a licence file; emits its text, empty when refused. */
    Single<String> activate(Context ctx, String serial, String key, String secret);

    /**
     * Checks the licence installed for the same client key passed to activate.
     */
    boolean isValid(Context ctx, String key);

    String getLicensePath(Context ctx, String key);
}
