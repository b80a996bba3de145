/*
 * Declares how to locate a client key's licence file, check it, and activate one from a serial,
 * key and secret, with activation's Boolean result delivered later as a Single.
 */
package com.garbezo.rosetta.lib.license;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;

public interface ILicenseManager {
    String getLicensePath(Context ctx, String key);

    boolean isLicenseValid(Context ctx, String key);

    Single<Boolean> activate(Context ctx, String serial, String key, String secret);
}
