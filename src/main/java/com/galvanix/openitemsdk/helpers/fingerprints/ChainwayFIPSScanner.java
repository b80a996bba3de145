/*
 * Adapts a FIPS-capable fingerprint module to IFingerprintScanner. It keeps an in-memory map of
 * templates keyed by ID and runs each capture on an AsyncTask. initScanner must succeed before any
 * scan or enroll call, because both tasks use mFingerprint directly in the background. A scan task
 * first loads either one template or every stored template into the device. It then polls
 * responseContinue until the device reports a final status, sending each status text to the
 * listener. Enrollment polls the same way and builds a template from the response bytes, and final
 * results reach the listener through posts to the main looper.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.rscja.deviceapi.FingerprintWithFIPS;
import com.rscja.utility.StringUtility;

import java.util.Arrays;
import java.util.HashMap;

public class ChainwayFIPSScanner implements IFingerprintScanner {

    /**
     * Device handle: null until initScanner gets it, and null again after stopScanner frees it.
     */
    public FingerprintWithFIPS mFingerprint;
    /**
     * Becomes true only when init() on the device returns true. initScanner clears it first, and
     * stopScanner clears it too.
     */
    public boolean scannerInitialized;
    /**
     * Templates keyed by FingerprintTemplate ID, so a duplicate ID replaces the earlier entry.
     * Match scans load values() in the map's iteration order, and the device's returned ID is
     * later used as a position in that same order.
     */
    public HashMap<String, FingerprintTemplate> templates = new HashMap<String, FingerprintTemplate>();
    /**
     * Static, so every instance shares it; only initAPI writes it.
     */
    public static boolean apiInitialized;
    /**
     * Each task copies this at construction, so setting a new listener does not affect a task that
     * is already running.
     */
    FingerprintScannerEventListener.FingerprintScannedListener listener;


    /**
     * Sets the shared flag to true; the catch records a native library load failure and clears the
     * flag.
     */
    public void initAPI(Activity activity) {

        try {

            apiInitialized = true;

        } catch (UnsatisfiedLinkError e) {
            Log.e("MainActivity", "Exception in loadLibrary: " + e);
            Crashlytics.getInstance().recordException(e);
            apiInitialized = false;
        }
    }

    @Override
    public boolean initScanner(Activity activity) throws Exception {
        Logger.d("ChainwayFIPSScanner", "Entering initScanner method.");
        // Cleared first so that every failing path below leaves it false.
        scannerInitialized = false;

        // Reinitializing frees the previous device handle before a new instance is requested.
        if (mFingerprint != null) {
            Logger.d("ChainwayFIPSScanner", "Fingerprint instance already exists. Stopping it...");
            stopScanner(); // Ensure we start from a clean state
        }

        try {
            // Attempt to get the instance
            mFingerprint = FingerprintWithFIPS.getInstance();

            if (mFingerprint != null) {
                Logger.d("ChainwayFIPSScanner", "Successfully created Fingerprint instance. Initializing...");
                // Pauses the calling thread for one second between getting the instance and
                // calling init().
                Thread.sleep(1000);

                // Now, try to initialize the instance
                if (mFingerprint.init()) {
                    Logger.d("ChainwayFIPSScanner", "Fingerprint instance initialized successfully.");
                    scannerInitialized = true;
                    return true;
                } else {
                    Logger.e("ChainwayFIPSScanner", "Fingerprint instance initialization returned false.");
                }
            } else {
                Logger.e("ChainwayFIPSScanner", "Failed to create Fingerprint instance.");
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, so callers get false rather than an exception
            // even though the method declares throws Exception.
            Logger.w("ChainwayFIPSScanner", "Error during Fingerprint initialization.", e);
            scannerInitialized = false;
        }

        return false;
    }

    @Override
    public void stopScanner() throws Exception {

            // A second call finds a null handle and only clears the flag.
            if (mFingerprint != null) {
                mFingerprint.free();
                mFingerprint = null;
            }

        scannerInitialized = false;
    }


    public boolean getAPIInitialized() {
        return apiInitialized;
    }

    public boolean getScannerInitialized() {
        return scannerInitialized;
    }

    public void setFingerEventListener(FingerprintScannerEventListener.FingerprintScannedListener listener){
        this.listener = listener;
    }

    /**
     * Plain scan: both mode flags are false, so doInBackground loads nothing and goes straight to
     * polling.
     */
    public void scanFingerprint() {
        new ScanTask(this.listener, false, false, null).execute();
    }

    @Override
    public void addFingerprint(FingerprintTemplate fingerprint) throws Exception {

        // Keyed by the template's own ID; an existing entry with that ID is overwritten.
        this.templates.put(fingerprint.getID(), fingerprint );

    }

    public void removeFingerprint(String id){
            this.templates.remove(id);
    }

    public void clearFingerprints(){
        this.templates.clear();
    }

    /**
     * Returns null for an unknown ID.
     */
    public FingerprintTemplate getFingerprint(String id){
        if(this.templates.containsKey(id))
            return this.templates.get(id);
        return null;
    }

    /**
     * keys is not used; match mode loads every stored template.
     */
    public void scanMatchFingerprint(int[] keys){

        new ScanTask(this.listener, true, false, null).execute();
    }

    /**
     * keys is not used; toMatch is the only template loaded for verification.
     */
    @Override
    public void scanAuthFingerprint(int[] keys, FingerprintTemplate toMatch) {

        new ScanTask(this.listener, false, true, toMatch).execute();
    }

    /**
     * The task labels its result Morpho_CFV whatever type is passed here.
     */
    public void enrollFingerprint(String userId, FingerTemplateType type) {
        new EnrollTask(this.listener, type, userId).execute();
    }

    /**
     * Background task for one verify, match or plain scan: load templates, poll the device until a
     * final status, then post the outcome to the listener.
     */
    class ScanTask extends AsyncTask<Integer, Integer, String> {
        String strMsg;
        FingerprintScannerEventListener.FingerprintScannedListener listener;
        Boolean scanMatch;
        Boolean scanVerify;
        FingerprintTemplate toMatch;


        public ScanTask(FingerprintScannerEventListener.FingerprintScannedListener listener, boolean scanMatch, boolean scanVerify, FingerprintTemplate toMatch) {
            this.listener = listener;
            this.scanMatch = scanMatch;
            this.scanVerify = scanVerify;
            this.toMatch = toMatch;
        }

        /**
         * Turns a device status code into display text. Codes 12 to 14 share "Put finger", and any
         * unlisted code, such as 40 or -1, becomes "Message codes：" followed by the number.
         */
        public String getStatusMsg(int status) {

            String str = "";
            switch (status) {
                case 0:
                    str = "Completed";
                    break;
                case 1:
                    str = "No finger detected";
                    break;
                case 2:
                    str = "Finger image is too light";
                    break;
                case 3:
                    str = "Finger is too dry";
                    break;
                case 4:
                    str = "Finger image is too dark";
                    break;
                case 5:
                    str = "Finger is too high";
                    break;
                case 6:
                    str = "Finger is too low";
                    break;
                case 7:
                    str = "Finger is too left";
                    break;
                case 8:
                    str = "Finger is too right";
                    break;
                case 9:
                    str = "Finger image is too small";
                    break;
                case 10:
                    str = "Finger image is too strange";
                    break;
                case 11:
                    str = "Finger has bad quality";
                    break;
                case 12:
                case 13:
                case 14:
                    str = "Put finger";
                    break;
                case 15:
                    str = "Remove finger";
                    break;
                case 16:
                    str = "Consolidation failed";
                    break;
                case 17:
                    str = "Consolidation succeed";
                    break;
                case 18:
                    str = "Clean the sensor";
                    break;
                case 19:
                    str = "Keep finger on the sensor";
                    break;
                case 20:
                    str = "Non specific GUI start (not used now)";
                    break;
                case 21:
                    str = "GUI start for verification";
                    break;
                case 22:
                    str = "GUI start for enrollment";
                    break;
                case 23:
                    str = "GUI start for finger detection";
                    break;
                case 24:
                    str = "GUI finished without specification of success of biometric operation";
                    break;
                case 25:
                    str = "GUI finished signaling success of biometric operation";
                    break;
                case 26:
                    str = "GUI finished signaling failure of biometric operation";
                    break;
                case 27:
                    str = "GUI start for sensor calibration";
                    break;
                case 28:
                    str = "Finger was swiped too fast";
                    break;
                case 29:
                    str = "Finger was too skewed during swipe";
                    break;
                case 30:
                    str = "Finger swipe was too short";
                    break;
                case 31:
                    str = "Touch sensor with finger";
                    break;
                case 32:
                    str = "Image processing started";
                    break;
                case 33:
                    str = "Finger swipe is in progress";
                    break;
                case 34:
                    str = "Backward movement detected";
                    break;
                case 35:
                    str = "Finger joint detected";
                    break;
                case 36:
                    str = "Center finger and press harder";
                    break;
                case 37:
                    str = "Image processing finished";
                    break;
                case 38:
                    str = "Put finger 4th time";
                    break;
                case 39:
                    str = "Put finger 5th time";
                    break;
                case 45:
                    str = "Finger doesn't match";
                    break;
                case 46:
                    str = "Signal progress of dynamic enrollment";
                    break;
                case 47:
                    str = "Scanned good image";
                    break;
                case 48:
                    str = "NO MATCH";
                    break;
                case 101:
                    str = "Processing, please keep finger on the sensor";
                    break;
                default:
                    str = "Message codes：" + status;
                    break;
            }
            return str;
        }


        @Override
        protected String doInBackground(Integer... values) {

            // Stays 0 for a plain scan, and for verify mode when the template holds no data.
            int status = 0;

            // Verify mode wins if both flags are set.
            if (scanVerify) {

                byte[] bs = toMatch.getFingerData();
                if (bs != null && bs.length > 0) {
                    // Round-trips the template bytes through a hex string to get the char array
                    // form that Verify takes.
                    char[] chars = StringUtility.hexString2Chars(StringUtility.bytes2HexString(bs));
                    status = mFingerprint.Verify(chars, chars.length);

                    strMsg = "message:" + getStatusMsg(status);
                }

            }
            else if (scanMatch) {
                //for each finger template found in list delete first for all and attempt to match.
                mFingerprint.deleteAllFingers();

                for (FingerprintTemplate t : templates.values()) {

                    char[] chars = StringUtility.hexString2Chars(StringUtility.bytes2HexString(t.getFingerData()));
                    // Each template is passed to Verify in map order, and every per-template
                    // status is appended to strMsg.
                    int result = mFingerprint.Verify(chars, chars.length);
                    strMsg += "message:" + getStatusMsg(result);

                }

                // verifyALL's status is appended last and becomes the status published before
                // polling.
                status = mFingerprint.verifyALL();
                strMsg += "message:" + getStatusMsg(status);

            }
            // This call runs on the background thread, unlike the final results, which are posted
            // to the main looper.
            this.listener.onFingerprintMessage(strMsg);
            publishProgress(status);

            // Each response starts with a 4-byte status. The loop ends on 0 (success), on 48 (no
            // match) or on any negative status, and every other value keeps polling.
            do {
                byte[] arr = mFingerprint.responseContinue();
                status = StringUtility.bytesToInt(Arrays.copyOfRange(arr, 0, 4));
                strMsg = "message:" + getStatusMsg(status);
                this.listener.onFingerprintMessage(strMsg);

                publishProgress(status);

                if (status == 0) {
                    // On success, bytes 8 to 11 hold the device's matched finger ID.
                    int id = StringUtility.bytesToInt(Arrays.copyOfRange(arr, 8, 12));

                    strMsg = "Fingerprint ID:" + id;

                    publishProgress(id);

                    if (listener != null) {
                        // In verify mode, success is reported as the toMatch template itself.
                        if (scanVerify) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                listener.onFingerprintScanned(FingerEventType.FINGER_VALIDATED, toMatch);
                            });
                        }
                        else {
                            // id indexes templates.values().toArray(), which is the iteration
                            // order used to load the templates above. For example, id 1 gives the
                            // second template loaded.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                listener.onFingerprintScanned(FingerEventType.FINGER_VALIDATED,
                                        (FingerprintTemplate) templates.values().toArray()[id]);
                            });
                        }

                    }

                    return "OK";

                } else if (status == 48) {
                    if (listener != null) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null);
                        });
                    }
                    return "NO";
                }

            } while (status >= 0);

            // Reached only when the device returns a negative status.
            strMsg = "Please try again：" + getStatusMsg(status);
            publishProgress(status);

            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null);
            });

            return "NO";
        }

        /**
         * The main-thread hooks only call super; all listener calls come from doInBackground.
         */
        @Override
        protected void onPostExecute(String stringBuilder) {
            super.onPostExecute(stringBuilder);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }

    }

    /**
     * Background enrollment: polls the device for a result and turns the returned bytes into a
     * template for userId. No command is sent before polling starts; it only reads responses with
     * responseContinue.
     */
    class EnrollTask extends AsyncTask<Integer, Integer, String> {
        String strMsg;
        FingerprintScannerEventListener.FingerprintScannedListener listener;
        FingerTemplateType enrollType;
        String userId;

        public EnrollTask(FingerprintScannerEventListener.FingerprintScannedListener listener, FingerTemplateType enrollType, String userId) {
            this.listener = listener;
            this.enrollType = enrollType;
            this.userId = userId;
        }


        @Override
        protected String doInBackground (Integer... values){

            // Publishes -1 as the starting progress value.
            setMsg("Continue:", -1);
            int status;
            do {
                byte[] arr = mFingerprint.responseContinue();
                status = StringUtility.bytesToInt(Arrays.copyOfRange(arr, 0, 4));
                setMsg("Continue:", status);

                // Status 0 ends enrollment; any other non-negative status keeps polling.
                if (status == 0) {

                    // The value at bytes 8 to 11 is read and discarded.
                    StringUtility.bytesToInt(Arrays.copyOfRange(arr, 8, 12));
                    // Bytes 12 to 15 give the length checked below.
                    int length = StringUtility.bytesToInt(Arrays.copyOfRange(arr, 12, 16));
                    // Copies from offset 12 to the end, so the array starts with the length field
                    // itself. For example, a 40-byte response gives a 28-byte template whose first
                    // 4 bytes are that length.
                    byte[] temp = Arrays.copyOfRange(arr, 8 + 4, arr.length);

                    // A length of 4 or less counts as empty and is reported as INVALID_FINGER; for
                    // example, length 4 gives 0.
                    if (length - 4 > 0) {
                        FingerprintTemplate ft = new FingerprintTemplate(this.userId, temp, FingerType.UNKNOWN_FINGER, FingerTemplateType.Morpho_CFV);
                        new Handler(Looper.getMainLooper()).post(() -> {
                            listener.onFingerprintScanned(FingerEventType.FINGER_ENROLLED, ft);
                        });
                    } else
                        new Handler(Looper.getMainLooper()).post(() -> {
                            listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null);
                        });

                    // Returns "OK" in both branches, including when INVALID_FINGER was posted.
                    return "OK";

                }

            } while (status >= 0);

            // Reached only when the device returns a negative status.
            setMsg("Please try again:", status);

            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null);
                });
            }

            return "Please try again";
        }

        @Override
        protected void onPostExecute (String stringBuilder){
            super.onPostExecute(stringBuilder);

        }

        @Override
        protected void onPreExecute () {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate (Integer...values){
            super.onProgressUpdate(values);
        }

        /**
         * Stores the message text and publishes the status. onProgressUpdate only calls super, so
         * the published value has no further effect in this class.
         */
        private void setMsg(String msg, int status) {
            strMsg = msg;
            publishProgress(status);
        }

    }
}
