/*
 * Drives a scanner reached through android.device.ScanManager. init opens the scanner, loads a
 * sound file from the system image and registers a receiver on the Activity for decode broadcasts.
 * The receiver plays the sound, accepts either a byte-array extra or a string extra, copies at
 * most the declared length and passes bytes plus text to the listener. onResume tears down and
 * rebuilds everything through powerOff and init, so the old receiver is unregistered before init
 * registers it again; onStop only unregisters it.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;

import com.galvanix.openitemsdk.utils.Crashlytics;

/**
 * This class implements basic scanner activities for the Handheld RT920 device
 */
public class ScannerRT920 extends ScannerBase {
    private SoundPool soundpool = null;
    private ScanManager mScanManager;
    private int soundid;
    private Vibrator mVibrator;
    private boolean isScaning = false;
    private static final String SCAN_ACTION = "android.intent.ACTION_DECODE_DATA";

    public ScannerRT920(ScannerEventListener.BarcodeScannedListener listener, Activity activity, Context context){
        super(listener, activity, context);
        init();
    }

    @Override
    public void onResume(Context context) {
        try {
            // powerOff runs first so the receiver registered by the previous init is removed
            // before init registers it again; any exception is recorded instead of thrown.
            powerOff();
            init();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }



    @Override
    public void onStop() {
        try {
            // Unregistering a receiver that is not registered, e.g. after powerOff, throws; the
            // exception is recorded.
            getActivity().unregisterReceiver(mScanReceiver);
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

    }

    private void init() {
        mScanManager = new ScanManager();
        mScanManager.openScanner();

        mScanManager.switchOutputMode(0);
        // One stream at a time, on the notification audio stream.
        soundpool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100);
        soundid = soundpool.load("/etc/Scan_new.ogg", 1);
        mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        IntentFilter filter = new IntentFilter();
        filter.addAction(SCAN_ACTION);

        getActivity().registerReceiver(mScanReceiver, filter);
    }

    private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isScaning = false;
            // The sound plays before the intent is checked, so even a broadcast with no barcode
            // extras beeps.
            soundpool.play(soundid, 1, 1, 0, 0, 1);

            // The byte extra "barcode" is preferred; "barcode_string" is tried only when it is
            // absent, and with neither the broadcast is dropped.
            if (intent == null || !intent.hasExtra("barcode")) {
                if (intent == null || !intent.hasExtra("barcode_string")) {
                    return;
                }

                int barcodelen = intent.getIntExtra("length", 0);
                String barcodestr = intent.getStringExtra("barcode_string");
                if (barcodestr == null) {
                    return;
                }

                char[] charArray = barcodestr.toCharArray();
                // Clamped the same way as the byte path; e.g. a missing "length" defaults to 0 and
                // gives an empty byte array while barcodestr still carries the full text.
                barcodelen = Math.max(0, Math.min(barcodelen, charArray.length));

                byte temp[] = new byte[barcodelen];
                for (int i = 0; i < barcodelen; i++) {
                    // Each char is cut to its low 8 bits, so characters above 0xFF do not survive
                    // into the bytes.
                    temp[i] = (byte) charArray[i];
                }

                ScannerBaseEventArgs args = new ScannerBaseEventArgs(temp, barcodestr);
                listenerOnBarcodeEvent(args);
            } else {
                byte[] barcode = intent.getByteArrayExtra("barcode");
                int barcodelen = intent.getIntExtra("length", 0);
                if (barcode == null) {
                    return;
                }
                // Clamps to [0, barcode.length]; e.g. length 30 with a 10-byte array copies 10
                // bytes.
                barcodelen = Math.max(0, Math.min(barcodelen, barcode.length));

                byte temp[] = new byte[barcodelen];
                char[] charArray = new char[barcodelen];
                for (int i = 0; i < barcodelen; i++) {
                    // The byte is sign-extended on the cast, so values 0x80 to 0xFF become chars
                    // 0xFF80 to 0xFFFF.
                    charArray[i] = (char) barcode[i];
                    temp[i] = barcode[i];
                }

                String str = new String(charArray);

                ScannerBaseEventArgs args = new ScannerBaseEventArgs(temp, str);
                listenerOnBarcodeEvent(args);
            }
        }
    };

    @Override
    public void powerOff() {
        if (mScanManager != null) {
            try {
                // Exceptions from closing or unregistering are swallowed; mScanManager is cleared
                // only when both succeed, so after a failure the next call tries again.
                mScanManager.closeScanner();
                getActivity().unregisterReceiver(mScanReceiver);
                mScanManager = null;
            } catch (Exception e) {
            }
        }
    }
}
