/*
 * Adapts a ZebraScanWrapper to the ScannerBase listener model. The constructor hands the wrapper a
 * callback that packs each scan's bytes and source into a ScannerBaseEventArgs and posts its
 * delivery to the main thread. The lifecycle overrides forward onResume, onStop and onDestroy to
 * the wrapper alongside the base class, catching wrapper failures so the base calls still run.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.openitem.zebra.sdk.ZebraScanWrapper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ScannerZebra extends ScannerBase {

    private ZebraScanWrapper zebraScanWrapper;
    private static final String TAG = ScannerZebra.class.getCanonicalName();

    public ScannerZebra(Context context, ScannerEventListener.BarcodeScannedListener listener) {
        super(listener);

        zebraScanWrapper = new ZebraScanWrapper(context, (bytes, source) -> {
            if (listener != null) {
                ScannerBaseEventArgs event = new ScannerBaseEventArgs(bytes, source);
                // Posting to the main looper means the listener runs on the UI thread whatever
                // thread the wrapper calls back on.
                new Handler(Looper.getMainLooper()).post(() -> listenerOnBarcodeEvent(event));
            }
        });
    }

    @Override
    public void onResume(Context context) {
        Log.d(TAG, "onResume");
        try {
            if(context != null)
                super.onResume(context);

            if(zebraScanWrapper != null) {
                if(context != null)
                    zebraScanWrapper.onResume(context);
            }
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onStop() {
        try {
            if(zebraScanWrapper != null)
                zebraScanWrapper.onStop();
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }

        // Reached even when the wrapper's onStop throws, since that failure is caught and recorded
        // first.
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            if(zebraScanWrapper != null)
                zebraScanWrapper.onDestroy();
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }

        super.onDestroy();
    }
}
