/*
 * Bridges a device scanner SDK to the listener held by ScannerBase: a broadcast receiver on the
 * application context catches two decode intents, turns each into a ScannerBaseEventArgs and
 * forwards it. Construction registers a decode-state callback, saves the scanner's current result
 * type and sets it to 0. onPause and onDestroy write the saved type back, so the device setting is
 * restored once this object lets go of the scanner.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import device.common.DecodeResult;
import device.common.DecodeStateCallback;
import device.sdk.ScanManager;

public class ScannerPointMobile extends ScannerBase {
    private static final String TAG = "ScannerPointMobile";

    private Context _context = null;
    /**
     * Static, so the filter built by the most recent instance is the one every instance reuses in
     * onResume.
     */
    private static IntentFilter mFilter;

    private int mBackupResultType = 0;

    /**
     * Built with the constructing thread's Looper, so this object must be created on a thread that
     * has one or construction throws.
     */
    private final Handler mHandler = new Handler();
    /**
     * The callback ignores every state change; it exists so there is something to register and
     * unregister with the scanner.
     */
    private final DecodeStateCallback mStateCallback = new DecodeStateCallback(mHandler) {
        @Override
        public void onChangedState(final int newState) {
        }
    };
    private ScanManager mScanner = new ScanManager();
    /**
     * One result object is reused for every USERMSG broadcast; recycle() is called before each
     * fill.
     */
    private final DecodeResult mDecodeResult = new DecodeResult();
    private final ScanResultReceiver mReceiver = new ScanResultReceiver();

    public class ScanResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "Received Results");
            if (mScanner != null) {
                if ("device.common.USERMSG".equals(intent.getAction())) {
                    // For this action the barcode is read from the scanner into mDecodeResult, not
                    // from the intent's extras.
                    mScanner.aDecodeGetResult(mDecodeResult.recycle());
                    Log.d(TAG, "Results: " + mDecodeResult.toString());
                    // Either a null listener or a null get() target skips the callback instead of
                    // throwing.
                    if(listener != null && listener.get() != null)
                        listener.get().onBarcodeEvent(new ScannerBaseEventArgs(mDecodeResult.decodeValue, mDecodeResult.toString()));
                } else if("device.scanner.EVENT".equals(intent.getAction())){
                    intent.getBooleanExtra("EXTRA_EVENT_DECODE_RESULT", false);
                    int length = intent.getIntExtra("EXTRA_EVENT_DECODE_LENGTH", 0);
                    byte[] arrBarcodeData = intent.getByteArrayExtra("EXTRA_EVENT_DECODE_VALUE");
                    if (arrBarcodeData == null)
                        return;
                    // Clamps the declared length into [0, array length]; e.g. length 20 with a
                    // 12-byte array decodes 12 bytes, and a negative length gives an empty string.
                    // The whole array, not the clamped slice, is passed on as raw data.
                    length = Math.max(0, Math.min(length, arrBarcodeData.length));
                    // Decoded with the platform default charset.
                    String data = new String(arrBarcodeData, 0, length);
                    Log.d(TAG, "Results: " + data);
                    if (listener != null && listener.get() != null)
                        listener.get().onBarcodeEvent(new ScannerBaseEventArgs(arrBarcodeData, data));
                }
            }
        }
    }

    public ScannerPointMobile(Context context, ScannerEventListener.BarcodeScannedListener listener) {
        super(listener);
        // The application context is kept so the receiver registration is not tied to a
        // short-lived caller context.
        _context = context.getApplicationContext();
        initScanner();
    }

    private void initScanner() {
        if (mScanner != null) {
            mScanner.aRegisterDecodeStateCallback(mStateCallback);

            // Saved before it is overwritten so onPause and onDestroy can restore it.
            mBackupResultType = mScanner.aDecodeGetResultType();
            mScanner.aDecodeSetResultType(0);
        }

        if (mReceiver != null) {
            mFilter = new IntentFilter();
            mFilter.addAction("device.common.USERMSG");
            mFilter.addAction("device.scanner.EVENT");
            _context.registerReceiver(mReceiver, mFilter);
            Log.d(TAG, "Registered Receiver");
        }
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);
        // mFilter is non-null only after some instance has run initScanner.
        if (mReceiver != null && mFilter != null)
            _context.registerReceiver(mReceiver, mFilter);
        if (mScanner != null)
            mScanner.aDecodeSetResultType(0);
    }

    @Override
    public void onPause() {
        if (mScanner != null) {
            // Puts back the result type saved at construction.
            mScanner.aDecodeSetResultType(mBackupResultType);
            mScanner.aUnregisterDecodeStateCallback(mStateCallback);
        }
        if (mReceiver != null)
            _context.unregisterReceiver(mReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mScanner != null)
            mScanner.aDecodeSetResultType(mBackupResultType);
        // Once null, the receiver ignores later broadcasts because onReceive checks mScanner
        // first.
        mScanner = null;
        super.onDestroy();
    }
}
