/*
 * Drives a handheld device's built-in hardware behind the ScannerBase contract: three barcode
 * reader variants, UHF and ISO14443A RFID, default NFC, a fingerprint scanner, a broadcast-based
 * temperature sensor and a thermal printer. The constructors store the requested features and call
 * initActivityScanner, which opens each enabled subsystem; powerOff closes most of them again, and
 * onDestroy only drops references. Trigger keys reach onKeyDown and onKeyUp, which start barcode
 * scans and RFID reads and, for UHF, stop the inventory and deliver the collected EPCs when the
 * key is released. Hardware results come back through callbacks, worker threads or blocking tasks
 * and reach listeners through main-looper handlers, which share flags such as isOpen,
 * isResultReceived and isReadingTags and the tags list. NFC tags arrive as intents in onNewIntent
 * and are read on worker threads that report to rfidWithISO14443AHandler.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.NfcA;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;

import com.annimon.stream.Stream;
import com.barcode.BarcodeUtility;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.helpers.tags.DataTagHelper;
import com.galvanix.openitemsdk.helpers.tags.TagScannerEventListener;
import com.galvanix.openitemsdk.helpers.tags.UJTag;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.rscja.deviceapi.Barcode1D;
import com.rscja.deviceapi.Barcode2D;
import com.rscja.deviceapi.DeviceConfiguration;
import com.rscja.deviceapi.Printer;
import com.rscja.deviceapi.RFIDWithISO14443A;
import com.rscja.deviceapi.RFIDWithUHFUART;
import com.rscja.deviceapi.entity.SimpleRFIDEntity;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.deviceapi.exception.RFIDReadFailureException;
import com.rscja.deviceapi.exception.RFIDVerificationException;
import com.rscja.utility.StringUtility;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.zebra.adc.decoder.Barcode2DWithSoft;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields such as nfcType, rfidType, fingerprintScanner, isBarcodeEnabled, openedListener,
 * errorListener and the tag reader listeners are not declared here, so they are inherited from
 * ScannerBase; this class fills and reads them.
 */
public class ScannerChainway extends ScannerBase {
    /**
     * Instance field, not static; most log calls here use this full class name, except the
     * runnables' TAG_RUNNABLE and a few "Scanner" retry logs.
     */
    protected String TAG = ScannerChainway.class.getName();

    /**
     * Set by the constructors from an Activity listener or, failing that, from the context
     * argument; when neither is given it stays null and initActivityScanner returns before opening
     * anything. Held weakly, so get() may return null once the context is collected.
     */
    private WeakReference<Context> _context = null;

    // region Barcode

    private boolean isOpen = false;
    /**
     * Per-press guard: cleared on a fresh trigger press in onKeyDown and set once a barcode
     * (decodeCallback, the 1D and 2D scan tasks) or a tag list is delivered, so later results from
     * the same press are dropped.
     */
    private boolean isResultReceived = false;

    /**
     * Soft-decoder reader, held weakly; set by openBarcode2DWithSoft and set to null by
     * closeBarcodeScanner or when its retries give up and Barcode2D is tried instead.
     */
    private WeakReference<Barcode2DWithSoft> mDefaultSoftReader;

    /**
     * openBarcodeScanner opens one reader per call: Barcode1D when is1DScanner is set, otherwise
     * the soft reader or Barcode2D; scanBarcode later uses whichever reference is set, checking
     * the soft reader first, then 2D, then 1D.
     */
    private Barcode1D m1DBarcodeReader;
    private Barcode2D m2DBarcodeReader;

    /**
     * The result code passed by the reader is ignored; only length and bytes reach decodeCallback.
     */
    private final Barcode2DWithSoft.ScanCallback mScanCallback = (int code, int length, byte[] bytes) -> decodeCallback(length, bytes);

    // endregion

    // region RFID
    private RFIDWithUHFUART mUHFReader;
    /**
     * Both RFID readers are created by openRFIDScanner for the configured rfidType only, freed by
     * closeRFIDScanner and nulled in onDestroy.
     */
    private RFIDWithISO14443A mRFIDWithISO14443A;

    /**
     * Set while a continued UHF read is in its 6-second debounce window; cleared by the delayed
     * reset in continueReadingUHFTagMultiple or by stopReadingUHFTags. While set, held-key repeats
     * do not start another read.
     */
    private boolean isDebounceTagReader = false;

    /**
     * Main-looper handler for the 5-second auto-stop; onKeyUp removes the pending runnable before
     * stopping the read itself.
     */
    private final Handler turnOffUHFReaderHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by readUHFTagMultiple 5 seconds after a read starts: it stops the inventory and
     * passes the live tags list itself, without copying or clearing it, to sendTagReaderResults.
     */
    private final Runnable turnOffUHFReaderRunnable = new Runnable() {
        @Override
        public void run() {
            stopReadingUHFTags();
            sendTagReaderResults(tags);
        }
    };

    // Native tag reading loop.
    private TagThread tagThread = null;

    /**
     * Listen to know when the thread has entirely ended in UI thread.
     */
    private final OnReadingStoppedListener tagReadingStoppedListener = this::stopTagThreadSafely;

    /**
     * Number of errors received while reading from buffer.
     */
    private int readUidFromBufferErrors = 0;

    /**
     * Background poller for the UHF buffer, started by startTagThreadSafely. It runs until
     * isReadingTags goes false or the thread is interrupted, and forwards each EPC it reads to
     * tagHandler, so the tags list is changed only on the main thread.
     */
    class TagThread extends Thread {
        private final OnReadingStoppedListener onReadingStoppedListener;

        public TagThread(OnReadingStoppedListener onReadingStoppedListener) {
            this.onReadingStoppedListener = onReadingStoppedListener;
        }

        @Override
        public void run() {
            // Both exit conditions are checked once per pass, so a stop request takes effect
            // within one buffer read plus the 80 ms pause.
            while (isReadingTags && !isInterrupted()) {
                UHFTAGInfo strUII = mUHFReader.readTagFromBuffer();

                if (strUII != null) {
                    // A successful read resets the counter that isCriticalUHFError checks.
                    readUidFromBufferErrors = 0;
                    String strEPC = strUII.getEPC();
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "TagThread EPC = " + strEPC);

                    // The message comes from tagHandler and is delivered to it; duplicates are
                    // filtered there, not here.
                    Message msg = tagHandler.obtainMessage();
                    msg.obj = strEPC;
                    tagHandler.sendMessage(msg);
                }

                try {
                    // Pause between buffer polls; an interrupt during the pause, such as the one
                    // from stopTagThreadSafely, clears isReadingTags so the loop ends.
                    sleep(80);
                } catch (InterruptedException ie) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "TagThread interrupted: " + ie.getMessage());
                    isReadingTags = false;
                }
            }

            // The reason for stopping doesn't matter, the method must be called.
            if (onReadingStoppedListener != null) {
                // Posted to the main looper so stopTagThreadSafely, which clears tagThread, runs
                // on the main thread like the key handlers that start new reads.
                new Handler(Looper.getMainLooper()).post(onReadingStoppedListener::onReadingStopped);
            }
        }
    }

    /**
     * Runs on the main looper and appends each EPC from TagThread to tags once; if tags is null
     * the EPC is dropped. Example: reads A, B, A leave tags as [A, B].
     */
    Handler tagHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String strEPC = (String) msg.obj;

            if (tags != null && !tags.contains(strEPC)) {
                tags.add(strEPC);
            }
        }
    };

    /**
     * UHF tags that have been read so far.
     */
    private ArrayList<String> tags = new ArrayList<>();

    private boolean isReadingTags = false;

    // endregion

    private final Handler rfidWithISO14443AHandler = new Handler(Looper.getMainLooper()) {
        // Collects results from the ISO14443A and NFC read threads, with arg1 selecting the case:
        // 1 carries a DataTag with sector data, 2 an Ultralight DataTag with only its id, 0 either
        // a DataTag or a String such as a tag id or the empty text of a failure message. Each case
        // that builds a tag posts it to the tag scanned listener and stops the soft barcode scan.
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                String tagData = "";

                // The beep plays for every message, including arg1 0 messages.
                ScannerBase.playScanBeep();
                switch (msg.arg1) {
                    case 1: {
                        // parseTag turns the raw sector data into the tag's fields; if no serial
                        // number comes out, the tag id in hex is used as shown below.
                        DataTag tag = DataTagHelper.parseTag((DataTag) msg.obj);
                        tagData = String.valueOf(tag);

                        if (StringHelper.isNullOrEmpty(tag.SerialNumber)) {
                            tag.SerialNumber = tag.getTagIdHex();
                        }

                        if (tag != null) {
                            TagScannerEventListener.TagScannedListener btl = getTagScannedListener();
                            if (btl != null) {
                                new Handler(Looper.getMainLooper()).post(() -> btl.onTagScanned(tag));
                            }
                            if (mDefaultSoftReader != null) {
                                mDefaultSoftReader.get().stopScan();
                            }
                        }
                        break;
                    }
                    case 2: {
                        // Only a DataTag payload is forwarded, and unlike case 1 it is passed on
                        // without parsing.
                        if (msg.obj != null && (msg.obj instanceof DataTag)) {
                            DataTag tag = (DataTag) msg.obj;

                            TagScannerEventListener.TagScannedListener btl = getTagScannedListener();
                            if (btl != null) {
                                new Handler(Looper.getMainLooper()).post(() -> btl.onTagScanned(tag));
                            }
                            if (mDefaultSoftReader != null) {
                                mDefaultSoftReader.get().stopScan();
                            }
                        }
                        break;
                    }
                    // tagData is still empty when this case runs, so the placeholder text is what
                    // gets logged and, for a DataTag payload, what the new DataTag is built from.
                    case 0: {
                        if (msg.obj instanceof DataTag) {
                            tagData = StringHelper.isNullOrEmpty(tagData) ? "Tag Format Not Implemented" : tagData;
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, tagData);
                            DataTag tag = new DataTag(tagData);

                            TagScannerEventListener.TagScannedListener btl = getTagScannedListener();
                            if (btl != null) {
                                new Handler(Looper.getMainLooper()).post(() -> btl.onTagScanned(tag));
                            }
                            if (mDefaultSoftReader != null) {
                                mDefaultSoftReader.get().stopScan();
                            }
                        } else if (msg.obj instanceof String) {
                            tagData = StringHelper.isNullOrEmpty(tagData) ? "Tag Format Not Implemented" : tagData;

                            // Built from the String itself, such as the hex tag id sent by
                            // IsoDepNfcARunnable, with the same serial number fallback as case 1.
                            DataTag tag = new DataTag((String) msg.obj);
                            if (StringHelper.isNullOrEmpty(tag.SerialNumber)) {
                                tag.SerialNumber = tag.getTagIdHex();
                            }

                            Crashlytics.getInstance().log(Log.DEBUG, TAG, tagData);
                            TagScannerEventListener.TagScannedListener btl = getTagScannedListener();
                            if (btl != null) {
                                new Handler(Looper.getMainLooper()).post(() -> btl.onTagScanned(tag));
                            }
                            if (mDefaultSoftReader != null) {
                                mDefaultSoftReader.get().stopScan();
                            }
                        }
                        break;
                    }
                }

                // Only case 1 logs the parsed tag; case 2 logs an empty value and case 0 the
                // placeholder.
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "RfidWithISO14443A: " + tagData);
            }
        }
    };

    /**
     * scanRFIDWithISO14443A reads it to choose between starting a read thread and clearing the
     * flag; the read loop repeats only while this flag and isContinuous are both true.
     */
    private boolean isRfidWithISO14443AThreadScanning = false;

    /**
     * Set while an NFC intent is handled and cleared 2 seconds later in resolveIntent; intents
     * arriving in that window are ignored.
     */
    private boolean isProcessingTag = false;

    /**
     * Broadcast action that TemperatureReceiver accepts; openTemperatureScanner registers the
     * receiver for this same constant.
     */
    private final String TEMPERATURE_FILTER = "com.rscja.android.Temperatur";

    /**
     * Non-null only while registered: openTemperatureScanner registers a single instance and
     * closeTemperatureScanner unregisters and clears it.
     */
    private TemperatureReceiver temperatureReceiver = null;

    /**
     * Feature flags are stored before initActivityScanner runs, since it opens each subsystem
     * according to them. Temperature is enabled only when it is both requested and supported. An
     * Activity listener takes priority over the context argument, which is then ignored.
     */
    public ScannerChainway(NfcStatusCallback nfcStatusCallback, ScannerEventListener.BarcodeScannedListener listener, Context context,
                           boolean isBarcodeWanted, RFIDType rTy, ScannerBase.NfcType nType, IFingerprintScanner fPrS, boolean isTemperatureWanted) {
        super(listener);

        // On C70_6735, ISO14443A RFID is replaced by default NFC reading.
        if (rTy == RFIDType.ISO14443A && Objects.equals(DeviceConfiguration.getModel(), "C70_6735")) {
            // The replacement overrides whatever NFC type was passed in, so on that model an
            // ISO14443A request yields default NFC with rfidType NONE.
            rTy = RFIDType.NONE;
            nType = NfcType.DEFAULT;
        }

        this.nfcStatusCallback = nfcStatusCallback;
        this.nfcType = nType;
        this.fingerprintScanner = fPrS;
        this.rfidType = rTy;
        this.isBarcodeEnabled = isBarcodeWanted;
        this.isTemperatureEnabled = isTemperatureWanted && temperatureSupported();

        if (listener instanceof Activity) {
            this._activity = new WeakReference<>((Activity) listener);
            // The context is taken from the inherited getActivity(), so the barcode, NFC and
            // dialog code all work with that activity.
            this._context = new WeakReference<>(getActivity());
        } else if (context != null) {
            this._context = new WeakReference<>(context);
        }

        initActivityScanner();
    }

    /**
     * Variant that also chooses the soft-decoder reader through isSoftScan and always leaves
     * temperature off; the other constructor does not assign isSoftwareScanEnabled.
     */
    public ScannerChainway(NfcStatusCallback nfcStatusCallback, ScannerEventListener.BarcodeScannedListener listener, Context context,
                           boolean isBarcodeWanted, boolean isSoftScan, RFIDType rTy, ScannerBase.NfcType nType, IFingerprintScanner fPrS) {
        super(listener);

        // On C70_6735, ISO14443A RFID is replaced by default NFC reading.
        if (rTy == RFIDType.ISO14443A && "C70_6735".equals(DeviceConfiguration.getModel())) {
            rTy = RFIDType.NONE;
            nType = NfcType.DEFAULT;
        }

        this.nfcStatusCallback = nfcStatusCallback;
        this.nfcType = nType;
        this.fingerprintScanner = fPrS;
        this.rfidType = rTy;
        this.isBarcodeEnabled = isBarcodeWanted;
        this.isSoftwareScanEnabled = isSoftScan;
        this.isTemperatureEnabled = false;

        if (listener instanceof Activity) {
            this._activity = new WeakReference<>((Activity) listener);
            this._context = new WeakReference<>(getActivity());
        } else if (context != null) {
            this._context = new WeakReference<>(context);
        }

        initActivityScanner();
    }

    @Override
    public boolean delayRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Opens the enabled subsystems in a fixed order: barcode, RFID, fingerprint, NFC, temperature.
     * An exception in one step is recorded and skips every later step.
     */
    private void initActivityScanner() {
        try {
            if (_context == null) {
                return;
            }

            Crashlytics.getInstance().log(Log.INFO, TAG, "initActivityScanner: isBarcodeEnabled = " + (isBarcodeEnabled ? "YES" : "NO") +
                    " isRFIDEnabled = " + (isRFIDEnabled() ? "YES" : "NO") +
                    " isFingerprintEnabled = " + (isFingerprintEnabled() ? "YES" : "NO"));

            // One model and manufacturer pair is switched to the 1D reader even when it was not
            // requested; nothing in this class sets is1DScanner back to false.
            if (!is1DScanner) {
                String deviceModel = BuildHelper.getDeviceModel(), deviceManufacturer = BuildHelper.getDeviceManufacturer();
                if (deviceModel.contains("C4000") && "alps".equalsIgnoreCase(deviceManufacturer)) {
                    is1DScanner = true;
                }
            }

            if (isBarcodeEnabled) {
                // On failure the error listener only logs; the soft-reader path retries on its own
                // before falling back to Barcode2D.
                openBarcodeScanner(this::onBarcodeScannerOpened, this::onBarcodeScannerFailedToOpen);
            }
            if (isRFIDEnabled()) {
                openRFIDScanner();
            }
            if (isFingerprintEnabled()) {
                openFingerprintScanner();
            }
            // NFC is opened only while the context is present and not finishing.
            if (isNfcEnabled() && _context != null && !UIHelper.isFinishingOrNull(_context.get())) {
                openNfcScanner(_context.get());
            }
            if (isTemperatureEnabled) {
                openTemperatureScanner();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Each close step is gated by the same enable flag that opened it. The printer is closed only
     * if a print job has created autoPrinter. For NFC only the adapter reference is dropped;
     * onPause is where foreground dispatch is turned off.
     */
    @Override
    public void powerOff() {
        super.powerOff();

        if (isBarcodeEnabled) {
            closeBarcodeScanner();
        }
        if (isRFIDEnabled()) {
            closeRFIDScanner();
        }

        if (isFingerprintEnabled()) {
            closeFingerprintScanner();
        }

        if (autoPrinter != null) {
            closePrinter();
            autoPrinter = null;
        }

        if (isTemperatureEnabled) {
            closeTemperatureScanner();
        }

        //region Clear NFC

        if (mNfcAdapter != null) {
            mNfcAdapter = null;
        }

        //endregion
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //region NFC Status

    @Override
    public void onResume(Context context) {
        super.onResume(context);

        // Enable NFC detection
        if (isNfcEnabled()) {
            // NFC detection is enabled after a 750ms delay.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Runs 750 ms after resume and checks the conditions again at that time;
                // _isNfcDetectionEnabled prevents enabling foreground dispatch a second time.
                try {
                    Activity a = getActivity();
                    if (isNfcEnabled() && !_isNfcDetectionEnabled && a != null) {
                        enableNfcDetection(a);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "enableNfcDetection onResume", e);
                }
            }, 750L);
        }
    }

    @Override
    public void onPause() {
        // Disable NFC detection
        if (isNfcEnabled() && _isNfcDetectionEnabled) {
            // Foreground dispatch is released before super.onPause(), while the activity is still
            // resumed as the platform requires for this call.
            disableNfcDetection(getActivity());
        }
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // NFC foreground dispatch delivers tags here because its pending intent targets the same
        // activity with FLAG_ACTIVITY_SINGLE_TOP.
        resolveIntent(intent);
    }

    //endregion

    // region Barcode

    private Boolean _isNfcDetectionEnabled = false;

    private void onBarcodeScannerOpened() {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "onBarcodeScannerOpened");
    }

    /**
     * Used when scanBarcode finds no open reader: the scan is issued from the opened callback, so
     * it happens only after an open succeeds.
     */
    private void onBarcodeScannerOpenedAndScanRequired() {
        onBarcodeScannerOpened();
        scanBarcode();
    }

    private void onBarcodeScannerFailedToOpen() {
        Crashlytics.getInstance().log(Log.ERROR, TAG, "Error connecting to barcode service. Parameters and callbacks not set!");
    }

    // endregion

    //region Printer
    private boolean isLeisure = true, running = false;
    /**
     * Printer settings: openPrinter overwrites them from optional JSON keys and initParameters
     * applies them. They persist across jobs, so a later openPrinter with an empty object reuses
     * the last values.
     */
    private int speed = 1, gray = 3, leftMargin = 0, rightMargin = 0, rowSpacing = 33;
    /**
     * Thread of the current print job; powerOff closes the printer only when this is set.
     */
    private AutoPrinter autoPrinter;
    /**
     * Taken from Printer.getInstance() in openPrinter or setPrinterCallback and set to null by
     * closePrinter.
     */
    private Printer mPrinter;

    /**
     * Status history for CallBack: decides whether a NORMAL status is reported as Printing, as
     * DONE or not at all.
     */
    private boolean isLackOfPaper = false, isNORMAL = false;

    /**
     * Handles soft-reader results. A call after a result was already delivered in this press only
     * stops the scan. Otherwise a non-empty result marks the press as answered, stops the barcode
     * scan and any UHF read, beeps, and passes the bytes and a string to the listener.
     */
    private void decodeCallback(int length, byte[] bytes) {
        if (isResultReceived) {
            try {
                if (mDefaultSoftReader != null) {
                    mDefaultSoftReader.get().stopScan();
                }
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "ScanCallback: Could not stop scanner.");
            }
            return;
        }

        // Empty or null results are ignored and leave isResultReceived false, so the reader can
        // still deliver later in the same press.
        if (length > 0 && bytes != null) {
            isResultReceived = true;

            try {
                if (mDefaultSoftReader != null) {
                    mDefaultSoftReader.get().stopScan();
                }
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "ScanCallback: Could not stop scanner.");
            }

            // Stop reading also when scanning barcodes.
            stopReadingUHFTags();
            ScannerBase.playScanBeep();
            // Only the first length bytes are copied, and each byte is also widened to a char, so
            // ASCII data maps one to one. Example: length 3 with bytes 0x41 0x42 0x43 gives the
            // string ABC.
            byte[] barcode = new byte[length];
            char[] barcodeStr = new char[length];
            for (int i = 0; i < length; i++) {
                barcode[i] = bytes[i];
                barcodeStr[i] = (char) bytes[i];
            }
            String scanData = new String(barcodeStr);

            listenerOnBarcodeEvent(new ScannerBaseEventArgs(barcode, scanData));
        }
    }

    /**
     * Scan barcode.
     * If the scanner is not open yet, it is opened first and the scan is started afterwards.
     */
    @Override
    public void scanBarcode() {
        try {
            // When isOpen is false nothing is scanned now; the reader is opened and the scan is
            // issued from the opened callback instead.
            if (isOpen) {
                if (mDefaultSoftReader != null && mDefaultSoftReader.get() != null) {
                    Barcode2DWithSoft mDefaultSoftReaderRef = mDefaultSoftReader.get();
                    // These four parameter ids and values are set on every scan, and the callback
                    // is attached again before scan() starts the reader.
                    mDefaultSoftReaderRef.setParameter(324, 1);
                    mDefaultSoftReaderRef.setParameter(300, 0);
                    mDefaultSoftReaderRef.setParameter(361, 10);
                    mDefaultSoftReaderRef.setParameter(298, 10);
                    mDefaultSoftReaderRef.setScanCallback(mScanCallback);
                    mDefaultSoftReaderRef.scan();
                } else if (m2DBarcodeReader != null) {
                    if (isOpen) {
                        ScanBarcode2DTask scan2D = new ScanBarcode2DTask();
                        scan2D.execute();
                    } else {
                        InitBarcode2DTask initTask = new InitBarcode2DTask();
                        initTask.execute();
                    }
                } else if (m1DBarcodeReader != null) {
                    // ScanBarcode1DTask likewise blocks the calling thread until scan() returns.
                    ScanBarcode1DTask scan1D = new ScanBarcode1DTask();
                    scan1D.execute();
                }
            } else {
                // onBarcodeScannerOpenedAndScanRequired calls scanBarcode again once the open has
                // set isOpen.
                openBarcodeScanner(this::onBarcodeScannerOpenedAndScanRequired, this::onBarcodeScannerFailedToOpen);
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sets the opened and error listeners, then opens the reader matching this device.
     */
    private void openBarcodeScanner(ScannerEventListener.BarcodeReaderOpenedListener onOpened,
                                    ScannerEventListener.BarcodeReaderErrorListener onError) {
        // The listeners are registered before any open starts; the open paths below report through
        // openedListener and errorListener.
        setBarcodeOpenedEventListeners(onOpened, onError);

        // is1DScanner takes precedence over isSoftwareScanEnabled; Barcode2D is the default and
        // also the fallback of the soft path.
        if (is1DScanner) {
            openBarcode1D();
        } else if (isSoftwareScanEnabled) {
            openBarcode2DWithSoft();
        } else {
            openBarcode2D();
        }
    }

    /**
     * Opens the Barcode2DWithSoft reader, retrying before falling back to Barcode2D.
     */
    private void openBarcode2DWithSoft(int attempts) {
        // Retry step: a failed attempt below 3 schedules the next attempt 200 ms later, and a
        // failed attempt 3 gives up on the soft reader. Counting the first call from the
        // no-argument version, that is five opens with about 600 ms of delays before Barcode2D is
        // tried.
        isOpen = false;
        try {
            if (mDefaultSoftReader == null || mDefaultSoftReader.get() == null) {
                // The encoding format is set before the instance is fetched and again after a
                // successful open; the value 1 is passed as given.
                BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);

                Barcode2DWithSoft dummy = Barcode2DWithSoft.getInstance();

                if (dummy != null) {
                    mDefaultSoftReader = new WeakReference<>(dummy);
                } else {
                    Log.e(TAG, "Failed to get an instance of the barcode reader");
                }
            }

            if (mDefaultSoftReader != null && _context != null) {
                // The result of open() alone decides isOpen and therefore whether a retry follows.
                isOpen = mDefaultSoftReader.get().open(_context.get());
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Successfully opened mDefaultSoftReader.");
            } else {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Failed to open mDefaultSoftReader.");
            }

            if (isOpen) {
                BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);
                if (openedListener != null) {
                    // Posted to the main looper so the opened callback, which may start a scan,
                    // runs on the main thread.
                    new Handler(Looper.getMainLooper()).post(openedListener::onSuccess);
                }
            } else {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Error connecting to chainway barcode service. Results will not be delivered!");
            }
        } catch (Exception e) {
            Log.d(TAG, "openBarcode2DWithSoft: ", e);
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Failed to get Barcode2DWithSoft instance.");
        }

        if (!isOpen) {
            if (attempts >= 3) {
                // The reference is dropped before falling back to Barcode2D.
                mDefaultSoftReader = null;
                openBarcode2D();
            } else {
                Log.d("Scanner", "Retry Attempt: " + attempts);
                // Each retry is a new main-looper post with attempts + 1, so retries run on the
                // main thread whatever thread made the first call.
                new Handler(Looper.getMainLooper()).postDelayed(() -> openBarcode2DWithSoft(attempts + 1), 200L);
            }
        }
    }

    /**
     * Opens the Barcode2DWithSoft reader.
     *
     * On failure, the retrying variant is started.
     */
    private void openBarcode2DWithSoft() {
        Log.d("Scanner", "Attempt to Initialize Barcode 2D with Soft");

        // First attempt: the same steps as the retry version, but a failure hands over to
        // openBarcode2DWithSoft(0) at once instead of after a delay.
        isOpen = false;
        try {
            if (mDefaultSoftReader == null || mDefaultSoftReader.get() == null) {
                BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);
                Barcode2DWithSoft dummy = Barcode2DWithSoft.getInstance();

                if (dummy != null) {
                    mDefaultSoftReader = new WeakReference<>(dummy);
                } else {
                    Log.e(TAG, "Failed to get an instance of the barcode reader");
                }
            }

            if (mDefaultSoftReader != null && _context != null) {
                isOpen = mDefaultSoftReader.get().open(_context.get());
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Successfully opened mDefaultSoftReader.");
            } else {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Failed to open mDefaultSoftReader.");
            }

            if (isOpen) {
                BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);
                if (openedListener != null) {
                    new Handler(Looper.getMainLooper()).post(openedListener::onSuccess);
                }
            } else {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Error connecting to chainway barcode service. Results will not be delivered!");
            }
        } catch (Exception e) {
            Log.d(TAG, "openBarcode2DWithSoft: ", e);
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Failed to get Barcode2DWithSoft instance.");
        }

        if (!isOpen) {
            openBarcode2DWithSoft(0);
        }
    }

    /**
     * Gets the Barcode1D instance and opens it in a background task.
     */
    private void openBarcode1D() {
        // A ConfigurationException clears the reference and reports failure; otherwise opening
        // finishes in InitBarcode1DTask, which sets isOpen in a main-looper post.
        try {
            if (m1DBarcodeReader == null) {
                m1DBarcodeReader = Barcode1D.getInstance();
            }

            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got Barcode1D instance.");

            InitBarcode1DTask initTask = new InitBarcode1DTask();
            initTask.execute();
        } catch (ConfigurationException ce) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error configuring Barcode1D. Results will not be delivered!");
            m1DBarcodeReader = null;
            if (errorListener != null) {
                new Handler(Looper.getMainLooper()).post(errorListener::onFailedToOpen);
            }
        }
    }

    /**
     * Gets the Barcode2D instance and opens it in a background task.
     */
    private void openBarcode2D() {
        try {
            if (m2DBarcodeReader == null) {
                // The timeout is set only when the instance is first fetched; a reused instance
                // keeps it.
                BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);
                m2DBarcodeReader = Barcode2D.getInstance();
                m2DBarcodeReader.setTimeOut(1000);
            }

            BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got Barcode2D instance.");

            // InitBarcode2DTask opens the reader and sets isOpen on the main looper, where the
            // open listeners are also called.
            InitBarcode2DTask initTask2D = new InitBarcode2DTask();
            initTask2D.execute();

            BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);
        } catch (ConfigurationException e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error configuring Barcode2D. Results will not be delivered!");
            m2DBarcodeReader = null;
            if (errorListener != null) {
                new Handler(Looper.getMainLooper()).post(errorListener::onFailedToOpen);
            }
        }
    }

    /**
     * Stops any soft scan, then tries up to 20 times, 100 ms apart, to close the soft reader until
     * it reports power off, which can block the caller for about 2 seconds. The 2D and 1D readers
     * are closed next; if close() throws, that reference is kept. isOpen is reset at the end.
     */
    private void closeBarcodeScanner() {
        if (mDefaultSoftReader != null) {
            try {
                mDefaultSoftReader.get().stopScan();
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }

            int cleanupAttempts = 0;
            while (cleanupAttempts < 20) {
                try {
                    // Leaves the loop as soon as the reader is gone or reports power off;
                    // otherwise the loop ends only at the 20-attempt limit or on an exception.
                    if (mDefaultSoftReader == null || mDefaultSoftReader.get() == null || !mDefaultSoftReader.get().isPowerOn()) {
                        break;
                    }

                    try {
                        if (mDefaultSoftReader != null && mDefaultSoftReader.get().isPowerOn()) {
                            try {
                                mDefaultSoftReader.get().close();
                            } catch (Exception e) {
                                Crashlytics.getInstance().recordException(e);
                            }
                        }

                        try {
                            if (mDefaultSoftReader != null) {
                                // ScanHelper.setInstanceValue is asked to set the reader's context
                                // field to null after each close attempt.
                                ScanHelper.setInstanceValue(mDefaultSoftReader.get(), "context", null);
                            }
                        } catch (Exception e) {
                            Crashlytics.getInstance().recordException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.getInstance().recordException(e);
                    }

                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        Crashlytics.getInstance().recordException(e);
                    }

                    cleanupAttempts++;
                } catch (Exception e) {
                    Crashlytics.getInstance().recordException(e);
                    break;
                }
            }

            // The reference is dropped whatever state the reader reached, so a later open goes
            // through getInstance again.
            mDefaultSoftReader = null;
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Closed default barcode soft reader.");
        }

        if (m2DBarcodeReader != null) {
            try {
                m2DBarcodeReader.close();
                m2DBarcodeReader = null;
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Closed 2DBarcodeReader.");
            } catch (Exception e) {
            }
        }

        if (m1DBarcodeReader != null) {
            try {
                m1DBarcodeReader.close();
                m1DBarcodeReader = null;
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Closed 1DBarcodeReader.");
            } catch (Exception e) {
            }
        }

        // Requests a garbage collection after the readers are released.
        try {
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }

        isOpen = false;
    }

    private boolean isSupportedKeyCode(int keyCode) {
        // Linear search over the trigger key codes listed below; other key codes get no scanner
        // handling here.
        boolean isSupported = false;
        // Trigger keys of Chainway devices.
        int[] supportedKeyCodes = {139, 136, 137, 280, 291, 293};

        for (int sk : supportedKeyCodes) {
            if (sk == keyCode) {
                isSupported = true;
                break;
            }
        }

        return isSupported;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Temperature is checked on F12 independently of the trigger keys; the event still goes
        // through the checks below and to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_F12 && temperatureSupported()) {
            checkTemperature();
        }

        if (isSupportedKeyCode(keyCode)) {
            Crashlytics.getInstance().log(Log.VERBOSE, TAG, "onKeyDown: " + event.getRepeatCount());

            // A repeat count of 0 marks the initial press; repeats from a held key only keep UHF
            // reading going.
            if (event.getRepeatCount() == 0) {
                // Resets the per-press result guard so the barcode and tag paths can deliver
                // again.
                isResultReceived = false;

                if (isBarcodeEnabled) {
                    this.scanBarcode();
                }

                if (isRFIDEnabled()) {
                    if (this.rfidType == RFIDType.UHF) {
                        // While a UHF read is running, continueReadingUHFTagMultiple returns at
                        // once because isReadingTags is set, so the press does not restart it.
                        if (!isReadingTags) {
                            readUHFTagMultiple();
                        } else {
                            continueReadingUHFTagMultiple();
                        }
                    } else {
                        scanRFIDWithISO14443A();
                    }
                }

                return true;
            } else {
                // Held-key repeats: once a read has stopped, the next repeat starts another one
                // unless the debounce is set. Example: press at 0 s, the auto-stop ends the read
                // at 5 s, a repeat at 5.1 s starts a second read, which its own timer stops at
                // 10.1 s.
                if (isRFIDEnabled() && this.rfidType == RFIDType.UHF) {
                    if (!isDebounceTagReader) {
                        continueReadingUHFTagMultiple();
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On release of a trigger key with UHF active, the pending auto-stop is cancelled, the
        // read is stopped, a copy of the collected EPCs is delivered and the shared list is
        // cleared. The copy is needed because delivery is posted to the main looper and runs after
        // tags.clear().
        if (isSupportedKeyCode(keyCode)) {
            if (isRFIDEnabled() && this.rfidType == RFIDType.UHF) {
                turnOffUHFReaderHandler.removeCallbacks(turnOffUHFReaderRunnable);
                stopReadingUHFTags();
                sendTagReaderResults(new ArrayList<>(tags));
                if (tags != null) {
                    tags.clear();
                } else {
                    tags = new ArrayList<>();
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Gets the reader instance for the configured RFID type and initialises it in a background task.
     */
    private void openRFIDScanner() {
        // Creates the reader for rfidType and initialises it through a task; any other type opens
        // nothing.
        switch (rfidType) {
            case UHF:
                try {
                    mUHFReader = RFIDWithUHFUART.getInstance();
                    // Output power is set before init; the value 8 is passed as given. If
                    // getInstance or setPower throws, the error is logged and initialisation still
                    // runs whenever a reader instance exists.
                    mUHFReader.setPower(8);
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "RFIDWithUHF error: " + e.getMessage());
                }

                if (mUHFReader != null) {
                    InitUHFTask initUHFTask = new InitUHFTask();
                    initUHFTask.execute();
                }
                break;
            case ISO14443A:
                try {
                    mRFIDWithISO14443A = RFIDWithISO14443A.getInstance();
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "RFIDWithISO14443A error: " + e.getMessage());
                }

                if (mRFIDWithISO14443A != null) {
                    InitRFIDWithISO14443ATask initISOTask = new InitRFIDWithISO14443ATask();
                    initISOTask.execute();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns off and frees UHF Reader instances.
     */
    private void closeRFIDScanner() {
        // Any running UHF inventory is stopped before the reader is freed; the fields themselves
        // are nulled only in onDestroy.
        if (mUHFReader != null) {
            stopReadingUHFTags();
            mUHFReader.free();
        }

        if (mRFIDWithISO14443A != null) {
            mRFIDWithISO14443A.free();
        }
    }

    @Override
    public synchronized void printToPrinter(JSONObject printerConfiguration) {
        try {
            // An empty settings object keeps the current speed, gray level, margins and row
            // spacing, so the printer is reopened with the last used values. An exception that
            // escapes closes the printer.
            openPrinter(new JSONObject());
            print(printerConfiguration);
        } catch (Exception e) {
            closePrinter();
            Crashlytics.getInstance().log(Log.ERROR, TAG, "printToPrinter error: " + e.getMessage());
        }
    }

    @Override
    public synchronized void printToPrinter(String text) {
        // The text is wrapped as TextData, so print takes its plain text path.
        openPrinter(new JSONObject());

        try {
            JSONObject c = new JSONObject();
            c.put("TextData", text);
            print(c);
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "printToPrinter error: " + e.getMessage());
            closePrinter();
        }
    }

    /**
     * Applies the optional settings, then gets the printer, registers CallBack for status,
     * initialises it and pushes the settings. A JSON type error stops before the printer is
     * touched, though keys read before it keep their new values; a ConfigurationException stops
     * before the settings are applied. The row spacing key is RowsSpacing.
     */
    public void openPrinter(JSONObject c) {
        try {
            if (c.has("IsLeisure"))
                isLeisure = c.getBoolean("IsLeisure");
            if (c.has("Speed"))
                speed = c.getInt("Speed");
            if (c.has("Gray"))
                gray = c.getInt("Gray");
            if (c.has("LeftMargin"))
                leftMargin = c.getInt("LeftMargin");
            if (c.has("RightMargin"))
                rightMargin = c.getInt("RightMargin");
            if (c.has("RowsSpacing"))
                rowSpacing = c.getInt("RowsSpacing");
        } catch (JSONException e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "openPrinter error: " + e.getMessage());
            return;
        }

        try {
            mPrinter = Printer.getInstance();
            mPrinter.setPrinterStatusCallBack(new CallBack());
            mPrinter.setPrinterStatusCallBackEnable(true);

            mPrinter.init();
        } catch (ConfigurationException ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "openPrinter error: " + ex.getMessage());
            return;
        }

        initParameters();
    }

    @Override
    public void setPrinterCallback(Printer.PrinterStatusCallBack callBack) {
        // Replaces CallBack with the caller's status listener, so sendMessage no longer receives
        // status; the next openPrinter registers CallBack again.
        try {
            mPrinter = Printer.getInstance();
            mPrinter.setPrinterStatusCallBack(callBack);
            mPrinter.setPrinterStatusCallBackEnable(true);
        } catch (ConfigurationException e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "setPrinterCallback error: " + e.getMessage());
        }
    }

    /**
     * Requires mPrinter to be set. The stored gray value is sent one higher: the default 3 becomes
     * level 4.
     */
    public void initParameters() {
        mPrinter.setPrintRowSpacing(rowSpacing);
        mPrinter.setPrintLeftMargin(leftMargin);
        mPrinter.setPrintRightMargin(rightMargin);
        mPrinter.setPrintGrayLevel(gray + 1);
        mPrinter.setPrintSpeed(speed);
    }

    /**
     * Starts a print job on an AutoPrinter thread and returns without waiting. Non-empty TextData
     * wins; JsonData is used only when TextData is missing or empty, and it must parse as a JSON
     * array. Example: TextData "" with a JsonData array prints the array.
     */
    public void print(JSONObject c) {
        try {
            String textData = null;
            String jsonData = null;
            if (c.has("TextData")) {
                try {
                    textData = c.getString("TextData");
                } catch (JSONException ex) {
                    Crashlytics.getInstance().recordException(ex);
                }
            }

            if (textData != null && !textData.isEmpty()) {
                // running must be true before start(), because the chunk loops in AutoPrinter stop
                // as soon as it is false.
                running = true;
                autoPrinter = new AutoPrinter(textData, null, false);
                autoPrinter.start();
            } else {
                //data not provided using text, then look for json format
                if (c.has("JsonData")) {
                    try {
                        jsonData = c.getString("JsonData");
                    } catch (JSONException ex) {
                        Crashlytics.getInstance().recordException(ex);
                    }
                }
                if (jsonData != null && !jsonData.isEmpty()) {
                    try {
                        JSONArray jArray = new JSONArray(jsonData);
                        running = true;
                        autoPrinter = new AutoPrinter(null, jArray, false);
                        autoPrinter.start();
                    } catch (Exception ex) {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "print error: " + ex.getMessage());
                    }
                } else {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "print error: Invalid or no print data");
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "print exception: this should not happen. " + ex.getMessage());
        }
    }

    /**
     * Clearing running makes the chunk loops and printFeed stop at their next check; the printer
     * is then cleared, freed and dropped.
     */
    public void closePrinter() {
        try {
            running = false;
            if (mPrinter != null) {
                mPrinter.clearCache();
                mPrinter.free();
                mPrinter = null;
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    public void printFeed() {
        try {
            // Feeds only during an active job. Row spacing is set to 33 for the 2-row feed and put
            // back to the configured rowSpacing before the empty print.
            if (mPrinter != null && running) {
                mPrinter.setPrintRowSpacing(33);
                mPrinter.setFeedRow(2);
                mPrinter.setPrintRowSpacing(rowSpacing);
                mPrinter.print("");
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Converts the image to pure black and white, narrows it to at most 384 pixels, and prints it
     * with row spacing 0, restoring the configured spacing afterwards. A null bitmap or missing
     * printer skips printing.
     */
    public void printPicture(Bitmap bitmap, int align) {
        if (mPrinter != null && bitmap != null) {
            mPrinter.clearCache();
            mPrinter.setPrintRowSpacing(0);

            mPrinter.print(resizeBitmap(toBlackAndWhite(bitmap)), align);

            mPrinter.setPrintRowSpacing(rowSpacing);
        }
    }

    /**
     * Thresholds each pixel's weighted luminance at 128 and keeps its alpha. Example: pure red
     * (255, 0, 0) gives 76 and turns black; grey (200, 200, 200) gives 199 and turns white;
     * exactly 128 turns black.
     */
    public Bitmap toBlackAndWhite(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap blackBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int pixel = bitmap.getPixel(x, y);
                int alpha = Color.alpha(pixel);
                int grey = (int) (Color.red(pixel) * 0.2989 + Color.green(pixel) * 0.5870 + Color.blue(pixel) * 0.114);
                if (grey > 128) {
                    grey = 255;
                } else {
                    grey = 0;
                }

                blackBitmap.setPixel(x, y, Color.argb(alpha, grey, grey, grey));
            }
        }
        return blackBitmap;
    }

    /**
     * Draws the bitmap through a zero-saturation color matrix into a new RGB_565 bitmap, a format
     * without an alpha channel.
     */
    public Bitmap toGrayscale(Bitmap bmp) {
        int height = bmp.getHeight();
        Bitmap bmpGrayscale = Bitmap.createBitmap(bmp.getWidth(), height, Bitmap.Config.RGB_565);

        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmp, 0, 0, paint);

        return bmpGrayscale;
    }

    /**
     * Scales down only images wider than 384 pixels, keeping the aspect ratio. Example: 576 by 300
     * gives scale 0.667 and a 384 by 200 result; a 300-wide image is returned unchanged.
     */
    public Bitmap resizeBitmap(Bitmap bitmap) {
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        int maxWidth = 384;

        if (originalWidth <= maxWidth) {
            return bitmap;  // No resizing needed
        }

        // Calculate the scaling factor
        float scale = (float) maxWidth / originalWidth;

        // Create a matrix for the scaling operation
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // Create a new bitmap with the scaled dimensions
        return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, false);
    }

    /**
     * Logs each printer status and shows it as a short toast on the base activity.
     */
    public void sendMessage(String str) {
        Log.d(TAG, "Printer Status:" + str);
        if (!str.contains("DONE") && !str.contains("CANCEL")) {
            DialogHelper.showShortToast(getActivity(), str);
        } else {
            DialogHelper.showShortToast(getActivity(), str);
        }
    }

    //endregion

    //region RFID Tag Reader

    private void sendTagReaderResults(ArrayList<String> tags) {
        // Ignores a null or empty list. A delivery marks the press as answered, so a barcode
        // arriving later in the same press is dropped, and it stops the soft barcode scan.
        if (tags != null && !tags.isEmpty()) {
            isResultReceived = true;

            if (mDefaultSoftReader != null) {
                mDefaultSoftReader.get().stopScan();
            }

            if (tagReaderSuccessListener == null) {
                DialogHelper.showShortToast(getActivity(), "Tag Scanned, but unable to send event.");
            } else {
                // Posted, so the listener runs later on the main looper with the list object it
                // was given.
                new Handler(Looper.getMainLooper()).post(() -> tagReaderSuccessListener.onSuccess(tags));
            }
        }
    }

    /**
     * Performs UHF Reading on UHF APIs - single read.
     */
    private void readUHFTagSingle() {
        if (mUHFReader == null) {
            return;
        }

        // Single inventory: the tags list is replaced by one EPC and delivered at once; a null
        // result goes to the failure listener instead.
        UHFTAGInfo uhfResult = mUHFReader.inventorySingleTag();

        if (uhfResult != null) {
            String strUII = uhfResult.getEPC();

            if (tags != null) {
                tags.clear();
            } else {
                tags = new ArrayList<>();
            }
            tags.add(strUII);

            sendTagReaderResults(tags);
        } else {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "readUHFTagSingle failed.");

            if (tagReaderFailureListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> tagReaderFailureListener.onFailure());
            }
        }
    }

    /**
     * Performs UHF Reading on UHF APIs - multiple read.
     * Stopping must be done some time later.
     */
    private void continueReadingUHFTagMultiple() {
        // Returns early when RFID is off, a read is already running or the debounce is set, so a
        // held key triggers at most one continuation per window.
        if (!isRFIDEnabled() || isReadingTags || isDebounceTagReader) {
            return;
        }

        Crashlytics.getInstance().log(Log.DEBUG, TAG, "continueReadingUHFTagMultiple");

        // Problem with UHF scanner have been detected. Abort.
        if (isCriticalUHFError()) {
            handleCriticalUHFError();
            return;
        }

        // Debounce continuation.
        isDebounceTagReader = true;

        // The reset is scheduled 6 seconds after the read starts; stopReadingUHFTags, run by the
        // 5-second auto-stop or by key release, clears the flag earlier.
        readUHFTagMultiple();

        // Reset the debounce after 6 seconds.
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> {
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "continueReadingUHFTagMultiple debounce reset");
                    isDebounceTagReader = false;
                }, 6000);
    }

    /**
     * Ensure the native tag reading loop is being processed.
     */
    private void startTagThreadSafely() {
        // The object reference is null thus no past loop was requested.
        if (tagThread == null) {
            // A Thread can be started only once, so a fresh object is made after
            // stopTagThreadSafely has cleared the old one; a thread that is already running is
            // left alone.
            tagThread = new TagThread(tagReadingStoppedListener);
        }
        // There is an object but it was not ever started.
        if (tagThread.getState() == Thread.State.NEW) {
            Crashlytics.getInstance().log(Log.VERBOSE, TAG, "TagThread will start.");
            tagThread.start();
        }
    }

    /**
     * Orders thread to stop reading tags if it is running.
     * {@link #tagReadingStoppedListener} will be invoked after the thread stops.
     */
    private void requestTagReadingStop() {
        // Cooperative stop: with the loop still running, clearing isReadingTags ends it within one
        // pass and the loop then posts tagReadingStoppedListener. Otherwise the thread, if any, is
        // interrupted and released right away.
        if (isReadingTags && tagThread != null && tagThread.isAlive()) {
            isReadingTags = false;
        } else {
            stopTagThreadSafely();
        }
    }

    /**
     * Method which will be called after reading has stopped.
     * Its purpose is to free thread's object reference.
     */
    private void stopTagThreadSafely() {
        if (tagThread == null) {
            return;
        }

        // Only a thread that was started is interrupted and released; a NEW thread object is kept
        // so startTagThreadSafely can still start it.
        if (tagThread.isAlive() || tagThread.getState() != Thread.State.NEW) {
            Crashlytics.getInstance().log(Log.VERBOSE, TAG, "TagThread will stop.");

            // The interrupt wakes the 80 ms sleep if the loop is still running.
            tagThread.interrupt();

            tagThread = null;
        }
    }

    /**
     * Critical once 2 buffer read errors are counted; TagThread resets the count on each
     * successful read.
     */
    private boolean isCriticalUHFError() {
        // Max of 2 errors.
        return readUidFromBufferErrors >= 2;
    }

    private void handleCriticalUHFError() {
        Crashlytics.getInstance().log(Log.ERROR, TAG, "Detected UHF scanner problem. Requesting reset.");

        // Stops the reader loop and resets the counter before notifying the listener, so the next
        // read starts from a zero count.
        requestTagReadingStop();

        readUidFromBufferErrors = 0;
        if (tagReaderCriticalErrorListener != null) {
            new Handler(Looper.getMainLooper()).post(tagReaderCriticalErrorListener::onCriticalError);
        }
    }

    /**
     * Performs UHF Reading on UHF APIs - multiple read.
     * Stopping must be done some time later.
     */
    private void readUHFTagMultiple() {
        // Ignored while a read is running, so the auto-stop timer and polling thread are not
        // doubled.
        if (isReadingTags) {
            return;
        }

        // Problem with UHF scanner have been detected. Abort.
        if (isCriticalUHFError()) {
            handleCriticalUHFError();
            return;
        }

        // The flag and the 5-second auto-stop below are set up before the reader null check.
        isReadingTags = true;

        Crashlytics.getInstance().log(Log.DEBUG, TAG, "readUHFTagMultiple");

        // Stop reading and deliver results after 5 seconds.
        turnOffUHFReaderHandler.postDelayed(turnOffUHFReaderRunnable, 5000);

        if (mUHFReader == null) {
            return;
        }

        // When the inventory starts, the list is emptied and the polling thread started; when it
        // does not, the inventory is stopped and the failure listener is posted.
        if (mUHFReader.startInventoryTag()) {
            if (tags != null) {
                tags.clear();
            } else {
                tags = new ArrayList<>();
            }

            startTagThreadSafely();
        } else {
            mUHFReader.stopInventory();
            Crashlytics.getInstance().log(Log.ERROR, TAG, "readUHFTagMultiple failed.");

            if (tagReaderFailureListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> tagReaderFailureListener.onFailure());
            }
        }
    }

    /**
     * Stops UHF Multiple Reading.
     */
    private void stopReadingUHFTags() {
        if (isRFIDEnabled()) {
            // Stop can be only called if multiple scan has been started before
            Crashlytics.getInstance().log(Log.DEBUG, TAG, "stopReadingUHFTags");

            // stopInventory is sent only while a read is flagged as running; the debounce reset
            // and thread stop happen in any case.
            if (mUHFReader != null && isReadingTags) {
                mUHFReader.stopInventory();
            }

            // Clearing the debounce lets a held-key repeat start a new read right after this stop.
            isDebounceTagReader = false;

            requestTagReadingStop();
        }

    }

    public boolean isValidHex(String data) {
        // Example: "0A1B" passes; "ABC" fails on its odd length; null or empty input fails before
        // the regex runs.
        return data != null && !data.isEmpty() && data.length() % 2 == 0 && StringUtility.isHexNumberRex(data);
    }

    private String readRFIDData(String uid, RFIDWithISO14443A.KeyType keyType, int sectorIdx, int block)
            throws RFIDVerificationException, RFIDReadFailureException {
        // Authenticates the sector with the key passed as uid and with keyType; a failed check
        // throws RFIDVerificationException, which the caller counts as an unsuccessful card read.
        // A null block read returns an empty string.
        boolean isValid = mRFIDWithISO14443A.VerifySector(sectorIdx, uid, keyType);
        if (!isValid) {
            throw new RFIDVerificationException();
        }

        char[] hexData = mRFIDWithISO14443A.M1_ReadData(sectorIdx, block);
        if (hexData != null) {
            return StringUtility.chars2HexString(hexData, hexData.length);
        } else {
            return "";
        }
    }

    private void scanRFIDWithISO14443A() {
        // With the flag false, a one-shot read (isContinuous false, sleep 0) starts on a new
        // thread; with it true, the flag is cleared, which ends a continuous loop after its
        // current pass.
        if (!isRfidWithISO14443AThreadScanning) {
            int sleepTime = 0;
            new Thread(new RFIDWithISO14443ARunnable(false, sleepTime)).start();
        } else {
            isRfidWithISO14443AThreadScanning = false;
        }
    }

    //endregion

    private int toInt() {
        try {
            return Integer.parseInt(",".toString());
        } catch (Exception ex) {
            return 0;
        }
    }

    private void openFingerprintScanner() {
        // The fingerprint scanner needs an Activity: the base activity is used when one was set,
        // otherwise a new Activity object is created.
        Activity a = null;
        if (_context == null || fingerprintScanner == null) {
            Logger.d(TAG, "_context or fingerprintScanner is null.");

            return;
        } else if (_activity != null) {
            a = getActivity();
        } else {
            a = new Activity();
        }

        if (a == null) {
            Logger.d(TAG, "Activity could not be created.");

            return;
        }

        // Initialisation runs once: initAPI on the calling thread, then initScanner on the UI
        // thread while the caller waits on the latch. A scanner that fails to initialise, throws,
        // or whose wait is interrupted is dropped by setting fingerprintScanner to null.
        if (!fingerprintScanner.getAPIInitialized()) {
            fingerprintScanner.initAPI(a);

            CountDownLatch latch = new CountDownLatch(1);
            IFingerprintScanner scanner = fingerprintScanner;
            Activity finalA1 = a;
            // If the caller is already on the UI thread, runOnUiThread runs the action at once, so
            // the latch is released before await is reached.
            a.runOnUiThread(() -> {
                if (scanner != null) {
                    try {
                        try {
                            scanner.initScanner(finalA1);

                            if (!scanner.getScannerInitialized()) {
                                fingerprintScanner = null;
                            }
                        } catch (Exception e) {
                            Logger.w(TAG, "ReInit Scanner", e);
                            fingerprintScanner = null;
                        }
                    } catch (Throwable ex) {
                        // Releases the waiting thread before rethrowing, so an Error from
                        // initScanner does not leave await blocked; the countDown after this block
                        // is then skipped.
                        latch.countDown();
                        throw ex;
                    }
                }
                latch.countDown();
            });
            try {
                latch.await();
            } catch (InterruptedException ex) {
                fingerprintScanner = null;
                Thread.currentThread().interrupt(); // Re-interrupt the thread to preserve the interruption status.
            }
        }
    }

    private void closeFingerprintScanner() {
        if (fingerprintScanner == null) {
            return;
        }

        // An initialised scanner is stopped before the reference is dropped; if stopScanner
        // throws, the reference is kept.
        if (fingerprintScanner.getScannerInitialized()) {
            try {
                fingerprintScanner.stopScanner();
                fingerprintScanner = null;
            } catch (Exception ex) {
                Log.e("CloseFingerprintScanner", Objects.requireNonNull(ex.getMessage()));
            }
        } else {
            fingerprintScanner = null;
        }
    }

    //region NFC

    //region Priority

    private NfcAdapter mNfcAdapter;

    /**
     * Starts default NFC device to listen to tags.
     */
    private void openNfcScanner(Context context) {
        if (context == null) {
            Logger.w(TAG, "openNfcScanner given invalid context.");
            return;
        }

        // A null adapter means the device has no NFC; a disabled adapter is reported through
        // nfcStatusCallback and nothing more is done.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (mNfcAdapter == null) {
            Logger.d(TAG, "NFC is not supported on this device.");
            return;
        }

        if (!mNfcAdapter.isEnabled()) {
            Logger.d(TAG, "NFC is disabled in settings.");

            if (nfcStatusCallback != null) {
                nfcStatusCallback.onNfcDisabled();
            }
            return;
        }

        // NFC is enabled, so we have to enable its priority over other active apps.
        if (_activity != null) {
            // Foreground dispatch needs an activity, so it is enabled here only when the base
            // holds one; onResume tries again later.
            enableNfcDetection(getActivity());
        }
    }

    /**
     * Ensures NFC is enabled and will take precedence over other NFC-aware apps. Then, it will enable device NFC listening detection.
     * On a successful enablement, it will set {@link #_isNfcDetectionEnabled} as true.
     *
     * @param getActivity Activity to enable the precedence.
     */
    private void enableNfcDetection(Activity getActivity) {
        if (getActivity == null) {
            Logger.w(TAG, "enableNfcDetection given invalid activity.");
            return;
        }

        // Foreground dispatch is switched on from the main thread, so a call from another thread
        // re-posts itself through runOnUiThread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            getActivity.runOnUiThread(() -> enableNfcDetection(getActivity));
        } else {
            try {
                //Ensure this device is still enabled
                if (mNfcAdapter != null && mNfcAdapter.isEnabled()) {
                    // Each inner array is a separate match rule, so a tag offering any one of
                    // IsoDep, NfcA or MifareClassic is dispatched.
                    String[][] techList = new String[][]{
                            new String[]{IsoDep.class.getName()},
                            new String[]{NfcA.class.getName()},
                            new String[]{MifareClassic.class.getName()}};
                    // SINGLE_TOP makes the system deliver the tag to the running activity's
                    // onNewIntent instead of starting a new instance.
                    Intent intent = new Intent(getActivity, getActivity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    PendingIntent pendingIntent = PendingIntent.getActivity(getActivity, 0, intent, 0);

                    mNfcAdapter.enableForegroundDispatch(getActivity, pendingIntent, null, techList);

                    // Set only after enableForegroundDispatch returns; onResume and onPause use it
                    // to avoid enabling twice or disabling when off.
                    _isNfcDetectionEnabled = true;

                    // The success snackbar is shown only when barcode scanning is also enabled.
                    if (isBarcodeEnabled) {
                        SnackBarHelper.showSuccessSnackBar(UIHelper.getRootView(getActivity()), "NFC detection enabled.");
                    }
                }
            } catch (Exception e) {
                Logger.e(TAG, "enableNfcDetection", e);
            }
        }
    }

    private void disableNfcDetection(Activity getActivity) {
        if (getActivity == null) {
            Logger.w(TAG, "disableNfcDetection given invalid activity.");
            return;
        }

        try {
            if (mNfcAdapter != null) {
                // The flag is cleared only when an adapter exists; without one it keeps its value.
                mNfcAdapter.disableForegroundDispatch(getActivity);
                _isNfcDetectionEnabled = false;
                Logger.d(TAG, "NFC detection disabled.");
            }
        } catch (Exception e) {
            Logger.e(TAG, "disableNfcDetection", e);
        }
    }

    //endregion

    //region NFC Dialog States

    private ProgressDialog progressDialog;

    private void showProgressDialog() {
        showProgressDialog(null);
    }

    private void showProgressDialog(String tagInfo) {
        try {
            if (!UIHelper.isFinishingOrNull(getActivity())) {
                // A new non-cancelable dialog is created for each tag while the activity is alive,
                // replacing the reference to any earlier one.
                progressDialog = new ProgressDialog(getActivity());

                if (!StringHelper.isNullOrEmpty(tagInfo)) {
                    progressDialog.setMessage("Processing NFC\n"
                            + tagInfo);
                } else {
                    progressDialog.setMessage("Processing NFC tag...");
                }

                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
        }
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            try {
                // If the context is gone, the dialog is left as is and its reference kept.
                Context c = _context.get();
                if (c == null) {
                    Logger.w(TAG, "hideProgressDialog: Context reference has been lost.");
                    return;
                }
                progressDialog.dismiss();
                progressDialog = null;
            } catch (IllegalArgumentException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    //endregion

    //region Resolve Payload

    private void resolveIntent(Intent intent) {
        // Parse the intent
        String action = intent.getAction();
        // Only the three NFC discovery actions are handled, and only when NFC reading is enabled;
        // other intents are ignored here.
        if (isNfcEnabled() && (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)
                || NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action))) {

            // Tags arriving within 2 seconds of the previous one are dropped.
            if (isProcessingTag) {
                return;
            }
            isProcessingTag = true;

            // The id is shown through toHex, which lists bytes last to first: id bytes 04 A1 show
            // as a104.
            byte[] tagId = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
            if (tagId != null) {
                showProgressDialog("Tag: " + toHex(tagId));
                Logger.d(TAG, "NFC tag detected: id=" + toHex(tagId));
            } else {
                showProgressDialog();
            }

            // The tag is read on a worker thread started by processTag; results come back through
            // rfidWithISO14443AHandler.
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            processTag(tag);

            // new Handler() binds to the current thread's looper, the main one for onNewIntent.
            // After 2 seconds the gate reopens and the dialog is hidden, whether or not the worker
            // thread has finished.
            new Handler().postDelayed(() -> {
                isProcessingTag = false;
                hideProgressDialog();
            }, 2 * 1000);
        }
    }

    /**
     * Launches actions according to technologies supported by {@link Tag}
     *
     * @param tag containing technologies.
     */
    private void processTag(Tag tag) {
        // MIFARE Classic tags get a full sector read; other tags with IsoDep or NfcA only report
        // their id; any other tag starts no thread, so only the dialog and the 2-second gate run.
        if (isMifareClassic(tag)) {
            Thread mifareClassicThread = new Thread(new MifareClassicRunnable(tag, rfidWithISO14443AHandler));
            mifareClassicThread.start();
        } else {
            IsoDep isoDep = IsoDep.get(tag);
            NfcA nfcA = NfcA.get(tag);

            if (isoDep != null || nfcA != null) {
                Thread isoDepNfcAThread = new Thread(new IsoDepNfcARunnable(toHex(tag.getId()), tag, rfidWithISO14443AHandler));
                isoDepNfcAThread.start();
            }
        }
    }

    public boolean isMifareClassic(Tag tag) {
        // True when the tag's tech list names MifareClassic; tag must not be null.
        return Stream.of(tag.getTechList()).anyMatch(tech -> tech.equals(MifareClassic.class.getName()));
    }

    //endregion

    //endregion

    private String toHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        // Walks from the last byte to the first, so the byte order is reversed, with each byte as
        // two lowercase hex digits. Example: {0x04, 0xA1, 0x0F} gives 0fa104.
        for (int i = bytes.length - 1; i >= 0; --i) {
            int b = bytes[i] & 0xff;
            if (b < 0x10)
                stringBuilder.append('0');
            stringBuilder.append(Integer.toHexString(b));
        }
        return stringBuilder.toString();
    }

    private String toReversedHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        // Keeps the byte order. Example: {0x04, 0xA1, 0x0F} gives 04a10f.
        for (byte aByte : bytes) {
            int b = aByte & 0xff;
            if (b < 0x10)
                stringBuilder.append('0');
            stringBuilder.append(Integer.toHexString(b));
        }
        return stringBuilder.toString();
    }

    @Override
    public void onDestroy() {
        // Only references are dropped here; the readers are freed by powerOff, which has to run
        // before this for the hardware to be released.
        super.onDestroy();

        listener = null;
        mNfcAdapter = null;

        mRFIDWithISO14443A = null;

        mUHFReader = null;

        m1DBarcodeReader = null;
        m2DBarcodeReader = null;
    }

    //region Temperature

    @Override
    public boolean temperatureSupported() {
        // Delegates to BuildHelper; the first constructor uses it to decide isTemperatureEnabled.
        return BuildHelper.isTemperatureSupported();
    }

    @Override
    public boolean isKeyDownSupported() {
        return true;
    }

    @Override
    public void checkTemperature() {
        startTemperature();
        // Starting always happens, but the 1-second stop is scheduled only when lastTemperature is
        // above -1; while it is still -1 the sensor is left on.
        if (lastTemperature > -1) {
            new Handler(Looper.getMainLooper()).postDelayed(this::stopTemperature, 1000);
        }
    }

    private void startTemperature() {
        setTemperatureScan(true);
    }

    private void stopTemperature() {
        setTemperatureScan(false);
    }

    /**
     * Managed, variable-based method to start temperature scanning.
     *
     * @param enabled whether temperature scanning should be on.
     */
    private void setTemperatureScan(boolean enabled) {
        // Resolves the weak context first; with none set or a lost reference the request is logged
        // and dropped.
        if (_context == null) {
            Logger.w(TAG, "setTemperatureScan: No context has been set.");
            return;
        }

        Context c = _context.get();
        if (c == null) {
            Logger.w(TAG, "setTemperatureScan: Context reference has been lost.");
            return;
        }

        setTemperatureScan(c, enabled);
    }

    /**
     * Low-level method to start temperature scanning.
     *
     * @param context API context.
     * @param enabled whether temperature scanning should be on.
     */
    private void setTemperatureScan(Context context, boolean enabled) {
        //region Enable/Stop Temperature

        Intent intent = new Intent("com.rscja.android.TemperaturFlag");
        // The sensor is switched by a broadcast whose flag extra is 1 to start and 0 to stop.
        intent.putExtra("flag", enabled ? 1 : 0);

        try {
            context.sendBroadcast(intent);
        } catch (Exception e) {
            Logger.e(TAG, "setTemperatureEnabled", e);
        }

        //endregion

    }

    private void openTemperatureScanner() {
        if (_context == null) {
            Logger.w(TAG, "openTemperatureScanner: No context has been set.");
            return;
        }

        Context c = _context.get();
        if (c == null) {
            Logger.w(TAG, "openTemperatureScanner: Context reference has been lost.");
            return;
        }

        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(TEMPERATURE_FILTER);

            // Registering only when no receiver exists prevents a second registration if
            // openTemperatureScanner runs twice.
            if (temperatureReceiver == null) {
                temperatureReceiver = new TemperatureReceiver();
                c.registerReceiver(temperatureReceiver, filter);
            }
        } catch (Exception e) {
            Logger.e(TAG, "openTemperatureScanner", e);
        }
    }

    private void closeTemperatureScanner() {
        if (_context == null) {
            Logger.w(TAG, "closeTemperatureScanner: No context has been set.");
            return;
        }

        Context c = _context.get();
        if (c == null) {
            Logger.w(TAG, "closeTemperatureScanner: Context reference has been lost.");
            return;
        }

        // Stop and unregister sit in separate try blocks, so a failing stop does not keep the
        // receiver registered.
        if (temperatureReceiver != null) {
            try {
                stopTemperature();
            } catch (Exception e) {
                Logger.e(TAG, "stopTemperature", e);
            }

            try {
                c.unregisterReceiver(temperatureReceiver);
                temperatureReceiver = null;
            } catch (Exception e) {
                Logger.e(TAG, "closeTemperatureScanner", e);
            }
        }
    }

    private class TemperatureReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores null intents and broadcasts with any other action.
            if (intent == null || !TEMPERATURE_FILTER.equals(intent.getAction())) {
                return;
            }

            Logger.d(TAG, "TemperatureReceiver (float):" + intent.getFloatExtra("iris", 0));
            Logger.d(TAG, "TemperatureReceiver (int):" + intent.getLongExtra("irisO", 0));

            try {
                // The temperature comes from the float extra, 0 when missing, and is handled on
                // the main looper, where lastTemperature is read and written.
                float temperature = intent.getFloatExtra("iris", 0);

                new Handler(Looper.getMainLooper())
                        .post(() -> {
                            try {
                                // No beep or callback until a first temperature has been read.
                                if (lastTemperature != -1.0F) {
                                    // Validate the target temperature.
                                    if (temperature < 35d || temperature > 41d) {
                                        // Values outside 35 to 41 inclusive get the failure beep
                                        // but are still passed to the listener. Example: 36.8
                                        // beeps normally, 42.0 beeps as a failure, and both reach
                                        // onTemperature.
                                        ScannerChainway.this.playScanFailedBeep();
                                    } else {
                                        ScannerBase.playScanBeep();
                                    }

                                    if (ScannerChainway.this.getTemperatureListener() != null) {
                                        ScannerChainway.this.getTemperatureListener().onTemperature(temperature);
                                    }
                                }

                                // Stored after the checks, so the first reading while
                                // lastTemperature is -1 is only recorded.
                                lastTemperature = temperature;
                            } catch (Exception e) {
                                Logger.e(TAG, "Temperature callback", e);
                                ScannerChainway.this.playScanFailedBeep();
                            }
                        });
            } catch (Exception e) {
                Logger.e(TAG, "TemperatureReceiver", e);

                ScannerChainway.this.playScanFailedBeep();
            }
        }
    }

    //endregion

    //region Scan Tasks

    public class ScanBarcode2DTask {
        /**
         * Each task creates its own single-thread executor; execute() blocks the calling thread on
         * future.get() until scanBarcode returns, then posts the result to the main looper.
         */
        private final ExecutorService service = Executors.newSingleThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());

        private final Callable<byte[]> callable = new Callable<byte[]>() {
            @Override
            public byte[] call() {
                byte[] barcodeBytes = null;

                // isOpen and the reader are read on the worker thread; a missing reader gives
                // null, which is handled as an empty result.
                if (isOpen && m2DBarcodeReader != null) {
                    barcodeBytes = m2DBarcodeReader.scanBarcode();
                }

                return barcodeBytes;
            }
        };

        public void execute() {
            Future<byte[]> future = service.submit(callable);

            try {
                final byte[] barcodeBytes = future.get();

                // The guard is checked on the main thread at delivery time, so a result arriving
                // after a tag list or another barcode in the same press is dropped.
                handler.post(() -> {
                    if (isResultReceived) {
                        return;
                    }

                    if (barcodeBytes == null || barcodeBytes.length == 0) {
                        Crashlytics.getInstance().log(Log.WARN, TAG, "ScanBarcode2DTask got empty result.");
                    } else {
                        isResultReceived = true;
                        ScannerBase.playScanBeep();

                        // The bytes are decoded as UTF-8 here, unlike the byte-to-char copy in
                        // decodeCallback.
                        String scanData = new String(barcodeBytes, StandardCharsets.UTF_8);

                        listenerOnBarcodeEvent(new ScannerBaseEventArgs(barcodeBytes, scanData));
                    }
                });
            } catch (ExecutionException | InterruptedException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    public class ScanBarcode1DTask {
        private final ExecutorService service = Executors.newSingleThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());

        private final Callable<String> callable = new Callable<String>() {
            @Override
            public String call() {
                // Starts empty, so a closed reader gives an empty result that is logged and
                // ignored.
                String scanData = "";

                if (isOpen && m1DBarcodeReader != null) {
                    scanData = m1DBarcodeReader.scan();
                }

                return scanData;
            }
        };

        public void execute() {
            Future<String> future = service.submit(callable);

            try {
                String result = null;
                if (future != null) {
                    result = future.get();
                }

                final String scanData = result;
                handler.post(() -> {
                    if (isResultReceived) {
                        return;
                    }

                    if (StringHelper.isNullOrEmpty(scanData)) {
                        Crashlytics.getInstance().log(Log.WARN, TAG, "ScanBarcode1DTask got empty result.");
                    } else {
                        isResultReceived = true;
                        ScannerBase.playScanBeep();

                        // The listener gets bytes rebuilt from the text as UTF-8.
                        byte[] bytedata = scanData.getBytes(StandardCharsets.UTF_8);

                        listenerOnBarcodeEvent(new ScannerBaseEventArgs(bytedata, scanData));
                    }
                });
            } catch (ExecutionException | InterruptedException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    class CallBack implements Printer.PrinterStatusCallBack {
        @Override
        public void message(Printer.PrinterStatus status) {
            // Turns status changes into messages and updates isNORMAL, isLackOfPaper and
            // isLeisure. Example: LACKOFPAPER reports Low on paper, the next NORMAL reports
            // Printing, and a further NORMAL reports DONE; a first NORMAL with no history reports
            // nothing.
            switch (status) {
                case NORMAL:
                    if (isLackOfPaper) {
                        sendMessage("Printing");
                    } else if (isNORMAL) {
                        sendMessage("DONE");
                    }
                    isLackOfPaper = false;
                    isNORMAL = true;
                    break;
                case OVERPRESSURE:
                    isNORMAL = false;
                    sendMessage("Overvoltage on Printer");
                    break;
                case LACKOFPAPER:
                    isNORMAL = false;
                    isLackOfPaper = true;
                    sendMessage("Low on paper");
                    break;
                case OVERHEATING:
                    isNORMAL = false;
                    sendMessage("Printer overheated");
                    break;
                case PRESSUREAXISOPEN:
                    isNORMAL = false;
                    sendMessage("Printer shaft open");
                    break;
                case PAPERSTUCK:
                    isNORMAL = false;
                    sendMessage("Paperjam");
                    break;
                case SLICINGERROR:
                    isNORMAL = false;
                    sendMessage("Slicing Error");
                    break;
                case PAPERFINISH:
                    isNORMAL = false;
                    sendMessage("Out of paper");
                    break;
                case CANCELPAPER:
                    // the user did not paste the paper, then click cancel
                    isNORMAL = false;
                    sendMessage("User did not feed paper");
                    break;
                // LEISURE and UNLEISURED toggle isLeisure, which AutoPrinter waits on before
                // sending each text chunk; LEISURE leaves isNORMAL unchanged.
                case LEISURE:
                    isLeisure = true;
                    sendMessage("Buffer Online");
                    break;
                case UNLEISURED:
                    isNORMAL = false;
                    isLeisure = false;
                    sendMessage("Printer buffer full");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Prints one job on its own thread: either plain text sent in 50-character chunks or a JSON
     * array of text, image, feed and format entries in order. The printer cache is cleared first,
     * the job ends with two feeds and running is then cleared. isContinuous is false for every job
     * that print creates, so the body runs once.
     */
    class AutoPrinter extends Thread {
        int size = 50; //size of print chunk.
        boolean isContinuous = false; // set this to true, if you want continuous printing support
        String data; // Data for text print
        JSONArray jData; // Data for JSON to allow sending text, image or feeds in sequence.

        private AutoPrinter(String data, JSONArray jData, boolean isContinuous) {
            this.isContinuous = isContinuous;
            this.data = data;
            this.jData = jData;
        }

        @Override
        public void run() {
            // mPrinter, set by openPrinter, is used throughout the job.
            mPrinter.clearCache();

            do {
                if (jData != null) {
                    for (int x = 0; x < jData.length(); x++) {
                        try {
                            //check if we have a JSONObject inside the JSONArray or not.
                            if (jData.get(x) == null) {
                                // no object or invalid data, drop it.
                                continue;
                            }

                            //take and process the JSON Object
                            try {
                                // An entry that is not a JSONObject fails this cast and is dropped
                                // by the outer catch.
                                JSONObject print = (JSONObject) jData.get(x);

                                // Defaults are type text and empty data; with empty data, text and
                                // image entries print nothing.
                                String type = "text";
                                if (print.has("type"))
                                    type = print.getString("type");
                                String text = "";
                                if (print.has("data"))
                                    text = print.getString("data");

                                if (type.equalsIgnoreCase("feed")) {
                                    //feed the paper
                                    printFeed();
                                } else if (type.equalsIgnoreCase("format")) {
                                    // lets set the format for next cycle of printing
                                    boolean isItalic = false, isFrame = false, isBold = false, isDoubleWidth = false, isDoubleHigh = false, isWhite = false, isUnderLine = false;
                                    if (print.has("isItalic"))
                                        isItalic = print.getBoolean("isItalic");
                                    if (print.has("isFrame"))
                                        isFrame = print.getBoolean("isFrame");
                                    if (print.has("isBold"))
                                        isBold = print.getBoolean("isBold");
                                    if (print.has("isDoubleWidth"))
                                        isDoubleWidth = print.getBoolean("isDoubleWidth");
                                    if (print.has("isDoubleHigh"))
                                        isDoubleHigh = print.getBoolean("isDoubleHigh");
                                    if (print.has("isWhite"))
                                        isWhite = print.getBoolean("isWhite");
                                    if (print.has("isUnderline"))
                                        isUnderLine = print.getBoolean("isUnderline");

                                    // Style flags missing from the entry are sent as false, so a
                                    // format entry replaces the whole previous style.
                                    mPrinter.setPrintCharacterStyle(isItalic, isFrame, isBold, isDoubleWidth,
                                            isDoubleHigh, isWhite, isUnderLine);
                                } else if (text != null && !text.isEmpty()) {
                                    // process text data
                                    if (type.equalsIgnoreCase("text")) {
                                        // print in chunks of size, waiting while the printer buffer is full.
                                        for (int i = 0; i < text.length() && running; ) {
                                            // While the buffer is busy, the loop only sleeps 100
                                            // ms and retries the same chunk; clearing running ends
                                            // the wait.
                                            if (!isLeisure) {
                                                //attempt to wait till leisure is back online
                                            } else {
                                                // Example: 120 characters print as chunks 0-50,
                                                // 50-100 and 100-120, with a 100 ms pause after
                                                // each.
                                                int n = text.length() - i;
                                                int index = i + (n > size ? size : n);
                                                String textExpressed = text.substring(i, index);

                                                mPrinter.print(textExpressed);
                                                i = index;
                                            }

                                            try {
                                                Thread.sleep(100);
                                            } catch (InterruptedException ex) {
                                                Crashlytics.getInstance().recordException(ex);
                                            }
                                        }
                                    } else if (type.equalsIgnoreCase("image")) {
                                        String imgData = text;
                                        // Data URIs are cut after the first ';' and then after the
                                        // first ','. Example: data:image/png;base64,XYZ leaves
                                        // XYZ; a URI without base64 after the ';' is skipped.
                                        if (imgData.contains("data:")) {
                                            // support for <img src="data:image/png;base64,[BaseData]"
                                            imgData = imgData.substring(imgData.indexOf(";") + 1);
                                            if (!imgData.contains("base64")) {
                                                continue; // not supporting other methods, try next set
                                            }
                                            imgData = imgData.substring(imgData.indexOf(",") + 1);
                                        }
                                        //decode imgData to bitmap and send over to bitmap printer.
                                        try {
                                            // Data that fails to decode is recorded and the entry
                                            // skipped.
                                            byte[] decodedString = Base64.decode(imgData, Base64.DEFAULT);
                                            Bitmap pBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                                            // The value 800 is passed as the alignment argument as
                                            // given.
                                            printPicture(pBitmap, 800);
                                        } catch (Exception ex) {
                                            Crashlytics.getInstance().recordException(ex);
                                        }
                                    }
                                }
                            } catch (JSONException ex) {
                                Crashlytics.getInstance().recordException(ex);
                            }
                        } catch (Exception ex) {
                            //invalid entry, just drop it.
                        }

                    } // main loop for multiple data
                } else {
                    // print in chunks of size, waiting while the printer buffer is full.
                    for (int i = 0; i < data.length() && running; ) {
                        // Same chunking and buffer wait as the text entries above, applied to the
                        // whole text job.
                        if (!isLeisure) {
                            //attempt to wait till leisure is back online
                        } else {
                            int n = data.length() - i;
                            int index = i + (n > size ? size : n);
                            String textExpressed = data.substring(i, index);

                            mPrinter.print(textExpressed);
                            i = index;
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }
                    }
                }
            } while (running && isContinuous);

            // The two feeds run while running is still true; if closePrinter has already cleared
            // it, printFeed does nothing.
            printFeed();
            printFeed();

            // the printer job has ended.
            running = false;
        }
    }

    /**
     * Called on the main looper after TagThread's loop exits, whatever the reason.
     */
    public interface OnReadingStoppedListener {
        public void onReadingStopped();
    }

    //endregion

    class RFIDWithISO14443ARunnable implements Runnable {
        /**
         * With isContinuous false, run() handles one card and exits.
         */
        private boolean isContinuous;
        /**
         * Pause after each successful card in continuous mode; the one-shot call passes 0.
         */
        private long sleepTime = 1000;

        Message msg = null;

        public RFIDWithISO14443ARunnable(boolean bContinuous) {
            this.isContinuous = bContinuous;
        }

        public RFIDWithISO14443ARunnable(boolean bContinuous, int outTime) {
            this.isContinuous = bContinuous;
            this.sleepTime = outTime;
        }

        /**
         * Sends a failure result, arg1 0 with empty text, on this pass's message.
         */
        private void nullResponse() {
            if (msg != null && rfidWithISO14443AHandler != null) {
                msg.arg1 = 0;
                msg.obj = "";
                rfidWithISO14443AHandler.sendMessage(msg);
            }
        }

        @Override
        public void run() {
            DataTag card;

            do {
                // A new message is obtained on every pass, since a sent Message cannot be sent
                // again.
                msg = rfidWithISO14443AHandler.obtainMessage();
                SimpleRFIDEntity data = null;
                try {
                    data = mRFIDWithISO14443A.request();
                } catch (Exception e) {
                    Crashlytics.getInstance()
                            .log(Log.ERROR, TAG, "RFIDWithISO14443A request: " + e.getMessage());
                    nullResponse();
                    // continue in a do-while goes to the loop condition, so a one-shot read ends
                    // here.
                    continue;
                }

                if (data != null) {
                    try {
                        String type = data.getType();
                        // Ultralight cards are reported by id only, with arg1 2, without any
                        // sector reads.
                        if ("Ultra_light".equalsIgnoreCase(type)) {
                            card = new DataTag(data.getId());
                            card.tagType = data.getType();

                            msg.arg1 = 2;
                            msg.obj = card;
                            rfidWithISO14443AHandler.sendMessage(msg);

                            continue;
                        }
                    } catch (Exception e) {
                        Crashlytics.getInstance()
                                .log(Log.ERROR, TAG, "RFIDReadFailureException Ultra_light : " + e.getMessage());
                        nullResponse();
                        continue;
                    }

                    // Full read: sectors 1 to 8 give three blocks each and sector 9 one, 25 block
                    // reads in all. A failed block marks the whole card unsuccessful, but the
                    // remaining blocks are still read.
                    boolean success = true;
                    card = new DataTag(data.getId());

                    for (int sectorCounter = 1; sectorCounter <= 9; ++sectorCounter) {
                        int blockAmount;
                        if (sectorCounter < 9) {
                            // 3 data blocks per sector.
                            blockAmount = 3;
                        } else {
                            // Only the first block of sector 9 is read.
                            blockAmount = 1;
                        }

                        for (int blockCounter = 0; blockCounter <= blockAmount - 1; blockCounter++) {
                            try {
                                // The same UJTag key and key type are used for every sector.
                                card.setHexData(sectorCounter, blockCounter, readRFIDData(UJTag.getKey(), UJTag.getKeyType(), sectorCounter, blockCounter));
                            } catch (RFIDReadFailureException e) {
                                Crashlytics.getInstance().recordException(e);
                                success = false;
                            } catch (RFIDVerificationException e) {
                                Crashlytics.getInstance().recordException(e);
                                success = false;
                            }
                        }
                    }

                    // An unsuccessful read sends the failure message instead of the partly filled
                    // card.
                    if (data == null || !success) {
                        nullResponse();
                    } else {
                        // arg1 1 routes the card to the handler case that parses sector data.
                        msg.arg1 = 1;
                        msg.obj = card;
                        rfidWithISO14443AHandler.sendMessage(msg);

                        if (isContinuous) {
                            try {
                                Thread.sleep(sleepTime);
                            } catch (InterruptedException ex) {
                                Crashlytics.getInstance().log(Log.WARN, TAG, "Continuous RFID scanning interrupted.");
                            }
                        }
                    }
                } else {
                    nullResponse();
                }

            } while (isContinuous && isRfidWithISO14443AThreadScanning);
        }
    }

    /**
     * Reads a MIFARE Classic tag through the platform API with the default key A and sends the
     * card as arg1 1; the tag connection is closed in finally.
     */
    class MifareClassicRunnable implements Runnable {
        private final String TAG_RUNNABLE = MifareClassicRunnable.class.getSimpleName();

        private final Tag tag;
        Handler handler;

        Message msg = null;

        public MifareClassicRunnable(Tag tag, Handler handler) {
            this.tag = tag;
            this.handler = handler;
        }

        /**
         * Builds and sends a failure message, arg1 0 with empty text, only when msg and handler
         * are both non-null.
         */
        private void nullResponse() {
            if (msg != null && handler != null) {
                Message nullMsg = handler.obtainMessage();

                nullMsg.arg1 = 0;
                nullMsg.obj = "";

                handler.sendMessage(nullMsg);
            }
        }

        @Override
        public void run() {
            // A MifareClassic object is valid until the Tag is out of the interrogation zone.
            MifareClassic mifareTag = MifareClassic.get(tag);

            try {
                mifareTag.connect();
                try {
                    // The id can be obtained here, so there is no need to accept parameters in this Runnable.
                    DataTag card = new DataTag(toReversedHex(tag.getId()));

                    // Read sectors 1 to 9.
                    for (int sectorIndex = 1; sectorIndex <= 9; sectorIndex++) {
                        // sectorToBlock gives the first block of the sector; with the standard
                        // layout sector 1 starts at block 4, so blocks 4 to 6 are read, and sector
                        // 9 reads only block 36.
                        int minIndex = mifareTag.sectorToBlock(sectorIndex);
                        int maxIndex = minIndex;

                        // Sectors 1 to 8: 3 data blocks; sector 9: only its first block.
                        if (sectorIndex < 9) {
                            maxIndex += 2;
                        }

                        for (int m = minIndex; m <= maxIndex; m++) {
                            // Authentication is repeated for each block; a denied block is logged
                            // and skipped, and the card is still sent with the blocks that were
                            // read.
                            boolean isAuthorized = mifareTag.authenticateSectorWithKeyA(sectorIndex, MifareClassic.KEY_DEFAULT);
                            if (isAuthorized) {
                                byte[] data = mifareTag.readBlock(m);

                                // blockIndex is the block's position inside its sector, 0 to 2,
                                // used as the key for setHexData.
                                int blockIndex = m - mifareTag.sectorToBlock(sectorIndex);
                                if (blockIndex >= 0) {
                                    card.setHexData(sectorIndex, blockIndex, toReversedHex(data));
                                } else {
                                    Logger.w(TAG_RUNNABLE, "Block or sector mismatch: blockInSector=" + blockIndex);
                                }
                            } else {
                                Logger.d(TAG_RUNNABLE, "Authorization denied for sector " + sectorIndex);
                            }
                        }
                    }

                    if (handler != null) {
                        Message cardMsg = handler.obtainMessage();
                        cardMsg.arg1 = 1;
                        cardMsg.obj = card;
                        handler.sendMessage(cardMsg);
                    }
                } catch (Exception e) {
                    Logger.e(TAG_RUNNABLE, "readBlock", e);
                    nullResponse();
                }
            } catch (IOException e) {
                Logger.e(TAG_RUNNABLE, "connect", e);
                nullResponse();
            } finally {
                // The tag connection is closed on success and on both failure paths.
                if (mifareTag != null) {
                    try {
                        mifareTag.close();
                    } catch (IOException ex) {
                        Logger.e(TAG_RUNNABLE, "close", ex);
                    }
                }
            }
        }
    }

    /**
     * Reports only the tag id, already converted with toHex, as a String with arg1 0; the handler
     * then builds a DataTag from it.
     */
    class IsoDepNfcARunnable implements Runnable {
        private final String TAG_RUNNABLE = IsoDepNfcARunnable.class.getSimpleName();

        private final String id;
        private final Tag tag;
        private final Handler handler;

        Message msg = null;

        public IsoDepNfcARunnable(String id, Tag tag, Handler handler) {
            this.id = id;
            this.tag = tag;
            this.handler = handler;
        }

        private void nullResponse() {
            if (msg != null && handler != null) {
                Message nullMsg = handler.obtainMessage();

                nullMsg.arg1 = 0;
                nullMsg.obj = "";

                handler.sendMessage(nullMsg);
            }
        }

        @Override
        public void run() {
            // Both tech types lead to the same id-only report; the checks only rule out tags with
            // neither.
            IsoDep isoDep = IsoDep.get(tag);
            NfcA nfcA = NfcA.get(tag);

            if (isoDep != null) {
                processTag();
            } else if (nfcA != null) {
                processTag();
            } else {
                nullResponse();
            }
        }

        protected void processTag() {
            try {
                if (handler != null) {
                    Message idMsg = handler.obtainMessage();
                    idMsg.arg1 = 0;
                    idMsg.obj = id;
                    handler.sendMessage(idMsg);
                }
            } catch (Exception e) {
                Logger.e(TAG_RUNNABLE, "processTag: ", e);
                nullResponse();
            }
        }
    }

    /**
     * Initialises the UHF reader on a worker thread behind a spinner dialog; execute() waits for
     * init() to finish and then posts the dialog dismissal.
     */
    public class InitUHFTask {
        private final ExecutorService service = Executors.newSingleThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());
        private ProgressDialog mypDialog = null;

        private final Callable<Boolean> callable = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mUHFReader != null && mUHFReader.init();
            }
        };

        public void execute() {
            // The dialog is shown only when both an activity and a context reference exist.
            if (_activity != null && _context != null) {
                mypDialog = new ProgressDialog(_context.get());
                mypDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mypDialog.setMessage("Loading scanner...");
                mypDialog.setCanceledOnTouchOutside(false);
                mypDialog.show();
            }

            Future<Boolean> future = service.submit(callable);

            try {
                final Boolean bInit = future.get();

                handler.post(() -> {
                    if (mypDialog != null) {
                        mypDialog.dismiss();
                    }
                });
            } catch (ExecutionException | InterruptedException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    public class InitBarcode2DTask {
        /**
         * Opens Barcode2D on a worker thread; execute() waits for the result, then on the main
         * looper stores it in isOpen and calls the open or error listener.
         */
        private final ExecutorService service = Executors.newSingleThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());

        private final Callable<Boolean> callable = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);
                // The encoding format is set again just before open(); a null reader counts as a
                // failed open.
                return m2DBarcodeReader != null && m2DBarcodeReader.open();
            }
        };

        public void execute() {
            Future<Boolean> future = service.submit(callable);

            try {
                final Boolean isSuccessful = future != null ? future.get() : false;

                handler.post(() -> {
                    // isOpen is updated only in this post, so until it runs scanBarcode still sees
                    // the previous value.
                    isOpen = isSuccessful;

                    if (isOpen) {
                        BarcodeUtility.getInstance().setBarcodeEncodingFormat(OpenItemSDK.getContext(), 1);

                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Successfully opened Barcode2D.");
                        if (openedListener != null) {
                            openedListener.onSuccess();
                        }
                    } else {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "Error connecting to Barcode2D service. Results will not be delivered!");
                        if (errorListener != null) {
                            errorListener.onFailedToOpen();
                        }
                    }
                });
            } catch (ExecutionException | InterruptedException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    public class InitRFIDWithISO14443ATask {
        /**
         * Same blocking pattern for the ISO14443A reader; the result is only shown to the user,
         * not stored.
         */
        private final ExecutorService service = Executors.newSingleThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());

        private final Callable<Boolean> callable = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mRFIDWithISO14443A != null && mRFIDWithISO14443A.init();
            }
        };

        public void execute() {
            DialogHelper.showShortToast(ScannerBase.getActivity(), "RFID initialising...");

            Future<Boolean> future = service.submit(callable);

            try {
                final Boolean bInit = future.get();

                handler.post(() -> {
                    if (ScannerBase.getActivity() != null) {
                        if (bInit) {
                            SnackBarHelper.showSuccessSnackBar(UIHelper.getRootView(ScannerBase.getActivity()), "RFID ready.");
                        } else {
                            // The failure snackbar is shown only when barcode scanning is enabled;
                            // the log entry is written in any case.
                            if (isBarcodeEnabled) {
                                SnackBarHelper.showExceptionSnackBar(UIHelper.getRootView(ScannerBase.getActivity()), "RFID init failed.");
                            }
                            Crashlytics.getInstance().log(Log.ERROR, TAG, "InitRFIDWithISO14443ATask failed.");
                        }
                    }
                });
            } catch (ExecutionException | InterruptedException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
    }

    public class InitBarcode1DTask {
        /**
         * Same pattern as InitBarcode2DTask for Barcode1D, without the encoding format call.
         */
        private final ExecutorService service = Executors.newSingleThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());

        private final Callable<Boolean> callable = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return m1DBarcodeReader != null && m1DBarcodeReader.open();
            }
        };

        public void execute() {
            Future<Boolean> future = service.submit(callable);

            try {
                final Boolean isSuccessful = future != null ? future.get() : false;

                handler.post(() -> {
                    // isOpen is set on the main looper before the listeners run, so
                    // onBarcodeScannerOpenedAndScanRequired finds the reader open.
                    isOpen = isSuccessful;

                    if (isOpen) {
                        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Successfully opened Barcode1D.");
                        if (openedListener != null) {
                            openedListener.onSuccess();
                        }
                    } else {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "Error connecting to Barcode1D service. Results will not be delivered!");
                        if (errorListener != null) {
                            errorListener.onFailedToOpen();
                        }
                    }
                });
            } catch (ExecutionException | InterruptedException e) {
                Crashlytics.getInstance().recordException(e);
            }
        }
    }
}
