/*
 * Checks that the device is near an allowed Wi-Fi network before a trigger proceeds. validate
 * reads a comma-separated SSID list from the trigger's extras, starts a Wi-Fi scan when a
 * subscriber arrives, and after a fixed delay matches the scan results against that list. A match
 * is stored on the trigger and emitted as success, while a disabled radio, missing location
 * permission or no match ends the Single with an error.
 */
package com.garbezo.openitemcore.lib.remotes.validators.wifi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.garbezo.openitemcore.lib.remotes.events.IRemoteTriggerEvent;
import com.garbezo.openitemcore.lib.remotes.validators.IValidationStrategy;
import com.garbezo.openitemcore.lib.remotes.validators.wifi.exceptions.WifiDisabledException;
import com.garbezo.openitemcore.lib.remotes.validators.wifi.exceptions.WifiProximityValidationException;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.reactivex.Single;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WifiBasedValidationStrategy implements IValidationStrategy {
    private static final String TAG = "WifiValidation";
    /**
     * Extra key holding the allowed SSIDs as one comma-separated string; EXTRA_MATCHED_SSID
     * receives the SSID that matched.
     */
    String EXTRA_VALID_WIFI_SSID_LIST = "ProximityWifiSSID";
    String EXTRA_MATCHED_SSID = "EXTRA_MATCHED_SSID";

    /**
     * Tries allowed SSIDs in list order against every scan result, case-insensitively, returning
     * the scan's own spelling of the first hit, or null when results are null or nothing matches.
     */
    private String getProximityWifiSSID(String[] validSSIDs, List<ScanResult> scanResults) {
        if (scanResults != null) {
            for (String validSSID : validSSIDs) {
                for (ScanResult scanResult : scanResults) {
                    if (validSSID.equalsIgnoreCase(scanResult.SSID)) {
                        return scanResult.SSID;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public Single<IRemoteTriggerEvent> validate(final Context ctx, final IRemoteTriggerEvent trigger) {
        Log.d(TAG, "Performing Validation");
        final WifiManager wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        trigger.log("[Exception]", "[WifiValidation] Valid Proximity SSIDs:", trigger.getStringExtra(EXTRA_VALID_WIFI_SSID_LIST));
        // Split does not trim, so "home, office" yields " office", which a scanned "office" will
        // not match; a missing extra gives one empty entry.
        final String[] ssids = trigger.getStringExtra(EXTRA_VALID_WIFI_SSID_LIST).split(",");

        return Single.create(emitter -> {
            if (wifiManager.isWifiEnabled()) {
                wifiManager.startScan();

                // Read the scan results after a 4 second delay
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Scan results are read only after the location permission check; without
                        // it the Single fails with WifiProximityValidationException.
                        if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            emitter.onError(new WifiProximityValidationException());
                            return;
                        }

                        List<ScanResult> scanResults = wifiManager.getScanResults();
                        String ssid = getProximityWifiSSID(ssids, scanResults);
                        // The count logged is the size of all scan results, matched or not.
                        trigger.log("[WifiValidation]", "Valid SSIDs in Range: " + scanResults.size());

                        if (!StringHelper.isNullOrEmpty(ssid)) {
                            trigger.log("[WifiValidation]", "Valid Wifi SSID Found: " + ssid);
                            trigger.putExtra(EXTRA_MATCHED_SSID, ssid);
                            emitter.onSuccess(trigger);
                        } else {
                            trigger.log(TAG, "Valid Wifi SSID Not Found.");
                            emitter.onError(new WifiDisabledException());
                        }
                    }
                }, 4 * 1000);
            } else {
                emitter.onError(new WifiDisabledException());
            }
        });
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
