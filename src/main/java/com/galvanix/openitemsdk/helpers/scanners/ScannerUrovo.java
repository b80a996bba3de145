/*
 * Turns Urovo scan broadcasts into barcode events for the listener given to the constructor. The
 * constructor builds two receivers for the "android.intent.ACTION_DECODE_DATA" action. One reads
 * the "barcode_string" extra as plain text and the other reads it as hex, and only one of them is
 * registered on the activity, chosen by API level and DT50 model. Each receiver wraps the value in
 * a ScannerBaseEventArgs holding raw bytes plus text and calls onBarcodeEvent. Exceptions are
 * recorded to Crashlytics rather than thrown out of onReceive.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.nio.charset.StandardCharsets;

public class ScannerUrovo extends ScannerBase {
    private final ScannerEventListener.BarcodeScannedListener mListener;
    private static final String TAG = "ScannerUrovo";

    public ScannerUrovo(final ScannerEventListener.BarcodeScannedListener l, final Activity activity, final Context ctx){
        super(l, activity, ctx);
        mListener = l;

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null)
                    return;

                try {
                    Log.d(TAG, "[receiver](onScan): Scan Received");
                    String barcodeString = intent.getStringExtra("barcode_string");

                    // A missing extra yields null and the intent is ignored, but an empty string
                    // still produces an event with zero bytes.
                    if (barcodeString != null) {
                        // The bytes are the UTF-8 encoding of the text, so a character such as "é"
                        // becomes two bytes while the text stays one character long.
                        byte[] barcodeBytes = barcodeString.getBytes(StandardCharsets.UTF_8);
                        final ScannerBaseEventArgs event = new ScannerBaseEventArgs(barcodeBytes, barcodeString);
                        mListener.onBarcodeEvent(event);
                    }
                } catch (Exception ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }
        };

        // The DT50 delivers the barcode as a hex string
        BroadcastReceiver receiverHex = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null)
                    return;

                try {
                    Log.d(TAG, "[receiver](onScan): Scan Received");
                    String barcodeString = intent.getStringExtra("barcode_string");

                    if(barcodeString != null && !StringHelper.isNullOrEmpty(barcodeString)) {
                        // Drops a trailing "0D" hex pair so that last byte is left out of both the
                        // bytes and the text, turning "41420D" into "4142".
                        if (barcodeString.endsWith("0D"))
                            barcodeString = barcodeString.substring(0, barcodeString.length() - 2);

                        final ScannerBaseEventArgs event = new ScannerBaseEventArgs(BinUtils.hexStringToByteArray(barcodeString), BinUtils.hexToUTF8(barcodeString));
                        mListener.onBarcodeEvent(event);
                    }
                } catch (Exception ex){
                    Crashlytics.getInstance().recordException(ex);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        try {
            filter.addAction("android.intent.ACTION_DECODE_DATA");
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }

        try {
            // Exactly one receiver is registered. On a DT50 running API 26 or newer, the hex
            // receiver goes through the flags overload marked exported so broadcasts from other
            // apps reach it; otherwise the text receiver is used.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && BuildHelper.isUrovoDT50()){
                activity.registerReceiver(receiverHex, filter, Context.RECEIVER_EXPORTED);
            } else {
                activity.registerReceiver(receiver, filter);
            }
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
    }
}
