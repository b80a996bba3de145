/*
 * Wraps a fingerprint device behind IFingerprintScanner, keeping one static device handle and a
 * static map of known templates keyed by ID. initScanner obtains and initialises the device, and
 * stopScanner frees it. Each scan or enroll call starts an AsyncTask that polls the sensor on a
 * background thread until it captures an image, then reads the captured template back through page
 * 0. The outcome reaches the listener through a Handler on the main looper. Matching and
 * verification compare template bytes in full with Arrays.equals, and because the handle and map
 * are static, every instance shares them.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.rscja.deviceapi.FingerprintWithTLK1NC;
import com.rscja.deviceapi.exception.ConfigurationException;

import java.util.Arrays;
import java.util.HashMap;

public class ChainwayTLK1NCScanner implements IFingerprintScanner
{

    /**
     * Shared with the nested tasks, which read it directly. Null means no device is held, and
     * ScanTask then obtains and initialises one itself.
     */
    public static FingerprintWithTLK1NC mFingerprint;
    /**
     * Templates keyed by getID(), so a second template with the same ID replaces the first. Each
     * new scanner replaces this shared map, dropping every stored entry.
     */
    public static HashMap<String, FingerprintTemplate> templates;
    public boolean scannerInitialized;
    public static boolean apiInitialized;
    /**
     * Must be set before any scan or enroll call: each task copies this reference when it is
     * constructed and calls it without a null check.
     */
    FingerprintScannerEventListener.FingerprintScannedListener listener;


    public ChainwayTLK1NCScanner()
    {
       templates = new HashMap<String, FingerprintTemplate>();
    }


    public void initAPI(Activity activity)
    {
        try
        {
            apiInitialized = true;
        }catch (UnsatisfiedLinkError e)
            {
                Log.e("ChainwayTLK1NCScanner", "Exception in loadLibrary: " + e);
                apiInitialized = false;
            }
    }


    /**
     * Frees any held device first, then gets the instance, waits 4 seconds and calls init().
     * Returns true only when init() succeeds. Any Exception from those steps yields false instead
     * of propagating, but one thrown by stopScanner does propagate because that call is outside
     * the try.
     */
    public boolean initScanner(Activity activity) throws Exception
    {
        scannerInitialized = false;
        if (mFingerprint != null)
        {
            stopScanner();
        }
        try {
           mFingerprint = FingerprintWithTLK1NC.getInstance();
            Thread.sleep(4000);
            if (mFingerprint != null) {
                if (mFingerprint.init()) {
                    scannerInitialized = true;
                }
            }
        } catch (Exception e) {
            scannerInitialized = false;
        }
        return scannerInitialized;
    }


    /**
     * Clears the handle after free() so the next initScanner or ScanTask obtains a fresh instance.
     * Does nothing when no device is held.
     */
    public void stopScanner() throws Exception
    {
        if (mFingerprint != null)
        {
            if (mFingerprint != null) {
                mFingerprint.free();
            }
            mFingerprint = null;
            scannerInitialized = false;
        }
    }

    public boolean getAPIInitialized()
    {
        return  apiInitialized;
    }
    public boolean getScannerInitialized() { return scannerInitialized;}

    public void setFingerEventListener(FingerprintScannerEventListener.FingerprintScannedListener listener)
    {
        this.listener = listener;
    }

    /**
     * Exceptions from getID or put, such as the NullPointerException a null template causes, are
     * logged and not rethrown.
     */
    public void addFingerprint(FingerprintTemplate fp)
    {
        try
        {
            templates.put(fp.getID(), fp);
        }catch (Exception ex)
        {
            Log.e("ChainwayTLK1NCScanner", "Failed to add fingerprint");
        }
    }

    public void removeFingerprint(String id)
    {
        templates.remove(id);
    }

    public void clearFingerprints()
    {
        templates.clear();
    }

    /**
     * Returns null both for an unknown ID and for an ID mapped to null.
     */
    public FingerprintTemplate getFingerprint(String id)
    {
        if (templates.containsKey(id))
        {
            return templates.get(id);
        }
        else {
            return null;
        }
    }

    public void scanFingerprint()
    {
        ScanTask task = new ScanTask(listener, false, false,null );
        task.execute();
    }

    /**
     * One-to-many: the next captured finger is compared with every template in the shared map.
     */
    public void scanMatchFingerprint(int[] fingerTypePositions)
    {
        ScanTask task = new ScanTask(listener, true,false, null);
        task.execute();
    }

    /**
     * One-to-one: the next captured finger is compared only with fingerToVerify, and the stored
     * map is not consulted.
     */
    public void scanAuthFingerprint(int[] fingerTypePositions, FingerprintTemplate fingerToVerify)
    {
        ScanTask task = new ScanTask(listener, false, true, fingerToVerify);
        task.execute();
    }


    /**
     * The type argument is kept by the task, but the template it produces always carries TLK1NC
     * and the given userId.
     */
    public void enrollFingerprint(String userId, FingerTemplateType type)
    {
        EnrollTask task = new EnrollTask(listener, type, userId);
        task.execute();
    }

    /**
     * scanVerify is checked first, so it wins if both flags are set. shouldRun stops the polling
     * loops: it turns false after a result is posted, or during lazy setup when init() fails.
     */
    static class ScanTask extends AsyncTask<Integer, Integer, String>
    {
        Boolean scanMatch;
        Boolean scanVerify;
        FingerprintTemplate toMatch;
        boolean shouldRun = true;
        FingerprintScannerEventListener.FingerprintScannedListener listener;
        String strMsg;

        public ScanTask(FingerprintScannerEventListener.FingerprintScannedListener l, boolean scanMatch, boolean scanVerify, FingerprintTemplate fingerToVerify)
        {
            this.listener = l;
            this.scanMatch = scanMatch;
            this.scanVerify = scanVerify;
            this.toMatch = fingerToVerify;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Integer... params) {
            // With no device held, one is obtained here, and the init() result decides whether the
            // polling loops run at all. A ConfigurationException ends the task as a
            // RuntimeException.
            if (mFingerprint == null) {
                try {
                    mFingerprint = FingerprintWithTLK1NC.getInstance();
                   shouldRun = mFingerprint.init();
                } catch (ConfigurationException e) {
                    throw new RuntimeException(e);
                }
            }

            if (mFingerprint != null) {
                if (scanVerify)
                {
                    // toMatch is dereferenced here, so verification needs a non-null template. A
                    // null or empty data array skips capture and falls through to "OK" with no
                    // callback.
                    byte[] fpData = toMatch.getFingerData();
                    if (fpData != null && fpData.length > 0)
                    {

                        // Busy-polls fingerGETImage until it returns a positive value, which the
                        // code treats as a captured image.
                        while (shouldRun) {
                            int finger = mFingerprint.fingerGETImage();
                            if (finger > 0) { break;}}
                        // Reached only when lazy init failed. It returns without reading a
                        // template or notifying the listener.
                        if (!shouldRun) {
                            return "OK";
                        }
                        // Page 0 is passed to both the store call and the upload call, and the
                        // bytes uploaded from it become the candidate. If the store fails, nothing
                        // is posted.
                        boolean isSuccess = mFingerprint.fingerStoreCharToFlashPage(0);
                        if (isSuccess) {
                            FingerprintTemplate fp = new FingerprintTemplate("", mFingerprint.fingerUPTemplateToFlashPage(0), FingerType.UNKNOWN_FINGER, FingerTemplateType.TLK1NC);
                            // Templates are compared in full
                            if (toMatch != null && Arrays.equals(fp.getFingerData(), toMatch.getFingerData()))
                            {
                                // Callbacks are posted to the main looper so listeners can update
                                // views. On success the caller's own toMatch object is returned.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    listener.onFingerprintScanned(FingerEventType.FINGER_VALIDATED, toMatch);
                                });

                            }
                            else
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null);
                                });
                        }
                        shouldRun = false;
                        return "OK";
                    }

                }
                else if (scanMatch)
                {
                    // The shared handle is rechecked on each pass, so nulling it via stopScanner
                    // ends the loop at the next check.
                    while (shouldRun && mFingerprint != null) {

                            int finger = mFingerprint.fingerGETImage();
                            if (finger > 0) {
                                // Device template state is cleared before the new capture is
                                // stored to page 0.
                                mFingerprint.fingerCLEARTemplate();
                                mFingerprint.fingerCLEARTemplateBuffer();
                                boolean isSuccess = mFingerprint.fingerStoreCharToFlashPage(0);
                                // On a failed store, shouldRun stays true and the loop keeps
                                // polling for another capture.
                                if (isSuccess) {
                                    int curr = 0;
                                    // Linear search in the map's iteration order, with curr
                                    // holding the matching entry's position. Example: if the
                                    // second value matches, i is 1 and the callback takes element
                                    // 1 of templates.values().toArray(). This relies on the map
                                    // being unchanged before the posted lambda runs.
                                    for (FingerprintTemplate fp : templates.values()) {
                                        // The candidate is uploaded again from page 0 for every
                                        // stored template, once per comparison.
                                        FingerprintTemplate newTplt = new FingerprintTemplate("0", mFingerprint.fingerUPTemplateToFlashPage(0), FingerType.UNKNOWN_FINGER, FingerTemplateType.TLK1NC);
                                        if (Arrays.equals(newTplt.getFingerData(), fp.getFingerData())) {
                                            int i = curr;
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                listener.onFingerprintScanned(FingerEventType.FINGER_VALIDATED, (FingerprintTemplate) templates.values().toArray()[i]);
                                            });
                                            shouldRun = false;
                                            break;
                                        }
                                        curr++;
                                    }
                                    // If shouldRun is still true, no stored template matched,
                                    // which includes the empty-map case. A single INVALID_FINGER
                                    // is posted and the loop ends.
                                    if (shouldRun) {
                                        new Handler(Looper.getMainLooper()).post(() -> {
                                            listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null);
                                        });
                                        shouldRun = false;
                                    }
                                }


                            }
                    }
                }
            } else {
                // Reached only when getInstance returned null.
                return "ERROR";
            }
            return "OK";
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

    }

    /**
     * Captures one finger and posts FINGER_ENROLLED. The device handle must already be non-null,
     * because unlike ScanTask this task has no lazy setup.
     */
    static class EnrollTask extends AsyncTask<Integer, Integer, String>
    {
        FingerTemplateType enrollType;
        boolean shouldRun = true;
        FingerprintScannerEventListener.FingerprintScannedListener listener;
        String strMsg;
        String userId;


        public EnrollTask(FingerprintScannerEventListener.FingerprintScannedListener l, FingerTemplateType type,    String userId)
        {
            this.listener = l;
            this.enrollType = type;
            this.userId = userId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Integer... params) {
            int finger = mFingerprint.fingerGETImage();
            // Only the raw image result goes to publishProgress, and onProgressUpdate just
            // delegates to super, so the listener gets no message from this.
            setMsg("Continue:", finger);
            while (shouldRun)
            {
                setMsg("Continue:", finger);
                // The loop ends after the first positive capture whether or not the store
                // succeeds. A failed store posts nothing.
                if (mFingerprint.fingerGETImage() > 0)
                {
                    boolean isSuccess = mFingerprint.fingerStoreCharToFlashPage(0);
                    if (isSuccess) {
                        FingerprintTemplate t = new FingerprintTemplate(userId, mFingerprint.fingerUPTemplateToFlashPage(0), FingerType.UNKNOWN_FINGER, FingerTemplateType.TLK1NC);
                        new Handler(Looper.getMainLooper()).post(() -> {
                            listener.onFingerprintScanned(FingerEventType.FINGER_ENROLLED, t);
                        });
                    }
                    shouldRun = false;
                    break;
                }
            }
            return "OK";
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        private void setMsg(String msg, int rc) {
            strMsg = msg;
            publishProgress(rc);
        }
    }
}
