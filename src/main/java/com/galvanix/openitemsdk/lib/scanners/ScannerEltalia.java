/*
 * Takes barcode data from the Eltalia reader by two routes and forwards both to the
 * BarcodeScannedListener as ScannerBaseEventArgs. One route is broadcasts caught by a receiver
 * registered on the activity; the other is the ReaderCallback method onDecodeComplete. When the
 * reader service announces it is connected, the receiver configures the reader's output and then
 * activates it. The receiver is registered in the constructor and unregistered in onDestroy.
 */
package com.galvanix.openitemsdk.lib.scanners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.eltalia.barcode.ReaderManager;
import com.eltalia.barcode.decoder.Enable_State;
import com.eltalia.barcode.decoder.KeyboardEmulationType;
import com.eltalia.barcode.decoder.OutputEnterChar;
import com.eltalia.barcode.decoder.OutputEnterWay;
import com.eltalia.barcode.decoderparams.ReaderOutputConfiguration;
import com.eltalia.barcodebase.ReaderCallback;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * Class that manages barcode Scanning implementation for the eltalia
 * SDK
 */
public class ScannerEltalia extends ScannerBase implements ReaderCallback {

    private static final String TAG = "ScannerEltalia";
    private ReaderManager mReaderManager;
    /**
     * Set to this instance in the constructor.
     */
    private ReaderCallback mReaderCallback = null;

    private IntentFilter filter;

    private ScannerEventListener.BarcodeScannedListener mListener;

    /**
     * Handles three service actions. The two data actions are treated identically, and the connect
     * action triggers reader setup.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.eltalia.barcodebaseapi.SOFTTRIGGER_DATA")) {
                String data = intent.getStringExtra("Decoder_Data");
                byte[] byteData = intent.getByteArrayExtra("Decoder_DataArray");

                // An event is forwarded only when the text extra is present. The byte array extra
                // may still be null and is passed on as it is.
                if (mListener != null && data != null) {
                    mListener.onBarcodeEvent(new ScannerBaseEventArgs(byteData, data));
                }
            } else if (intent.getAction().equals("com.eltalia.barcodebaseapi.PASS_DATA_2_APP")) {
                String data = intent.getStringExtra("Decoder_Data");
                byte[] byteData = intent.getByteArrayExtra("Decoder_DataArray");

                if (mListener != null && data != null) {
                    mListener.onBarcodeEvent(new ScannerBaseEventArgs(byteData, data));
                }
            } else if (intent.getAction().equals("com.eltalia.barcodebaseapi.SERVICE_CONNECTED")) {
                Log.d(TAG, "ReaderServiceConnected");

                mReaderManager.GetReaderType();

                // Reads the reader's current output configuration into the object, changes only
                // the fields below, and writes it back. Settings not touched here keep their
                // existing values.
                ReaderOutputConfiguration setting = new ReaderOutputConfiguration();
                mReaderManager.Get_ReaderOutputConfiguration(setting);

                // With keyboard emulation and auto-enter off, and no prefix, suffix, length or
                // type decoration, scans arrive as bare decoded text instead of being typed as
                // keystrokes.
                setting.enableKeyboardEmulation = KeyboardEmulationType.None;
                setting.autoEnterWay = OutputEnterWay.Disable;
                setting.autoEnterChar = OutputEnterChar.None;
                setting.showCodeLen = Enable_State.FALSE;
                setting.showCodeType = Enable_State.FALSE;
                setting.szPrefixCode = "";
                setting.szSuffixCode = "";
                setting.useDelim = ':';

                mReaderManager.Set_ReaderOutputConfiguration(setting);
                // The reader is activated only after the output configuration has been applied.
                mReaderManager.SetActive(true);
            }
        }
    };

    public ScannerEltalia(ScannerEventListener.BarcodeScannedListener barcodeScannedListener, Activity activity, Context context) {
        super(barcodeScannedListener, activity, context);

        // When the activity is finishing or null, both the reader manager creation and the
        // receiver registration below are skipped.
        if (!UIHelper.isFinishingOrNull(activity)) {
            mReaderManager = ReaderManager.InitInstance(activity);
        }

        mReaderCallback = this;

        filter = new IntentFilter();
        filter.addAction("com.eltalia.barcodebaseapi.SOFTTRIGGER_DATA");
        filter.addAction("com.eltalia.barcodebaseapi.PASS_DATA_2_APP");
        filter.addAction("com.eltalia.barcodebaseapi.SERVICE_CONNECTED");

        if (!UIHelper.isFinishingOrNull(activity)) {
            activity.registerReceiver(receiver, filter);
        }

        this.mListener = barcodeScannedListener;

    }

    @Override
    public void onDestroy() {
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // for example when the activity was finishing at construction. The exception is
            // recorded and base cleanup still runs.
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
    public void onDecodeComplete(String s) {
        if (mListener != null && s != null) {
            // Here the bytes come from the string in the platform default charset, whereas the
            // broadcast route passes the service's own byte array.
            mListener.onBarcodeEvent(new ScannerBaseEventArgs(s.getBytes(), s));
        }
    }
}
