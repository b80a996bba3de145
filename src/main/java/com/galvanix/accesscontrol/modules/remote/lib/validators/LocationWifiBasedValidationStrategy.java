/*
 * The location check runs first, and the Wi-Fi check runs only if it passes. The extras from both
 * are merged into one new map, and a failure in either check fails the whole validation.
 */
package com.galvanix.accesscontrol.modules.remote.lib.validators;

import android.content.Context;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * Both checks: a good location fix and a proximity Wi-Fi network in range; the extras of both.
 */
public class LocationWifiBasedValidationStrategy implements IValidationStrategy {
    private final IValidationStrategy mLocation = new LocationBasedValidationStrategy();
    private final IValidationStrategy mWifi = new WifiBasedValidationStrategy();

    @Override
    public Single<Map<String, Object>> doValidation(Context context, Remote remote) {
        return mLocation.doValidation(context, remote)
                .flatMap(location -> mWifi.doValidation(context, remote).map(wifi -> {
                    // A new map is built, so neither strategy's map is changed.
                    Map<String, Object> params = new HashMap<>(location);
                    // When both checks return the same key, the Wi-Fi value replaces the location
                    // value.
                    params.putAll(wifi);
                    return params;
                }));
    }

    @Override
    public String getTag() {
        return "LocationWifiBasedValidationStrategy";
    }
}
