/*
 * Drives a clip-on fingerprint reader through the device Fingerprint API and turns each captured
 * image into a Morpho_CFV template with the morphoKit coder, so that capture, matching and
 * enrollment all compare templates in the same format. initScanner must succeed before any scan or
 * enroll call, because the background tasks use mFingerprint directly; stopScanner frees it again.
 * Stored templates are converted to Morpho_CFV when added and kept in an ID-keyed map that
 * scanMatchFingerprint searches. Every scan or enroll runs as an AsyncTask that captures images,
 * writes them as BMP files, reads them back, deletes them and posts each outcome to the listener
 * on the main looper. lastScannedTemplate is shared between the outer class and the tasks and is
 * cleared before most operations.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.rscja.deviceapi.Fingerprint;

import java.io.File;
import java.util.HashMap;

import morpho.morphoKit.api.Authenticator;
import morpho.morphoKit.api.Blob;
import morpho.morphoKit.api.Coder;
import morpho.morphoKit.api.ColorSpace;
import morpho.morphoKit.api.Converter;
import morpho.morphoKit.api.ImageConverter;
import morpho.morphoKit.api.ImageData;
import morpho.morphoKit.api.TemplateFormat;

/**
 * Holds one reader handle, the registered templates and the listener; every capture outcome
 * reaches callers only through FingerprintScannedListener events, never through return values.
 */
public class ChainwayCliponWithMorphoScanner implements IFingerprintScanner {

    /**
     * Static, so it is shared by every instance in the process; only initAPI writes it.
     */
    public static boolean apiInitialized = false;
    /**
     * True only after Fingerprint.init() has succeeded; initScanner clears it at its start and
     * stopScanner clears it as well.
     */
    public boolean scannerInitialized = false;
    /**
     * Null until initScanner succeeds and again after stopScanner; the tasks and enrollFingerprint
     * call it directly, so a scanner must be initialized first.
     */
    public Fingerprint mFingerprint;
    /**
     * Keyed by template ID; every stored value has gone through Normalize, so all entries are
     * Morpho_CFV and can be compared with freshly scanned templates.
     */
    public HashMap<String, FingerprintTemplate> templates = new HashMap<>();
    /**
     * Written on the task's background thread and read inside runnables on the main thread; it
     * holds the most recent accepted template or null.
     */
    private FingerprintTemplate lastScannedTemplate;
    /**
     * Each task copies this reference when it is created, so a later setFingerEventListener call
     * does not affect a task that is already running.
     */
    private FingerprintScannerEventListener.FingerprintScannedListener listener;
    private Activity lastActivity;
    public boolean nfiq2_available;

    /**
     * Sets the shared flag; if an UnsatisfiedLinkError reaches the catch, the error is logged,
     * reported to Crashlytics and the flag is reset so getAPIInitialized returns false.
     */
    @Override
    public void initAPI(Activity mActivity) {

        try {
            apiInitialized = true;
        }
      catch (java.lang.UnsatisfiedLinkError e1) {
            Log.e("MainActivity", "Exception in loadLibrary: " + e1);
            Crashlytics.getInstance().recordException(e1);
            apiInitialized = false;

        }

    }

    /**
     * Returns true only when a reader instance was obtained and init() succeeded; every other
     * path, including an exception, returns false with scannerInitialized left false.
     */
    @Override
    public boolean initScanner(Activity mActivity) throws Exception {
        lastActivity = mActivity;

        // Cleared first so a failed attempt never leaves the flag set from an earlier success.
        scannerInitialized = false;

        // Releases any earlier handle before a new one is obtained, so calling initScanner twice
        // does not leave the first handle unfreed.
        if (mFingerprint != null)
            stopScanner();

        try {
            mFingerprint = Fingerprint.getInstance();

            // The null check comes first, so init() is never called on a missing instance.
            if (mFingerprint == null || !mFingerprint.init()) {
                return false;

            }
            else
                scannerInitialized = true;

            return true;

        } catch (Exception ex) {
            // The exception is swallowed and reported as a false result instead of being rethrown,
            // even though the method declares throws Exception.
            scannerInitialized = false;
            return false;
        }

    }

    /**
     * Frees the native handle and nulls it, so a second call does nothing; after this a scan needs
     * a fresh initScanner.
     */
    @Override
    public void stopScanner() throws Exception {
        if (mFingerprint != null) {
            mFingerprint.free();
            mFingerprint = null;
        }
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

    /**
     * Affects only tasks started after this call, since each task keeps its own copy of the
     * listener.
     */
    @Override
    public void setFingerEventListener(FingerprintScannerEventListener.FingerprintScannedListener listener) {
        this.listener = listener;

    }

    /**
     * Plain capture mode: with both flags false, a good image ends in FINGER_SCANNED carrying the
     * new template, with no comparison.
     */
    @Override
    public void scanFingerprint() {
        ScanTask task = new ScanTask(listener,false,false,null);
        task.execute();
    }

    /**
     * Converts first and then stores under the template's ID, so adding a second template with the
     * same ID replaces the first one.
     */
    @Override
    public void addFingerprint(FingerprintTemplate fingerprintTemplate) throws Exception {
        FingerprintTemplate normalizedTemplate = Normalize(fingerprintTemplate);

        templates.put(normalizedTemplate.getID(),normalizedTemplate);
    }

    /**
     * Returns a Morpho_CFV version of the template. Morpho_CFV input is returned as the same
     * object; any other type is converted with the morphoKit Converter into a new template that
     * keeps the original ID and finger type.
     */
    private FingerprintTemplate Normalize(FingerprintTemplate fingerprintTemplate) {
        FingerTemplateType type = fingerprintTemplate.getFingerTemplateType();

        // An unknown clip-on type is read as an ISO 19794-2 compact-card template before
        // conversion.
        if (type == FingerTemplateType.CLIPON_UNKNOWN)
            type = FingerTemplateType.ISO_19794_2_CF_CS;

        if (type == FingerTemplateType.Morpho_CFV)
            return fingerprintTemplate;

        // The FingerTemplateType is mapped to a TemplateFormat through its numeric swig value, so
        // the two enums must share those values for the conversion to read the right input format.
        TemplateFormat importingFormat = TemplateFormat.swigToEnum(type.swigValue());

        Converter converter = new Converter();
        Blob fpIn = new Blob(fingerprintTemplate.getFingerData());
        Blob fpConverted = new Blob();

        // The finger type's swig value is passed as a short alongside the source and target
        // formats; the converted bytes are written into fpConverted.
        converter.convert(fpIn,importingFormat,(short)fingerprintTemplate.getFingerType().swigValue(),fpConverted,TemplateFormat.Morpho_CFV);

        return new FingerprintTemplate(fingerprintTemplate.getID(),fpConverted.getData(), fingerprintTemplate.getFingerType(),FingerTemplateType.Morpho_CFV);

    }

    @Override
    public void removeFingerprint(String templateID) {
        templates.remove(templateID);
    }

    @Override
    public void clearFingerprints() {
        templates.clear();
    }

    /**
     * Returns null when no template is stored under the given ID.
     */
    @Override
    public FingerprintTemplate getFingerprint(String templateID) {
        if (templates.containsKey(templateID))
            return templates.get(templateID);
        else
            return null;
    }

    /**
     * Starts identification mode and returns at once; the live template is compared with every
     * stored template in the background and the outcome arrives through the listener.
     */
    @Override
    public void scanMatchFingerprint(int[] score) throws Exception {

        lastScannedTemplate = null;
        ScanTask task = new ScanTask(listener,true,false,null);
        task.execute();

        }


    /**
     * The reference template is converted on the calling thread before the task starts, so the
     * task only ever compares two Morpho_CFV templates.
     */
    @Override
    public void scanAuthFingerprint(int[] score, FingerprintTemplate toMatch) throws Exception {
        lastScannedTemplate = null;
        FingerprintTemplate normalizedTemplate = Normalize(toMatch);

        ScanTask task = new ScanTask(listener,false,true, normalizedTemplate);
        task.execute();
    }

    /**
     * One capture pass followed by one of three outcomes: verification against toMatch when
     * scanVerify is set, which is checked before scanMatch, identification against the map when
     * scanMatch is set, otherwise plain capture.
     */
    class ScanTask extends AsyncTask<Integer, Integer, String> {
        FingerprintScannerEventListener.FingerprintScannedListener listener;
        Boolean scanMatch;

        Boolean scanVerify;

        FingerprintTemplate toMatch;

        int searchPageID = -1;
        int searchScore = -1;

        public ScanTask(FingerprintScannerEventListener.FingerprintScannedListener listener, boolean scanfMatch, boolean scanVerify, FingerprintTemplate toMatch) {
            this.listener = listener;
            this.scanMatch = scanfMatch;
            this.scanVerify = scanVerify;
            this.toMatch = toMatch;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Captures one image, extracts a template from it and reports through the listener; every
         * early failure posts NO_FINGER and returns "Fail".
         */
        @Override
        protected String doInBackground(Integer... params) {

            // The reader sequence is getImage, genChar into buffer B1, then getImage again; a
            // false result from any step aborts the scan.
            if (!mFingerprint.getImage()) {

                // Listener callbacks are posted to the main looper so they run on the UI thread
                // rather than on this background thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }
            if (!mFingerprint.genChar(Fingerprint.BufferEnum.B1)) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }

            if (!mFingerprint.getImage()) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Tells the UI that the image has been captured and that template extraction
                    // is starting.
                    listener.onFingerprintScanned(FingerEventType.FINGER_PROCESSING, lastScannedTemplate);
                }
            });


            // The BMP is written into a folder named after the client under the external storage
            // directory.
            String path = "/" + OpenItemData.getInstance().getClientName();

            String bitmap1 = Environment.getExternalStorageDirectory() + path + "/finger.bmp";
            // upImage writes the captured image to the given file; a return of -1 is treated as a
            // failed capture.
            int ret = mFingerprint.upImage(1, bitmap1);
            if (ret == -1) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }

            // The image is read into memory and the file removed at once, so the bitmap does not
            // remain on storage after this point.
            Blob bit1 = new Blob(BinUtils.readFile(bitmap1));
            new File(bitmap1).delete();

            Blob template = new Blob();


            ImageConverter converter  = new ImageConverter();

            converter.GetImageInfo(bit1);

            ImageData imageData = new ImageData();


            // Converts the BMP into raw 8-bit grayscale (Y8) pixels with width and height, which
            // is the form the coder's enroll call takes.
            converter.ConvertToRAW(bit1, ColorSpace.Y8,imageData);

            Coder coder = new Coder();
            // Morpho_CFV output matches the format that Normalize gives every stored template, so
            // the two can be passed to the Authenticator together.
            coder.setTemplateFormat(TemplateFormat.Morpho_CFV);

            // A one-element array serves as an output parameter for the coder's quality value.
            int[] quality = new int[]{0};

            int resultEnroll = coder.enroll(imageData.getBuffer().getData(),  imageData.getWidth(), imageData.getHeight(), (short)1, template, quality);


            // A result of -1 from enroll means no template could be built from the image.
            if (resultEnroll == -1) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }


            // A template is accepted only when it has bytes and a positive quality; otherwise the
            // else branch reports NO_FINGER for an empty template and INVALID_FINGER for one with
            // zero quality.
            if (template.getData().length > 0 && quality[0] > 0) {

                // The ID is null because a live scan is not tied to a stored record, and the
                // finger is unknown.
                lastScannedTemplate = new FingerprintTemplate(null, template.getData(), FingerType.UNKNOWN_FINGER,FingerTemplateType.Morpho_CFV);

                // With no listener, the template is still kept in lastScannedTemplate but no
                // result event is posted.
                if (listener != null) {
                    if (scanVerify)
                    {
                        Authenticator authent = new Authenticator();
                        int[] score = new int[1];

                        Blob param1 = new Blob(lastScannedTemplate.getFingerData());
                        Blob param2 = new Blob(toMatch.getFingerData());

                        // authenticate fills score[0]. At or above the threshold the event carries
                        // toMatch; from 1 to 2499 it is INVALID_FINGER with the scanned template,
                        // e.g. a score of 1800; at 0 or below it is NO_FINGER.
                        authent.authenticate(param1, param2, score);
                        // a score of 2500 or more counts as a match
                        if (score[0] >= 2500)
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFingerprintScanned(FingerEventType.FINGER_VALIDATED, toMatch);
                                }
                            });
                        else if (score[0] > 0)
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, lastScannedTemplate);
                                }
                            });
                        else
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFingerprintScanned(FingerEventType.NO_FINGER, lastScannedTemplate);
                                }
                            });
                    }

                    else if (scanMatch)
                    {
                        Authenticator authent = new Authenticator();

                        // noMatchFound stays true only if every score is 0 or less, or the map is
                        // empty; matchFound becomes true on the first score of 2500 or more.
                        Boolean noMatchFound = true;
                        Boolean matchFound = false;
                        // HashMap iteration order is not defined, so when several templates pass
                        // the threshold, which one is reported depends on map order; the loop
                        // stops at the first hit.
                        for (String key : templates.keySet() )
                        {
                            FingerprintTemplate candidate = templates.get(key);

                            Blob param2 = new Blob(candidate.getFingerData());
                            int[] score = new int[1];

                            // The live template is wrapped in a fresh Blob for each comparison.
                            Blob param1 = new Blob(lastScannedTemplate.getFingerData());

                            authent.authenticate(param1, param2, score);
                            if (score[0] >= 2500)
                            {
                                noMatchFound = false;
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The event carries the stored candidate, so the listener
                                        // gets the matched record's ID instead of the unnamed
                                        // scan.
                                        listener.onFingerprintScanned(FingerEventType.FINGER_VALIDATED, candidate);
                                    }
                                });
                                matchFound = true;
                                break;


                            }
                            else if (score[0] > 0)
                            {
                                noMatchFound = false;

                            }

                        }

                        // Example: scores of 0 and 1200 give noMatchFound false and matchFound
                        // false, so INVALID_FINGER is posted; an empty map gives NO_FINGER; a
                        // match has already been posted inside the loop.
                        if (noMatchFound)
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                                }
                            });
                        else if (!matchFound)
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null);
                                }
                            });



                    }
                    else

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFingerprintScanned(FingerEventType.FINGER_SCANNED, lastScannedTemplate);
                            }
                        });
                }

            } else {
                // A rejected template is cleared so it cannot be mistaken for a valid result
                // later.
                lastScannedTemplate = null;

                if (listener != null) {
                    // The null check runs before the length check, so a missing data array reports
                    // NO_FINGER instead of throwing.
                    if (template.getData() == null || template.getData().length <= 0 )
                    {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                            }
                        });
                    }
                    else
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                             @Override
                            public void run() {
                                 listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null);
                            }
                        });

                }

            }


            // "OK" means the capture pipeline finished, even when the outcome was no match; the
            // listener event carries the real result.
            return "OK";
        }


        /**
         * The result string is not acted on; callers learn the outcome only through the listener.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Clears the previous template and calls empty() on the reader before starting, so
     * mFingerprint must already be set by initScanner; fingerDescription becomes the new
     * template's ID.
     */
    @Override
    public void enrollFingerprint(String fingerDescription, FingerTemplateType type) {
        lastScannedTemplate = null;
        mFingerprint.empty();
                EnrollTask task = new EnrollTask(listener,type, fingerDescription);
                task.execute();

            }


    /**
     * Captures three images of the same finger, each with the same getImage, genChar, getImage
     * sequence, and merges them into one Morpho_CFV template.
     */
    class EnrollTask extends AsyncTask<Integer, Integer, String> {
        FingerprintScannerEventListener.FingerprintScannedListener listener;
        /**
         * Used as the ID of the enrolled template.
         */
        String userId;
        FingerTemplateType enrollType;

        public EnrollTask(FingerprintScannerEventListener.FingerprintScannedListener listener, FingerTemplateType enrollType, String userId) {
            this.listener = listener;
            this.enrollType = enrollType;
            this.userId = userId;

        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Event order on success: FINGER_PROCESSING and FINGER_ENROLLING after each of the first
         * two captures, FINGER_PROCESSING after the third, then FINGER_ENROLLED. Any failed step
         * posts NO_FINGER and stops.
         */
        @Override
        protected String doInBackground(Integer... params) {

            if (!mFingerprint.getImage()) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }
            if (!mFingerprint.genChar(Fingerprint.BufferEnum.B1)) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }

            if (!mFingerprint.getImage()) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFingerprintScanned(FingerEventType.FINGER_PROCESSING, null);
                }
            });
            String path = "/" + OpenItemData.getInstance().getClientName();

            // Each capture has its own file name, so all three images are on storage before any of
            // them is read back.
            String bitmap1 = Environment.getExternalStorageDirectory() + path + "/finger1.bmp";
            int ret = mFingerprint.upImage(1, bitmap1);
            if (ret == -1) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }

            // Signals the UI to ask for the next placement of the finger.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFingerprintScanned(FingerEventType.FINGER_ENROLLING, null);
                }
            });

            // Second capture, same reader sequence as the first.
            if (!mFingerprint.getImage()) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }
            if (!mFingerprint.genChar(Fingerprint.BufferEnum.B1)) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }

            if (!mFingerprint.getImage()) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFingerprintScanned(FingerEventType.FINGER_PROCESSING, null);
                }
            });

            // Second image file, written before the third capture starts.
            String bitmap2 = Environment.getExternalStorageDirectory() + path + "/finger2.bmp";
            ret = mFingerprint.upImage(1, bitmap2);
            if (ret == -1) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFingerprintScanned(FingerEventType.FINGER_ENROLLING, null);
                }
            });


            // Third and last capture, same reader sequence as the first two.
            if (!mFingerprint.getImage()) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }
            if (!mFingerprint.genChar(Fingerprint.BufferEnum.B1)) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }

            if (!mFingerprint.getImage()) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }


            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFingerprintScanned(FingerEventType.FINGER_PROCESSING, null);
                }
            });
            String bitmap3 = Environment.getExternalStorageDirectory() + path + "/finger3.bmp";
            ret = mFingerprint.upImage(1, bitmap3);
            if (ret == -1) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }

            // All three images are read into memory before any file is deleted.
            Blob bit1 = new Blob(BinUtils.readFile(bitmap1));
            Blob bit2 = new Blob(BinUtils.readFile(bitmap2));
            Blob bit3 = new Blob(BinUtils.readFile(bitmap3));
            new File(bitmap1).delete();
            new File(bitmap2).delete();
            new File(bitmap3).delete();

            Blob template = new Blob();
            ImageConverter converter  = new ImageConverter();

            converter.GetImageInfo(bit1);
            converter.GetImageInfo(bit2);
            converter.GetImageInfo(bit3);

            ImageData imageData1 = new ImageData();
            ImageData imageData2 = new ImageData();
            ImageData imageData3 = new ImageData();


            // Each image is converted separately into raw Y8 pixels for the coder.
            converter.ConvertToRAW(bit1, ColorSpace.Y8,imageData1);
            converter.ConvertToRAW(bit2, ColorSpace.Y8,imageData2);
            converter.ConvertToRAW(bit3, ColorSpace.Y8,imageData3);
            Coder coder = new Coder();
            coder.setTemplateFormat(TemplateFormat.Morpho_CFV);

            int[] quality1 = new int[]{0};
            int[] quality2 = new int[]{0};

            // enrollConsolidated merges the three raw images into one template; width and height
            // are taken from the first image only, so the three captures must share its
            // dimensions.
            int resultEnroll = coder.enrollConsolidated(imageData1.getBuffer().getData(), imageData2.getBuffer().getData(), imageData3.getBuffer().getData(), imageData1.getWidth(), imageData1.getHeight(),(short)1, template,quality1, quality2);

            if (resultEnroll == -1) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                    }
                });
                return "Fail";
            }
            // Acceptance checks only quality1, not quality2, along with a non-empty template.
            if (template.getData().length > 0 && quality1[0] > 0) {

                // The enrolled template is reported to the listener but not put into the templates
                // map; it takes part in matching only after a caller passes it to addFingerprint.
                lastScannedTemplate = new FingerprintTemplate(userId, template.getData(), FingerType.UNKNOWN_FINGER, FingerTemplateType.Morpho_CFV);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFingerprintScanned(FingerEventType.FINGER_ENROLLED,lastScannedTemplate);
                    }
                });


            } else
                {
                lastScannedTemplate = null;

                if (listener != null) {
                    if (template.getData() == null || template.getData().length <= 0 )
                    {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFingerprintScanned(FingerEventType.NO_FINGER, null);
                            }
                        });
                    }
                    else
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onFingerprintScanned(FingerEventType.INVALID_FINGER, null);
                            }
                        });

                }

                }
                // Reached after both success and rejection; the listener event shows which one
                // happened.
                return  "OK";

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

    }
}
