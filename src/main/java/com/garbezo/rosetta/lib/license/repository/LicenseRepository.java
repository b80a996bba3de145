/*
 * Posts the serial, client code and secret to a fixed license service through the shared Volley
 * queue and exposes the reply as a Single. Validity and path lookups are handed to LicenseHelper.
 */
package com.garbezo.rosetta.lib.license.repository;

import android.content.Context;

import com.garbezo.rosetta.lib.license.api.LicenseRequest;
import com.garbezo.rosetta.lib.license.lib.LicenseHelper;
import com.garbezo.rosetta.lib.network.VolleyRequestQueue;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.Map;

public class LicenseRepository implements ILicenseRepository {

    private static final String TAG = "LicenseRepository";

    @Override
    public Single<String> activate(Context ctx, String serial, String key, String secret) {
        Map<String, String> params = new HashMap<>();
        params.put("serial", serial);
        params.put("clientCode", key);
        params.put("secret", secret);
        // The request is built and queued only when the Single is subscribed, and the request's
        // success and error listeners complete it.
        return Single.create(emitter -> {
            String url = "https://license.vendor.example/SADLService.svc/rest/IssueLicenseFile";
            LicenseRequest jsonOblect = new LicenseRequest(url,
                    params,
                    emitter::onSuccess,
                    emitter::onError);
            VolleyRequestQueue.getInstance(ctx).getRequestQueue().add(jsonOblect);
        });
    }

    @Override
    public boolean isValid(Context ctx, String key) {
        try {
            return LicenseHelper.isLicenseValid(ctx, key);
        } catch (Exception ex) {
            System.out.println(TAG + " " + ex.toString());
            return false;
        }
    }

    @Override
    public String getLicensePath(Context ctx, String key) {
        return LicenseHelper.getLicensePath(ctx, key);
    }
}
