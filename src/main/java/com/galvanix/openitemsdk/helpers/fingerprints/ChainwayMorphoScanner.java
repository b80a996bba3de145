/*
 * Adapts a Morpho-based fingerprint module to IFingerprintScanner by registering itself as the
 * device's capture, template-verify and enroll callback target. Each public scan method sets the
 * mode flags and toMatch, then starts a device operation. The callbacks read those fields when the
 * device reports back, so a later call changes how a pending result is handled. Match mode
 * verifies stored templates one at a time by chaining from onComplete, and the device's user value
 * is the template's position in templates.keySet(). Results are posted to the main looper, and the
 * listener is held through a WeakReference.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galvanix.openitemsdk.utils.Crashlytics;
import com.rscja.deviceapi.FingerprintWithMorpho;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ChainwayMorphoScanner implements IFingerprintScanner,
        FingerprintWithMorpho.PtCaptureCallBack, FingerprintWithMorpho.TemplateVerifyCallBack, FingerprintWithMorpho.EnrollCallBack{

    public FingerprintWithMorpho mFingerprint;
    public boolean scannerInitialized;
    public static boolean apiInitialized;
    public HashMap<String, FingerprintTemplate> templates = new HashMap<String, FingerprintTemplate>();
    /**
     * Held weakly, so a listener referenced only here can be collected; the callbacks then skip
     * notification.
     */
    WeakReference<FingerprintScannerEventListener.FingerprintScannedListener> listener;
    /**
     * Mode flags written by the public scan methods and read by the callbacks; they stay null
     * until the first such call.
     */
    Boolean scanMatch;
    Boolean scanVerify;
    Boolean enroll;
    /**
     * Template for verify mode. When it is non-null, onComplete reports success as this template.
     */
    FingerprintTemplate toMatch;
    /**
     * Key under which a successfully enrolled template is stored.
     */
    String enrollId;

    public void initAPI(Activity activity) {

        try {

                    // Sets the shared static flag; the catch clears it and records a native
                    // library load failure.
                    apiInitialized = true;

        } catch (UnsatisfiedLinkError e) {
            Log.e("MainActivity", "Exception in loadLibrary: " + e);
            Crashlytics.getInstance().recordException(e);
            apiInitialized = false;
        }
    }

    public boolean initScanner(Activity activity) throws Exception {

        this.scannerInitialized = false;

            if (mFingerprint != null)
                    stopScanner();

            try{

                    mFingerprint = FingerprintWithMorpho.getInstance();
                    // set timeout
                    this.mFingerprint.setTimeOut(4000);

                    // call init method
                    if (this.mFingerprint.init()) {
                        this.scannerInitialized = true;
                        return true;
                    }

            }  catch (Exception ex){
                // Exceptions are swallowed, so callers get false.
                this.scannerInitialized = false;
            }

            return false;
        }

        /**
         * Frees the device and clears the flag; a null handle only clears the flag.
         */
        public synchronized void stopScanner() throws Exception {

            if (mFingerprint != null) {
                mFingerprint.free();
                mFingerprint = null;
            }

            this.scannerInitialized = false;
        }

        public boolean getAPIInitialized(){
            return this.apiInitialized;
        }

        public boolean getScannerInitialized(){

            return this.scannerInitialized;
        }

        public void setFingerEventListener(FingerprintScannerEventListener.FingerprintScannedListener listener){
            this.listener = new WeakReference<>(listener);
        }

        public void scanFingerprint(){

            // Plain capture: all flags are cleared, so the capture result arrives as
            // FINGER_SCANNED.
            scanMatch = scanVerify = enroll = false;
            toMatch = null;
            scan(false);
        }

        @Override
        public void addFingerprint(FingerprintTemplate template) throws Exception {
            // Stored under the original ID after normalization.
            template = Normalize(template);
            this.templates.put(template.getID(), template);
        }

        /**
         * Returns a new template with CLIPON_UNKNOWN relabeled as ISO_19794_2_CF_CS. ID, data,
         * finger type and any other template type are kept as they are.
         */
        private FingerprintTemplate Normalize(FingerprintTemplate template) {

            FingerTemplateType type = template.getFingerTemplateType();
            type = type == FingerTemplateType.CLIPON_UNKNOWN ?
                    FingerTemplateType.ISO_19794_2_CF_CS : type;
            return new FingerprintTemplate(template.getID(), template.getFingerData(),
                    template.getFingerType(), type);

        }

        public void removeFingerprint(String id){
            this.templates.remove(id);
        }

        public void clearFingerprints(){
            this.templates.clear();
        }

        public FingerprintTemplate getFingerprint(String id){
            if(this.templates.containsKey(id))
                    return this.templates.get(id);
                return null;
        }

        /**
         * Restarts the device (free, then init) and starts a capture. The result arrives in the
         * byte-array onComplete, where enroll mode stores it. With a null handle, nothing starts
         * and no callback follows.
         */
        public void enrollFingerprint(String enrollId, FingerTemplateType type) {

            scanVerify = scanMatch = false;
            enroll = true;
            toMatch = null;
            this.enrollId = enrollId;
            if (mFingerprint != null) {

                mFingerprint.free();
                mFingerprint.init();
                mFingerprint.setPtCaptureCallBack(this);
                mFingerprint.startPtCapturePKComp(false);
            }

        }

        /**
         * keys is not used; stored templates are verified in keySet order.
         */
        public void scanMatchFingerprint(int[] keys) throws Exception {
            scanMatch = true;
            scanVerify = enroll = false;
            toMatch = null;
            scan(true);
        }

        @Override
        public void scanAuthFingerprint(int[] keys, FingerprintTemplate toMatch) throws Exception {

            // Only Morpho_PkCompV2 is accepted, and any other type throws before the flags change.
            if(toMatch.getFingerTemplateType() != FingerTemplateType.Morpho_PkCompV2)
                throw new Exception("Unsupported Template, please use Morpho_PkCompV2");

            scanMatch = false;
            scanVerify = true;
            enroll = false;
            this.toMatch = toMatch;
            scan(true);
        }

        /**
         * matchServer with toMatch verifies that one template as user 0. matchServer alone starts
         * with the first stored template, and with an empty map no verification starts. Otherwise
         * a template is captured.
         */
        private void scan(boolean matchServer){
          if(matchServer && this.toMatch != null) {
              this.mFingerprint.setTemplateVerifyCallBack(this);
              this.mFingerprint.startTemplateVerify(this.toMatch.getFingerData(), 0);
          }else if(matchServer) {
            this.mFingerprint.setTemplateVerifyCallBack(this);
            // Starts the device verification with the first stored template; onComplete goes on to
            // the next one after each failed verification, so one runs at a time.
            if(!templates.isEmpty())
                this.mFingerprint.startTemplateVerify(templates.get(templates.keySet().toArray()[0]).getFingerData(), 0);
          }
          else {
            this.mFingerprint.setPtCaptureCallBack(this);
            this.mFingerprint.startPtCapturePKComp(false);
          }
        }

        @Override
        public void messageInfo(String string, int i) {

            try {
                if(this.listener != null && this.listener.get() != null)
                        this.listener.get().onFingerprintMessage(string);
            } catch(Exception e) {}
        }

        @Override
        public void onComplete(boolean result, int user) {

            // A failed match with templates left starts the next one and returns without
            // notifying. With 3 templates, a failure at user 0 starts user 1, and a failure at
            // user 2 falls through to INVALID_FINGER.
            if(!result && scanMatch && user + 1 < templates.size()) {
                this.mFingerprint.startTemplateVerify(templates.get(templates.keySet().toArray()[user + 1]).getFingerData(), user + 1);
                return;
            }
            FingerprintScannerEventListener.FingerprintScannedListener listener = this.listener != null ? this.listener.get() : null;
            if(listener != null) {
                if(result == true && toMatch != null)
                    new Handler(Looper.getMainLooper()).post(() -> {
                        listener.onFingerprintScanned(FingerEventType.FINGER_VALIDATED, toMatch);
                    });
                else if (result == true) {

                    if(enroll){
                        new Handler(Looper.getMainLooper()).post(() -> {
                            listener.onFingerprintScanned(FingerEventType.FINGER_ENROLLED, null);
                        });
                    }else {
                        // The user value is the template's position in templates.keySet(), as
                        // scan() and the next verification above pass it to startTemplateVerify.
                        Object uId = templates.keySet().toArray()[user];
                        new Handler(Looper.getMainLooper()).post(() -> {
                            listener.onFingerprintScanned(FingerEventType.FINGER_VALIDATED, templates.get(uId));

                        });
                    }
                } else
                    new Handler(Looper.getMainLooper()).post(() -> {
                        listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null);

                    });
            }

        }


        /**
         * Capture completion wraps the bytes as Morpho_PkCompV2. The listener gets the normalized
         * copy, which keeps that type, since only CLIPON_UNKNOWN is relabeled. Enroll mode stores
         * the template inside the posted runnable, so nothing is stored when no listener is
         * present.
         */
        @Override
        public void onComplete(boolean result, byte[] template,  int size) {

            try {
                if (result) {
                    FingerprintTemplate ft = new FingerprintTemplate(null, template, FingerType.UNKNOWN_FINGER, FingerTemplateType.Morpho_PkCompV2);
                    FingerprintTemplate ft1 = Normalize(ft);
                    FingerprintScannerEventListener.FingerprintScannedListener listener = this.listener != null ? this.listener.get() : null;
                    if(listener != null){
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if(enroll) {
                                listener.onFingerprintScanned(FingerEventType.FINGER_ENROLLED, ft1);
                                // The stored template keeps a null ID; enrollId is only the map
                                // key.
                                templates.put(enrollId, ft);
                            }
                            else
                                listener.onFingerprintScanned(FingerEventType.FINGER_SCANNED, ft1);
                        });
                    }

                } else {
                    // A failed capture is reported as NO_FINGER.
                    FingerprintScannerEventListener.FingerprintScannedListener listener = this.listener != null ? this.listener.get() : null;
                    if(listener != null) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                        });
                    }

                }
            }catch (Exception ex){
                        // Any exception is logged, recorded and reported as NO_FINGER.
                        Log.e("ChainwayMorphoScanner", "Exception in onComplete: " + ex);
                            Crashlytics.getInstance().recordException(ex);
                        FingerprintScannerEventListener.FingerprintScannedListener listener = this.listener != null ? this.listener.get() : null;
                        if(listener != null){
                            new Handler(Looper.getMainLooper()).post(() -> {
                                listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                            });
                        }

            }
        }
}
