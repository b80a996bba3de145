/*
 * Validates that the device is near an accepted Wi-Fi network. The accepted SSIDs come from
 * AppData's comma-separated setting, read when doValidation is called. On subscription with Wi-Fi
 * enabled, a scan is started and a Timer task runs 4000 ms later. That task reads the current scan
 * results and emits the first accepted SSID in range, or fails with WifiProximityException. With
 * Wi-Fi off, the Single fails at once with WifiDisabledException.
 */
package com.galvanix.accesscontrol.modules.remote.lib.validators;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.WifiDisabledException;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.wifi.WifiProximityException;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class WifiBasedValidationStrategy implements IValidationStrategy {
    private static final String TAG = "WifiValidation";
    /**
     * This is an instance field, not static or final, and its value is the only key in the success
     * map.
     */
    String PARAM_KEY_WIFI_PROXIMITY = "ProximityWifiSSID";

    /**
     * The outer loop's order sets priority. With accepted ["A","B"] and scan results ["b","a"],
     * "A" is checked first, so the scan's own spelling "a" is returned. The inner break only ends
     * the scan loop, so the outer null check stops the search after the first match. A null scan
     * list returns null.
     */
    private String getProximityWifiSSID(String[] acceptableSSIDS, List<ScanResult> inRangeSSIDS) {
        String proximityWifiSSID = null;
        if (inRangeSSIDS != null) {
            for (String acceptableSSID : acceptableSSIDS) {
                for (ScanResult inRangeSSID : inRangeSSIDS) {
                    if (acceptableSSID.equalsIgnoreCase(inRangeSSID.SSID)) {
                        proximityWifiSSID = inRangeSSID.SSID;
                        break;
                    }
                }
                if (proximityWifiSSID != null)
                    break;
            }
        }
        return proximityWifiSSID;
    }

    @Override
    public Single<Map<String, Object>> doValidation(final Context context, final Remote remote) {
        Log.d(TAG, "Performing Validation");
        WifiManager wifiScanner = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Splitting on "," does not trim, so a setting of "A, B" yields " B", which only matches
        // an SSID with that leading space.
        String[] acceptableSSIDS = AppData.getInstance().getMobileAppRemoteWifiProximity().split(",");
        remote.log(TAG, "Acceptable SSIDS: " + AppData.getInstance().getMobileAppRemoteWifiProximity());
        return Single.create((SingleEmitter<Map<String, Object>> emitter) -> {
            if (wifiScanner.isWifiEnabled()) {
                // The return value of startScan is not checked; the timer reads whatever results
                // getScanResults provides after the delay.
                wifiScanner.startScan();
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        List<ScanResult> wifiScanResults = wifiScanner.getScanResults();
                        String inRangeAcceptableWifiSSID = getProximityWifiSSID(acceptableSSIDS, wifiScanResults);
                        remote.log(TAG, "In Range SSID Count: " + wifiScanResults.size());
                        // A null or empty match both lead to the not-in-range error.
                        if (!StringHelper.isNullOrEmpty(inRangeAcceptableWifiSSID)) {
                            Log.d(TAG, "Found Wifi SSID: " + inRangeAcceptableWifiSSID);
                            remote.log(TAG, "Found Wifi SSID: " + inRangeAcceptableWifiSSID);
                            Map<String, Object> params = new HashMap<>();
                            params.put(PARAM_KEY_WIFI_PROXIMITY, inRangeAcceptableWifiSSID);
                            emitter.onSuccess(params);
                        } else {
                            Log.d(TAG, "Proximity Wifi Not In Range");
                            remote.log(TAG, "Proximity Wifi Not In Range");
                            emitter.onError(new WifiProximityException());
                        }
                    }
                }, 4000);
            } else {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, TAG, "doValidation", "Wifi Disabled");
                remote.log(TAG, "Wifi Disabled");
                emitter.onError(new WifiDisabledException());
            }
        });
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
