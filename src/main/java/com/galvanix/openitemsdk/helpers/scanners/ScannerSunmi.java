/*
 * Turns barcode broadcasts from the device's scanner service into listener events. The constructor
 * registers a receiver on the activity for one action. Each matching broadcast has its byte extra
 * decoded to text, and both forms are passed to listenerOnBarcodeEvent.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;

public class ScannerSunmi extends ScannerBase {
    private static final String TAG = "ScannerSunmi";

    /**
     * Action that the receiver filters on; other broadcasts never reach onReceive.
     */
    private static final String SUNMI_SCANNER_FILTER = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    /**
     * Extra key under which the broadcast carries the raw barcode bytes.
     */
    private static final String SUNMI_EXTRA_BARCODE_DATA = "source_byte";

    public ScannerSunmi(ScannerEventListener.BarcodeScannedListener listener, Activity activity, Context context) {
        super(listener, activity, context);

        registerReceiver(activity);
    }

    /**
     * Each call adds another receiver, so calling it again delivers each scan once per
     * registration.
     */
    public void registerReceiver(Activity activity) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SUNMI_SCANNER_FILTER);
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                byte[] rawBytes = null;

                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // The extra is fetched as Serializable and cast to byte[]. A value of
                        // another type throws ClassCastException.
                        rawBytes = (byte[]) bundle.getSerializable(SUNMI_EXTRA_BARCODE_DATA);
                    }

                    Log.d(TAG, "Data Received: " + Arrays.toString(rawBytes));
                    // Broadcasts without extras or without this key are only logged and raise no
                    // event.
                    if(rawBytes != null){
                        // Decodes using the platform default charset, which is UTF-8 on Android.
                        String barcodeString = new String(rawBytes);
                        ScannerBaseEventArgs eventArgs = new ScannerBaseEventArgs(rawBytes, barcodeString);

                        listenerOnBarcodeEvent(eventArgs);
                    }
                }
            }
        }, filter);
    }


}
