/*
 * Listens on the activity for the scanner's result broadcast and forwards each result's text and
 * bytes to the BarcodeScannedListener. It also forwards decoded text that arrives through the
 * ReaderCallback method onDecodeComplete. The receiver is registered in the constructor and
 * unregistered in onDestroy.
 */
package com.galvanix.openitemsdk.lib.scanners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.eltalia.barcodebase.ReaderCallback;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * Class that manages the barcode scanner
 * implmentation of the Newlands Scanner
 */
public class ScannerNewlands extends ScannerBase implements ReaderCallback {
    private static final String TAG = "ScannerNewlands";
    private IntentFilter filter;
    private ScannerEventListener.BarcodeScannedListener mListener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        //broadcastreceiver onReceive
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Log.d(TAG, "Scanned");
                String resultString = intent.getStringExtra("SCAN_BARCODE1");
                byte[] resultBytesArray = intent.getByteArrayExtra("scan_result_one_bytes");

                // Unlike the Eltalia scanner, there is no null check on the result, so a missing
                // text or byte extra is forwarded as null.
                if (mListener != null) {
                    mListener.onBarcodeEvent(new ScannerBaseEventArgs(resultBytesArray, resultString));
                }

            }
        }
    };

    public ScannerNewlands(ScannerEventListener.BarcodeScannedListener barcodeScannedListener, Activity activity, Context context) {
        super(barcodeScannedListener, activity, context);

        filter = new IntentFilter();
        filter.addAction("nlscan.action.SCANNER_RESULT");
        // Registration is unconditional, so the activity passed in must be non-null.
        activity.registerReceiver(receiver, filter);
        this.mListener = barcodeScannedListener;
    }

    @Override
    public void onDestroy() {
        try {
            // If the receiver is no longer registered, the exception is recorded and base cleanup
            // still runs.
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
        super.onDestroy();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onDecodeComplete(String s) throws RemoteException {
        if (mListener != null && s != null) {
            // The bytes are derived from the string in the platform default charset.
            mListener.onBarcodeEvent(new ScannerBaseEventArgs(s.getBytes(), s));
        }
    }
}
