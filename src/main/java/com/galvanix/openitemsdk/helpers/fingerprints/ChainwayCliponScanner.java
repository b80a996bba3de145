/*
 * Wraps the Fingerprint device API as an IFingerprintScanner: it opens and frees the reader, keeps
 * a map of known templates, and runs captures, enrolments and searches on AsyncTask background
 * threads. The scanner must be set up with initScanner before any scan, because every task works
 * through mFingerprint. Match scans first write every stored template into numbered device pages
 * through LoadFingers, then search those pages and map the hit back to the map entry at the same
 * position. Each outcome is posted to the main looper as a FingerEventType plus an optional
 * template, so the listener always runs on the UI thread.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.rscja.deviceapi.Fingerprint;

import java.util.HashMap;

public class ChainwayCliponScanner implements IFingerprintScanner {

    /**
     * Static, so one initAPI call marks the API ready for every instance; initAPI needs no
     * Activity and never fails.
     */
    public static boolean apiInitialized = false;
    public boolean scannerInitialized = false;
    /**
     * Null until initScanner succeeds and again after stopScanner; the tasks and LoadFingers
     * dereference it without a check.
     */
    public Fingerprint mFingerprint;
    /**
     * Keyed by template ID, capped at 255 entries by addFingerprint. The HashMap's iteration order
     * sets which device page each template gets, so match results depend on the map not changing
     * between loading and searching.
     */
    public HashMap<String, FingerprintTemplate> templates = new HashMap<>();

    /**
     * Captured by each task when it is created, so setting a new listener does not redirect a scan
     * already running.
     */
    private FingerprintScannerEventListener.FingerprintScannedListener listener = null;

    @Override
    public void initAPI(Activity act) {
        apiInitialized = true;
    }

    @Override
    public boolean initScanner(Activity act) throws Exception {
        // Cleared first so a failed or throwing init leaves the flag false, even if an earlier
        // init had set it.
        scannerInitialized = false;

        // Any previous instance is freed before a new one is taken, so calling initScanner twice
        // does not leave the old handle open.
        if (mFingerprint != null) {
            stopScanner();
        }

        try {
            mFingerprint = Fingerprint.getInstance();
            if (mFingerprint != null) {
                if (mFingerprint.init()) {
                    scannerInitialized = true;
                    return true;
                }
            }
        } catch (Exception ignore) {
            // Exceptions from getInstance or init are swallowed, and the caller only sees false.
            scannerInitialized = false;
        }

        return false;
    }

    @Override
    public void stopScanner() throws Exception {
        if (mFingerprint != null) {
            mFingerprint.free();
            mFingerprint = null;
        }
        // Reset even when there was no instance, so getScannerInitialized is false after any stop.
        scannerInitialized = false;
    }

    @Override
    public boolean getAPIInitialized() {
        return apiInitialized;
    }

    @Override
    public boolean getScannerInitialized() {
        return scannerInitialized;
    }

    @Override
    public void setFingerEventListener(FingerprintScannerEventListener.FingerprintScannedListener list) {
        listener = list;
    }

    @Override
    public void scanFingerprint() {
        // Plain capture with no search: the task posts FINGER_SCANNED with the new template, or
        // NO_FINGER or INVALID_FINGER.
        new ScanTask(listener, false, false, null).execute();
    }

    @Override
    public void addFingerprint(FingerprintTemplate template) throws Exception {
        // Only CLIPON_UNKNOWN templates are accepted, which is also the type every template built
        // in this class carries.
        if (template.getFingerTemplateType() == FingerTemplateType.CLIPON_UNKNOWN) {
            // The size is checked before the put, so at 255 entries even a template whose ID is
            // already present throws instead of replacing. Below the cap, a duplicate ID replaces
            // the old template and the size stays the same.
            if (templates.size() < 255) {
                templates.put(template.getID(), template);
            } else {
                throw new Exception("Only 255 Hardware FP's Supported");
            }
        } else {
            throw new Exception("Unsupported Template, please use CliponWithMorpho");
        }
    }

    @Override
    public void removeFingerprint(String id) {//Warning!! May have impact on fingerprint search order!
        templates.remove(id);
    }

    @Override
    public void clearFingerprints() {
        templates.clear();
    }

    @Override
    public FingerprintTemplate getFingerprint(String id) {
        // Returns null for an ID that was never added or was removed.
        if (templates.containsKey(id)) {
            return templates.get(id);
        } else {
            return null;
        }
    }

    /**
     * Rebuilds the device library from the map and returns the key order that was used;
     * scanMatchFingerprint ignores the returned array.
     */
    private String[] LoadFingers() {
        // Empties the device library first, so only the map's current templates are stored on it.
        mFingerprint.empty();

        // Page numbers start at 1, the same lower bound that the match search in ScanTask uses.
        short pages = 1;
        String[] fpids = templates.keySet().toArray(new String[templates.keySet().size()]);
        for (String id : fpids) {
            FingerprintTemplate template = templates.get(id);

            // The template bytes go to the device as a hex string in buffer B1, and are stored at
            // the current page only if the download succeeded.
            if (mFingerprint.downChar(Fingerprint.BufferEnum.B1, BinUtils.byteArrayToHexString(template.getFingerData())) == true) {
                mFingerprint.storChar(Fingerprint.BufferEnum.B1, pages);
            }

            // The page advances even when a download fails, so page N always belongs to the Nth
            // key. For keys [a, b, c] with b failing, a sits at page 1, c at page 3, and page 2
            // stays empty.
            pages += (short) 1;
        }
        return fpids;
    }

    @Override
    public void enrollFingerprint(String userId, FingerTemplateType type) {
        // Empties the device library before enrolling, so any later match scan depends on
        // LoadFingers writing the pages again.
        mFingerprint.empty();

        new EnrollTask(listener, type, userId).execute();
    }

    @Override
    public void scanMatchFingerprint(int[] fingerTypes) throws Exception {
        // Must run before the search task, because the search reads the pages that LoadFingers
        // writes.
        LoadFingers();
        new ScanTask(listener, true, false, null).execute();
    }

    @Override
    public void scanAuthFingerprint(int[] fingerTypes, FingerprintTemplate toMatch) throws Exception {
        // Any other template type is refused before a capture starts. Verification compares
        // against this one template only and does not use the map.
        if (toMatch.getFingerTemplateType() == FingerTemplateType.CLIPON_UNKNOWN) {
            new ScanTask(listener, false, true, toMatch).execute();
        } else {
            throw new Exception("Unsupported Template, please use CliponWithMorpho");
        }
    }

    /**
     * A single scan reads two images into buffers B1 and B2, merges them with regModel, and
     * uploads the merged template from B1. scanVerify takes precedence over scanMatch, and with
     * neither flag set the raw template is reported. A failure at any device step posts NO_FINGER
     * and returns "Fail".
     */
    class ScanTask extends AsyncTask<Integer, Integer, String> {
        Boolean scanMatch = false;
        Boolean scanVerify = false;
        FingerprintScannerEventListener.FingerprintScannedListener listener = null;
        FingerprintTemplate toMatch = null;

        int searchScore = -1;
        int searchPageID = -1;

        public ScanTask(FingerprintScannerEventListener.FingerprintScannedListener listener, boolean scanMatch, boolean scanVerify, FingerprintTemplate toMatch) {
            this.listener = listener;
            this.scanMatch = scanMatch;
            this.scanVerify = scanVerify;
            this.toMatch = toMatch;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Integer... integers) {
            if (mFingerprint.getImage()) {
                if (mFingerprint.genChar(Fingerprint.BufferEnum.B1)) {
                    if (mFingerprint.getImage()) {
                        if (mFingerprint.genChar(Fingerprint.BufferEnum.B2)) {
                            if (mFingerprint.regModel()) {
                                // The merged model is read back from B1 as a hex string and
                                // decoded to bytes; a null string leaves template_b null.
                                String template = mFingerprint.upChar(Fingerprint.BufferEnum.B1);
                                byte[] template_b = null;
                                if (template != null) {
                                    template_b = BinUtils.hexStringToByteArray(template);
                                }

                                // A template whose first two bytes sum to zero is treated as
                                // holding no data and falls through to the INVALID_FINGER or
                                // NO_FINGER branch.
                                if (template_b != null && template_b.length > 0 && template_b[0] + template_b[1] != 0) {//if we match data
                                    FingerprintTemplate result = new FingerprintTemplate(null, template_b, FingerType.UNKNOWN_FINGER, FingerTemplateType.CLIPON_UNKNOWN);
                                    if (listener != null) {
                                        if (scanVerify) {
                                            // Verification rewrites the device library to hold
                                            // only toMatch at page 1. That erases any pages
                                            // LoadFingers wrote, so a later match scan has to
                                            // reload them.
                                            mFingerprint.empty();
                                            if (mFingerprint.downChar(Fingerprint.BufferEnum.B1, BinUtils.byteArrayToHexString(toMatch.getFingerData())) == true) {
                                                mFingerprint.storChar(Fingerprint.BufferEnum.B1, 1);
                                            }
                                            // The new scan goes back into B1 after storChar has
                                            // copied toMatch out, so it becomes the probe for the
                                            // search.
                                            mFingerprint.downChar(Fingerprint.BufferEnum.B1, BinUtils.byteArrayToHexString(result.getFingerData()));

                                            int attempt = 0;
                                            int[] results;

                                            // A null result is retried up to three attempts in
                                            // total. If all three are null, neither branch below
                                            // runs and no event is posted.
                                            do {
                                                attempt += 1;
                                                results = mFingerprint.search(Fingerprint.BufferEnum.B1, 1, 1);
                                            } while (results == null && attempt < 3);

                                            // A result of 1 at index 0 is taken as a hit, and the
                                            // event carries the stored toMatch rather than the new
                                            // scan. A result of 0 reports the new scan as
                                            // INVALID_FINGER.
                                            if (results != null && results[0] == 1) {//has to match if its not a match type, so it has prev been enrolled
                                                new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.FINGER_VALIDATED, toMatch));
                                            } else {
                                                if (results != null && results[0] == 0) {
                                                    new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, result));
                                                }
                                            }
                                        } else if (scanMatch) {
                                            mFingerprint.downChar(Fingerprint.BufferEnum.B1, BinUtils.byteArrayToHexString(result.getFingerData()));

                                            int attempt = 0;
                                            int[] results;

                                            do {
                                                attempt += 1;
                                                // Searches pages 1 to 255, the same range that the
                                                // 255-template cap in addFingerprint and the page
                                                // numbering in LoadFingers cover.
                                                results = mFingerprint.search(Fingerprint.BufferEnum.B1, 1, 255);
                                            } while (results == null && attempt < 3);

                                            if (results != null && results[0] == 1) {
                                                // The device returns a 1-based page, which becomes a
                                                // 0-based key position. For example, page 3 gives
                                                // index 2, the third key in the map's iteration
                                                // order, which is the order LoadFingers used to
                                                // assign pages.
                                                final int index = results[1] - 1;

                                                // The key is looked up when the posted runnable
                                                // runs, so the map must not change between
                                                // LoadFingers and this callback.
                                                new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.FINGER_MATCHED, templates.get(templates.keySet().toArray()[index])));
                                            } else {
                                                if (results != null && results[0] == 0) {
                                                    new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, result));
                                                }
                                            }
                                        } else {
                                            // With neither flag set, the template is reported as
                                            // captured without any search; its ID is null.
                                            new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.FINGER_SCANNED, result));
                                        }
                                    }
                                } else {//if we not match data
                                    // A non-empty template that failed the byte check counts as
                                    // INVALID_FINGER, while a null or empty template counts as
                                    // NO_FINGER.
                                    if (listener != null) {
                                        if (template_b != null && template_b.length > 0) {
                                            new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null));
                                        } else {
                                            new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.NO_FINGER, null));
                                        }
                                    }
                                }
                            } else {
                                new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.NO_FINGER, null));
                                return "Fail";
                            }
                        } else {
                            new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.NO_FINGER, null));
                            return "Fail";
                        }
                    } else {
                        new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.NO_FINGER, null));
                        return "Fail";
                    }
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.NO_FINGER, null));
                    return "Fail";
                }
            } else {
                new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.NO_FINGER, null));
                return "Fail";
            }

            return "OK";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Runs the device's automatic enrolment, loads the enrolled model into B1, uploads it, and
     * adds it to the map under userId. enrollType is stored, but the template is always built as
     * CLIPON_UNKNOWN, so addFingerprint accepts it.
     */
    class EnrollTask extends AsyncTask<Integer, Integer, String> {
        FingerprintScannerEventListener.FingerprintScannedListener listener = null;
        FingerTemplateType enrollType = FingerTemplateType.CLIPON_UNKNOWN;
        String userId = null;

        public EnrollTask(FingerprintScannerEventListener.FingerprintScannedListener listener, FingerTemplateType enrollType, String userId) {
            this.listener = listener;
            this.enrollType = enrollType;
            this.userId = userId;
        }

        @Override
        protected String doInBackground(Integer... integers) {
            // A return of -1 is treated as failure and reported as NO_FINGER.
            if (mFingerprint.autoEnroll(3, 10) != -1) {
                // The second argument to loadChar is the same 10 that was passed to autoEnroll.
                if (mFingerprint.loadChar(Fingerprint.BufferEnum.B1, 10)) {
                    String template = mFingerprint.upChar(Fingerprint.BufferEnum.B1);
                    byte[] template_b = null;
                    if (template != null) {
                        template_b = BinUtils.hexStringToByteArray(template);
                    }

                    // The same byte check as in ScanTask, with the first two bytes summing to zero
                    // counted as empty. Here a failed check is reported as NO_FINGER rather than
                    // INVALID_FINGER.
                    if (template_b != null && template_b.length > 0 && template_b[0] + template_b[1] != 0) {
                        FingerprintTemplate result = new FingerprintTemplate(userId, template_b, FingerType.UNKNOWN_FINGER, FingerTemplateType.CLIPON_UNKNOWN);

                        try {
                            // If the map is full, addFingerprint throws; the exception is only
                            // recorded, and FINGER_ENROLLED is still posted for a template that
                            // was not stored.
                            addFingerprint(result);
                        } catch (Exception ignore) {
                            Crashlytics.getInstance().recordException(ignore);
                        }

                        new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.FINGER_ENROLLED, result));
                    } else {
                        new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.NO_FINGER, null));
                        return "Fail";
                    }
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.NO_FINGER, null));
                    return "Fail";
                }
            } else {
                new Handler(Looper.getMainLooper()).post(() -> listener.onFingerprintScanned(FingerEventType.NO_FINGER, null));
                return "Fail";
            }
            return "OK";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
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
}
