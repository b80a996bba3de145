/*
 * Turns scan broadcasts into barcode events for a listener. The constructor keeps the listener and
 * registers an inner receiver on the activity for one decoding action. Each matching broadcast
 * that carries a string barcode extra is forwarded as event args holding the text and its UTF-8
 * bytes.
 */
package com.galvanix.openitemsdk.helpers.scanners.m3mobile;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;

import java.nio.charset.StandardCharsets;

public class ScannerSL20 extends ScannerBase {
    private static final String TAG = "ScannerM3Mobile";

    // SCANNER extras
    private static final String SCANNER_EXTRA_BARCODE_DATA = "EXTRA_BARCODE_DECODING_DATA";
    private static final String SCANNER_FILTER = "com.xcheng.scanner.action.BARCODE_DECODING_BROADCAST";

    private ScannerEventListener.BarcodeScannedListener mListener;

    private IntentFilter filter;

    //
    // Declare the BroadcastReceiver subclass
    //
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Log.d(TAG, "[receiver](onScan): Scan Received");
                // A missing or non-string extra yields null here, and such a broadcast is then
                // dropped without an event.
                String scanResult = intent.getStringExtra(SCANNER_EXTRA_BARCODE_DATA);
                if (mListener != null && scanResult != null)
                {
                    // UTF-8 can widen the data: a scan of 'é' gives one char but two bytes.
                    mListener.onBarcodeEvent(new ScannerBaseEventArgs(scanResult.getBytes(StandardCharsets.UTF_8), scanResult));
                }
            }
        }
    };

    public ScannerSL20(ScannerEventListener.BarcodeScannedListener listener, Activity activity, Context context) {
        super(listener, activity, context);
        Log.d(TAG, "Starting Scanner...");

        // Stored in this class for the receiver to use; with a null listener, scans are logged but
        // not forwarded.
        mListener = listener;
        // Register the receiver
        filter = new IntentFilter();
        filter.addAction(SCANNER_FILTER);

        activity.registerReceiver(receiver, filter);
    }

    @Override
    public boolean isBarcodeEnabled() {

        return super.isBarcodeEnabled();
    }
}
