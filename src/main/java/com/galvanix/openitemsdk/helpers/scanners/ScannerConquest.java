/*
 * Receives barcode text from a broadcast intent and joins pieces that arrive close together into
 * one scan. The broadcast receiver appends each non-empty "text" extra to a shared buffer and
 * starts a 500 ms countdown. When the countdown finishes, the buffered text is converted by
 * BinUtils into bytes and text and passed to the listener as one ScannerBaseEventArgs. The buffer
 * is cleared before the listener is called, so the next broadcast begins a new scan.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class ScannerConquest extends ScannerBase {

    private static final String TAG = "ScannerConquest";
    private static final String SCANNER_FILTER = "com.yt.action.scan";
    private static final String SCANNER_EXTRA_BARCODE_DATA = "text";
    private final ScannerEventListener.BarcodeScannedListener mListener;

    @Override
    public boolean delayRequired() {
        // True from Android O (API 26) upward.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public ScannerConquest(ScannerEventListener.BarcodeScannedListener listener, Activity activity, Context appContext) {
        super(listener, activity, appContext);
        Log.d(TAG, "Starting Conquest Scanner...");
        mListener = listener;
        // Registration failures are only logged, so the scanner is still constructed but receives
        // no scan broadcasts.
        try {
            registerReceiver(activity);
        } catch (Exception e) {
            Log.e(TAG, "Error starting Conquest Scanner: " + e.getMessage());
        }
    }

    public void registerReceiver(Activity activity) {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SCANNER_FILTER);
        BroadcastReceiver brodcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    if (mBarcode == null) {
                        mBarcode = new StringBuilder();
                    }
                    String barcodeData = intent.getStringExtra(SCANNER_EXTRA_BARCODE_DATA);
                    if (!StringHelper.isNullOrEmpty(barcodeData)) {
                        if (mBarcode != null) {
                            //Strip off any 0D ending...
                            if (barcodeData.endsWith("0D")) {
                                barcodeData = barcodeData.substring(0, barcodeData.length() - 2);
                            }
                            mBarcode.append(barcodeData);
                            // Each fragment starts the 500 ms countdown again, so text arriving in
                            // several broadcasts within that window ends up in one buffer.
                            mDebounceTimer.start();
                        }
                    }
                }
            }
        };
        activity.registerReceiver(brodcastReceiver, intentFilter);

    }

    /**
     * Null between scans; the first broadcast of a scan creates it, and onFinish resets it.
     */
    private StringBuilder mBarcode;

    /**
     * Only the finish matters here: a 500 ms countdown with a single 500 ms interval, and onTick
     * does no work.
     */
    private final CountDownTimer mDebounceTimer = new CountDownTimer(500, 500) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (mBarcode != null) {
                String data = mBarcode.toString();
                if (!StringHelper.isNullOrEmpty(data)) {
                    Log.d(TAG, "Data Received: " + data);
                    mBarcode = null;

                    if (mListener != null) {
                        mListener.onBarcodeEvent(new ScannerBaseEventArgs(BinUtils.hexStringToByteArray(data), BinUtils.hexToUTF8(data)));
                    }
                }
            }
        }
    };
}
