/*
 * Drives a barcode scanner engine through its native-backed API and reports each decoded barcode
 * to a listener. onResume opens and configures the engine and registers this object for callbacks,
 * and onPause closes it. A scan trigger, from scanBarcode or the F1/F2 keys, posts a message to
 * BarcodeHandler, which calls doDecode on the handler's thread to start or stop decoding. Results
 * arrive in onDecodeComplete, which posts details to the handler, forwards the data to the
 * listener and stops decoding. The static isDecoding flag records whether a decode is in progress,
 * shared by all instances.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.galvanix.openitemsdk.utils.Crashlytics;
import com.zebra.zebrascanner.ZebraScanner;
import com.zebra.zebrascanner.ZebraUtils;

import java.lang.ref.WeakReference;

@SuppressWarnings("ALL")
public class ScannerSwell extends ScannerBase implements ZebraScanner.DecodeCallback {

    static {
        // Both native libraries load once, when the class loads; a missing library raises
        // UnsatisfiedLinkError, which is an Error and not an Exception, so only the second catch
        // handles that case, and the class still loads.
        try {
            System.loadLibrary("SDL");
            System.loadLibrary("IAL");
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        } catch (UnsatisfiedLinkError err) {
            Crashlytics.getInstance().recordException(err);
        }
    }

    private ZebraScanner        mZebraScanner = null;
    private ZebraUtils          mZebraUtils;
    /**
     * Running counts of motion and mode-change events, used only in onEvent's log lines.
     */
    private int                 motionEvents = 0;
    private int                 modechgEvents = 0;
    /**
     * Set when a decode starts so onDecodeComplete can report the elapsed milliseconds.
     */
    private long                startTime = 0;
    /**
     * Cleared when a decoded barcode is not found in the fixed list in BarcodeHandler, and set
     * again whenever a decode is triggered through the handler.
     */
    private boolean bNeedContinueTest = true;

    private static final int    HANDLER_MSG_WHAT_DECODE_COMPLETE = 1;
    private static final int    HANDLER_MSG_WHAT_DECODE_TIMEOUT = 2;
    private static final int    HANDLER_MSG_WHAT_START_RECV_THREAD = 3;
    private static final int    HANDLER_MSG_WHAT_GET_PROPS = 4;
    private static final int    HANDLER_MSG_WHAT_STOP_DECODE = 5;

    private static final String             TAG                                 = "ScannerSwell";
    private static boolean                  isDecoding                          = false;

    /**
     * Remaining number of successful decodes to report before the listener is called and decoding
     * is stopped; onDecodeComplete sets it from an event whose length is -3.
     */
    private static int decCount;

    private final int                       decodeMode;

    /**
     * Created on the thread that constructs the scanner, so its messages, and therefore doDecode,
     * run on that thread's looper.
     */
    private final BarcodeHandler            mHandler                            = new BarcodeHandler(this);
    private final ScannerEventListener.BarcodeScannedListener mListener;

    public ScannerSwell(final ScannerEventListener.BarcodeScannedListener l,
                        final Activity activity, final Context ctx) {
        super(l, activity, ctx);

        this.mListener = l;
        decodeMode = 0;

        // A failure here leaves mZebraScanner null, which makes scanBarcode and doDecode return
        // early until onResume creates the engine again.
        try {
            mZebraScanner = new ZebraScanner();
            mZebraUtils = new ZebraUtils();
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void scanBarcode() {
        super.scanBarcode();
        Log.e(TAG, "onClick startDecode ...... ");

        // The engine is null before a successful open or after a failed one, so a trigger does
        // nothing then.
        if (mZebraScanner == null){
            return;
        }

        final Message msg = mHandler.obtainMessage();
        msg.what = HANDLER_MSG_WHAT_START_RECV_THREAD;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onResume(Context context) {
        super.onResume(context);

        try {
            // Resetting the flag makes the first trigger after resuming start a decode instead of
            // stopping one.
            isDecoding = false;
            Log.e(TAG, "onResume ..... ");

            if (mZebraScanner == null) {
                mZebraScanner = new ZebraScanner();
            }
            // A non-zero result drops the engine, so every later call returns early until the next
            // onResume.
            int ret = mZebraScanner.openScanner(2);
            if (ret != 0 ) {
                mZebraScanner = null;
                Log.e(TAG, "mZebraScanner.sdlApiOpen = " + ret);
            } else {
                mZebraScanner.sdlApiSetNumParameter(764, 5);
                mZebraScanner.sdlApiSetNumParameter(136, 3);

                // Posting the property read defers it to the handler's thread; the callback is
                // registered right after, before any decode can be started.
                final Message msg = mHandler.obtainMessage();
                msg.what = HANDLER_MSG_WHAT_GET_PROPS;
                mHandler.sendMessage(msg);
                mZebraScanner.setDecodeCallback(this);
            }
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            Log.e(TAG, "onPause ..... ");

            if (mZebraScanner != null) {
                // Cleared before closing so that a later doDecode or doStopDecode does not treat
                // the closed engine as still decoding.
                isDecoding = false;

                int ret = mZebraScanner.sdlApiClose();
                Log.e(TAG, "sdlApiClose ret = " + ret);
            }
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // F1 and F2 both act as scan triggers, and the key is still passed to the base class
        // afterwards.
        if ((keyCode == KeyEvent.KEYCODE_F1))
            scanBarcode();

        if ((keyCode == KeyEvent.KEYCODE_F2))
            scanBarcode();

        return super.onKeyDown(keyCode, event);
    }

    private void doDecode() {
        if (mZebraScanner == null){
            return;
        }

        try {
            startTime = System.currentTimeMillis();
            // Toggles the decode: a trigger while decoding stops it, and the flag changes only
            // when the engine returns something other than -1.
            if (!isDecoding) {
                int ret = mZebraScanner.sdlApiStartDecode();

                if (ret != -1) {
                    isDecoding = true;
                }
            } else {
                int ret = mZebraScanner.sdlApiStopDecode();

                if (ret != -1) {
                    isDecoding = false;
                }
            }
        } catch (Exception ex){
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onDecodeComplete(final int symbology, final int length, final byte[] data, final ZebraScanner obj) {
        Log.e(TAG, "symbology=" + symbology + ",length=" + length);

        // A length of -3 carries the decode count in the symbology argument
        if (length == -3) {
            decCount = symbology;
        } else {
            if (length > 0) {
                Log.i("TEST", "Decode Success ");

                long endTime = System.currentTimeMillis();

                // The post-decrement tests the old value. With decCount 2, the first success posts
                // a message and returns with decCount 1, and the second posts, reaches 0 and falls
                // through to the listener and the stop. With decCount 0 or less, nothing is
                // posted, decCount keeps falling, and the listener is called at once.
                if (decCount-- > 0) {
                    final Message msg = mHandler.obtainMessage();
                    msg.what = HANDLER_MSG_WHAT_DECODE_COMPLETE;

                    final Bundle bundle = new Bundle();
                    bundle.putInt("type", symbology);
                    bundle.putInt("length", length);
                    // new String(data) decodes the bytes with the platform default charset, both
                    // here and for the listener event below.
                    bundle.putString("data", new String(data));
                    bundle.putInt("time", (int) (endTime - startTime));
                    msg.setData(bundle);
                    mHandler.sendMessage(msg);

                    if (decCount != 0) {
                        return;
                    }
                }
            } else {
                if (length == -1) {
                    Log.d(TAG, "No Decode : decode cancelled");
                } else if (length == 0) {
                    Log.d(TAG, "No Decode : decode timed out");
                }
            }

            // The listener fires whenever data is non-null, including for a cancelled or timed-out
            // decode; the listener passed in is preferred over the base class's dispatch.
            if (data != null) {
                final String source = new String(data);
                final ScannerBaseEventArgs event = new ScannerBaseEventArgs(data, source);

                if (mListener != null) {
                    mListener.onBarcodeEvent(event);
                } else {
                    listenerOnBarcodeEvent(event);
                }
            }

            // Ends the decode after any non-count event, so the next trigger starts a new decode
            // instead of stopping one.
            doStopDecode();
        }
    }

    private void doStopDecode(){
        // Skipping when no decode is in progress keeps this from calling the engine twice. Unlike
        // doDecode, the flag is cleared whatever the engine returns.
        if (mZebraScanner == null || !isDecoding)
            return;

        int ret = mZebraScanner.sdlApiStopDecode();
        isDecoding = false;

        Log.e(TAG, "sdlApiStopDecode ret = " + ret);
    }

    @Override
    public void onEvent(int event, final int val, final byte[] data, final ZebraScanner obj) {
        switch (event) {
            case 7: // Scan Reset Event
                Log.d(TAG, "Reset Event");
                break;
            case 6: // Motion Detect Event
                ++motionEvents;
                Log.d(TAG, "Motion Detect Event" + " (#" + motionEvents + ")");
                break;
            case 5: // Scan Mode Change Event
                ++modechgEvents;
                Log.d(TAG, "Scan Mode Changed Event" +" (#" + modechgEvents + ")");
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private static final class BarcodeHandler extends Handler {

        /**
         * A weak reference keeps queued or delayed messages from holding the scanner in memory
         * after it is no longer used.
         */
        private final WeakReference<ScannerSwell> mActivityRef;

        BarcodeHandler(final ScannerSwell activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            final ScannerSwell activity = mActivityRef.get();

            if (activity != null) {
                switch (msg.what) {
                    case HANDLER_MSG_WHAT_DECODE_COMPLETE:
                        final Bundle bundle = msg.getData();

                        String mBarcodeText = "Type: " + activity.mZebraUtils.getBarcodeTypeName(bundle.getInt("type")) + "\n";
                        mBarcodeText += "Length: " + bundle.getInt("length") + "\n";
                        mBarcodeText += "Decode Time: " + bundle.getInt("time") + "ms\n";

                        String barcode = bundle.getString("data");

                        // indexOf checks whether the barcode text occurs anywhere in the list
                        // string, so a part of an entry or an empty string also counts as found.
                        if("ME880S000741 ME880S000742 ME880S000743 ME880S000744 ME880S000745".indexOf(barcode) == -1){
                            activity.bNeedContinueTest = false;
                        }

                        // Re-arms decoding after a 50 ms delay only when decodeMode is 1 and the
                        // last barcode was in the list; the constructor sets decodeMode to 0.
                        if(activity.decodeMode == 1  && activity.bNeedContinueTest) {

                            Message message = activity.mHandler.obtainMessage();
                            message.what = HANDLER_MSG_WHAT_START_RECV_THREAD;
                            activity.mHandler.sendMessageDelayed(message, 50);
                        }
                        break;
                    case HANDLER_MSG_WHAT_START_RECV_THREAD:
                        activity.bNeedContinueTest = true;
                        activity.doDecode();
                        break;
                    case HANDLER_MSG_WHAT_STOP_DECODE:
                        activity.doStopDecode();
                        break;
                    case HANDLER_MSG_WHAT_GET_PROPS:
                        String modelName;
                        String serialNumber;
                        String imagerKit;

                        // Runs on the handler's thread after onResume's successful open.
                        modelName = activity.mZebraScanner.sdlApiGetStrProperty(1);
                        serialNumber = activity.mZebraScanner.sdlApiGetStrProperty(2);
                        imagerKit = activity.mZebraScanner.sdlApiGetStrProperty(6);
                        activity.mZebraScanner.sdlApiGetNumProperty(4);
                        activity.mZebraScanner.sdlApiGetNumProperty(5);

                        String mDeviceInfoText = "Model:" + modelName + "\n";
                        mDeviceInfoText += "Serial:" + serialNumber + "\n";
                        mDeviceInfoText += "ImgKit:" + imagerKit + "\n";
                        break;
                }
            }
        }
    }
}
