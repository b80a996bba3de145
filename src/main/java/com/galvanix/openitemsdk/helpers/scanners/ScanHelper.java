/*
 * Static helpers that choose one hardware scanner driver for the running device, pass key events
 * to it, and turn scanned barcodes into person credentials, vehicle records or QR images. The
 * single driver lives in a soft-referenced static field, guarded by the ScanHelper class lock;
 * getHardwareScanner tears down any earlier driver before building a new one from the device
 * model. getPersonFromBarcode drives the decoding path: short string barcodes go to passport or
 * ID-number parsing, raw bytes go to SADLHelper or Rosetta offline decoding and then to ISO 18013
 * decoding, and anything left goes to an online lookup whose answer arrives later through a
 * CredentialListener. Along the way the current work item in OpenItemData records which decoder
 * was used, scan items and exceptions, and failures are sent to crash reporting.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;

import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.Gender;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.iso.ISO18013CardInfo;
import com.galvanix.openitemsdk.helpers.iso.exid.EXIDISO18013CardInfo;
import com.galvanix.openitemsdk.helpers.iso.wyobiid.GarbezoIDISO18013CardInfo;
import com.galvanix.openitemsdk.helpers.sadl.RosettaSADLCard;
import com.galvanix.openitemsdk.helpers.sadl.SADLCardInfo;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.sadl.SADLVehicleLicenses;
import com.galvanix.openitemsdk.helpers.scanners.m3mobile.ScannerSL20;
import com.galvanix.openitemsdk.helpers.scanners.m3mobile.ScannerT5;
import com.galvanix.openitemsdk.lib.scanners.ScannerEltalia;
import com.galvanix.openitemsdk.lib.scanners.ScannerNewlands;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.utils.SnackBarHelper;
import com.garbezo.rosetta.Rosetta;
import com.garbezo.rosetta.lib.exceptions.SADLFormatException;

import io.reactivex.rxjava3.core.Single;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so the cached scanner and the public beep settings are shared
 * process-wide by all callers.
 */
public class ScanHelper {
    /**
     * Because this is a SoftReference, the garbage collector may clear the driver under memory
     * pressure, so every reader checks both the field and get() for null, and the reads happen
     * inside synchronized code on ScanHelper.class.
     */
    static private SoftReference<ScannerBase > scanInstance;
    public static final String REQUEST_SCAN_ENROL = "REQUEST_SCAN_ENROL";
    public static final String REQUEST_ARG_SCAN_TYPE = "REQUEST_ARG_SCAN_TYPE";
    public static final String REQUEST_ARG_FACENET_FILE = "REQUEST_ARG_FACENET_FILE";
    public static final String REQUEST_ARG_TRAINING_FILE = "REQUEST_ARG_TRAINING_FILE";
    public static final String REQUEST_ARG_MATCH_FILE = "REQUEST_ARG_MATCH_FILE";
    public static String REQUEST_ARG_CAMERA_FACING = "REQUEST_ARG_CAMERA_FACING";
    public static final String REQUEST_ARG_LANDMARK_FILE = "REQUEST_ARG_LANDMARK_FILE";

    /**
     * The request codes 5000 and 6000 tell scan and fingerprint requests apart, and the result
     * codes in the 5010 to 5020 range never collide with either of them.
     */
    public static final int REQUEST_SCAN = 5000;
    public static final int REQUEST_SCAN_FINGER = 6000;
    public static final int RESULT_ARGS_MISSING = 5010;
    public static final int RESULT_ARGS_INVALID = 5011;
    public static final int RESULT_FILES_MISSING = 5012;
    public static final int RESULT_MATCH_SUCCEEDED = 5013;
    public static final int RESULT_MATCH_FAILED = 5014;
    public static final int RESULT_ENROL_SUCCEEDED = 5015;
    public static final int RESULT_MATCH_OVERRIDE = 5017;
    public static final int RESULT_CANCELLED = 5018;
    public static final int RESULT_ENROLLMENT_EXCEPTION = 5019;
    public static final int RESULT_NETWORK_EXCEPTION = 5020;
    public static final String RESPONSE_ARG_MATCH_FILE = "RESPONSE_ARG_MATCH_FILE";
    public static final String RESPONSE_ARG_ELAPSED_TIME = "RESPONSE_ARG_ELAPSED_TIME";

    public static int BeepResource = -1;
    public static int BeepFailedResource = -1;
    /**
     * Stored in the current work item's DecodedBy field when SADLHelper does the offline decode,
     * so the work item shows which decoder produced the credential.
     */
    public static final String c_ExID = "ExID";
    public static final String c_DecodeSADLOnline = "DecodeSADLOnline";
    /**
     * Receives the decoded credential, which may be null. Offline paths call it before returning
     * the same value, and the online path calls it later from a network callback.
     */
    public interface CredentialListener{void onUserSearchResult(CredentialBase p_Credential);}
    private static final String TAG = "ScanHelper";

    /**
     * Only the part before the first dot is compared, ignoring case. For example, "GATE1.North"
     * and "gate1.South" match, while "GATE1.North" and "GATE2.North" do not. A null or empty
     * argument on either side gives false.
     */
    public static boolean isSameGate(String p_Gate1, String p_Gate2) {
        if(StringHelper.isNullOrEmpty(p_Gate1) || StringHelper.isNullOrEmpty(p_Gate2))
            return false;

        String[] vGate1 = p_Gate1.split("\\.");
        String[] vGate2 = p_Gate2.split("\\.");

        return vGate1[0].equalsIgnoreCase(vGate2[0]);
    }
    /**
     * True only for a non-null checkpoint whose type is "NFC" in any letter case.
     */
    public static boolean isLocalNFCGate(CheckPointContract p_CheckPointContract) {
        return p_CheckPointContract != null && "NFC".equalsIgnoreCase(p_CheckPointContract.realmGet$CheckpointType());
    }

    /**
     * A gate counts as virtual only when its identifier starts with four zeros. For example,
     * "0000A1" is virtual and "1000A1" is not. Null or empty gives false.
     */
    public static boolean isVirtualGate(String p_Gate1) {
        if(StringHelper.isNullOrEmpty(p_Gate1))
            return false;
        return p_Gate1.startsWith("0000");
    }

    /**
     * powerOff runs before onDestroy so the hardware is stopped before the driver releases its
     * resources. Any exception is logged, and the finally block still clears the field, so a
     * driver that fails to shut down is never handed out again.
     */
    public static synchronized void resetScanInstance(){
        try{
            if(scanInstance !=null && scanInstance.get() !=null) {
                scanInstance.get().powerOff();
                scanInstance.get().onDestroy();
            }
        }catch (Exception p_Error) {
            Logger.e(TAG, "resetScanInstance", p_Error);
        }finally {
            scanInstance = null;
        }
    }

    /**
     * Checks run in order and the first true wins: a Conquest hardware scanner, then any device
     * without a hardware scanner (so the camera is the only option), then a work item that asks
     * for the scan button, and finally a few named hardware models that still allow the camera.
     */
    public static boolean allowCameraScanning(){
        if(BuildHelper.isConquestHardwareScanner())
            return true;

        if(!isHardwareScanner())
            return true;

        if(null != OpenItemData.getInstance().currentWorkItem) {
            if(null != OpenItemData.getInstance().currentWorkItem.workItemListItem) {
                if(OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowScanButton()) {
                    return true;
                }
            }
        }
        // These model checks run only for hardware-scanner devices whose work item did not already
        // enable the scan button.
        String mDevice_Model = BuildHelper.getDeviceModel();
        String mDevice_Manufacturer = BuildHelper.getDeviceManufacturer();
        if(mDevice_Model.contains("EDA50"))
            return true;

        // ALPS C4000
        if(mDevice_Model.contains("C4000") && "alps".equalsIgnoreCase(mDevice_Manufacturer))
            return true;

        // ILA X2
        if("ILA X2".equalsIgnoreCase(mDevice_Model))
            return true;

        return false;
    }
    /**
     * On SDK 29 and later this returns false whatever the manufacturer is.
     */
    public static boolean isExIDCompatibleModel(){
        // Only Sonim devices below SDK 29 use ExID
        if(BuildHelper.getSDKVersion() < 29)
            return "Sonimtech".equalsIgnoreCase(BuildHelper.getDeviceManufacturer());

        return false;
    }

    /**
     * Both the manufacturer and the model must match, ignoring case. A "tablet" model from any
     * other manufacturer is not counted.
     */
    public static boolean isTablet() {
        String mDevice_Model = BuildHelper.getDeviceModel();
        return "QUALCOMM".equalsIgnoreCase(BuildHelper.getDeviceManufacturer()) && "tablet".equalsIgnoreCase(mDevice_Model);
    }

    public static boolean canPrint() {
        return BuildHelper.isHardwarePrinter();
    }

    /**
     * The first matching branch wins. An empty or null model returns false before any vendor check
     * runs. Most model tests are substring checks, so any model name that contains, for example,
     * "T5" or "PM85" counts as a hardware scanner.
     */
    public static boolean isHardwareScanner(){
        String mDevice_Model = BuildHelper.getDeviceModel();
        String mDevice_Manufacturer = BuildHelper.getDeviceManufacturer();
        if (StringHelper.isNullOrEmpty(mDevice_Model)) {
            return false;
        } else if (BuildHelper.isHoneywell()) {
            return true;
        } else if (BuildHelper.isChainway()) {
            return true;
        } else if (mDevice_Model.contains("PM85")) {
            return true;
        } else if (mDevice_Model.contains("SQ42")) {
            return true;
        } else if (mDevice_Model.contains("ILA X2")) {
            return true;
        } else if (mDevice_Model.contains("Conquest-S20")) {
            return true;
        } else if (mDevice_Model.contains("CN51")) {
            return true;
        } else if (mDevice_Model.contains("NLS-MT90")) {
            return true;
        } else if (mDevice_Model.contains("M3SL20")) {
            return true;
        } else if (BuildHelper.isZebra(mDevice_Model)) {
            return true;
        } else if (mDevice_Model.contains("T5")) {
            return true;
        } else if (BuildHelper.isUrovo(mDevice_Model)) {
            return true;
        } else if (BuildHelper.isEltaLia()) {
            return true;
        } else if (BuildHelper.isSunmi()) {
            return true;
        } else if (mDevice_Model.contains("S700")) {
            return true;
        } else if (BuildHelper.isSwell()) {
            return true;
        } else if (("QUALCOMM".equalsIgnoreCase(mDevice_Manufacturer) && "tablet".equalsIgnoreCase(mDevice_Model))
                || "P80".equalsIgnoreCase(mDevice_Model)) {
            return true;
        } else if (BuildHelper.isPelnofen()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A live driver's own answer takes priority and is read under the class lock. When no driver
     * exists or it has been reclaimed, the method falls back to a device check: Chainway-family
     * devices or models containing "S700".
     */
    public static boolean isKeyDownSupported() {
        synchronized (ScanHelper.class){
            if(scanInstance != null && scanInstance.get() !=null)
                return scanInstance.get().isKeyDownSupported();
        }

        String mDevice_Model = BuildHelper.getDeviceModel();
        if(BuildHelper.isChainway())
            return true;
        return mDevice_Model.contains("S700");
    }

    /**
     * Returning false when there is no driver tells Android the key was not consumed, so normal
     * key handling continues.
     */
    public static synchronized boolean onKeyDown(int keyCode, KeyEvent event) {
        if(scanInstance !=null && scanInstance.get() !=null)
            return scanInstance.get().onKeyDown(keyCode, event);
        return false;
    }
    /**
     * Uses the same rule as onKeyDown: the event is forwarded only to a live driver, and false is
     * returned otherwise.
     */
    public static synchronized boolean onKeyUp(int keyCode, KeyEvent event) {
        if(scanInstance !=null && scanInstance.get() !=null)
            return scanInstance.get().onKeyUp(keyCode, event);
        return false;
    }

    /**
     * A shortcut for barcode-only scanning: barcode on, no RFID or NFC, no fingerprint scanner and
     * no key-down handling. It still resets any earlier driver.
     */
    public static synchronized ScannerBase getHardwareBarcodeScanner(ScannerEventListener.BarcodeScannedListener p_ScanListener, Activity p_Activity, Context p_Context, NfcStatusCallback p_NfcStatusCallback) {
        return getHardwareScanner(p_ScanListener, p_Activity, p_Context, true, ScannerBase.RFIDType.NONE, ScannerBase.NfcType.NONE, null, false, p_NfcStatusCallback);
    }

    /**
     * Builds at most one driver for this device and caches it in scanInstance. The caller gets the
     * same object that key events are later sent to, or null when the model is unknown or empty.
     */
    public static synchronized ScannerBase getHardwareScanner(ScannerEventListener.BarcodeScannedListener p_ScanListener, Activity p_Activity, Context p_Context, boolean p_BarcodeEnabled, ScannerBase.RFIDType p_RfidType, ScannerBase.NfcType p_NfcType, IFingerprintScanner p_FingerprintScanner, boolean keyDownSupported, NfcStatusCallback p_NfcStatusCallback) {

        // The previous driver is powered off and destroyed first, so two drivers never hold the
        // scanning hardware at once.
        if (scanInstance != null)
            resetScanInstance();
        // When barcode scanning is off, a permanent warning snackbar is shown but a driver is
        // still built, so RFID, NFC or fingerprint features can keep working. A failure to show
        // the snackbar, such as a missing root view, is only recorded.
        if (!p_BarcodeEnabled)
            try {
                SnackBarHelper.showWarningSnackBar(Objects.requireNonNull(UIHelper.getRootView(p_Activity)), "Barcode scanning is disabled.", Snackbar.LENGTH_INDEFINITE);
            } catch (Exception vException) {
                Crashlytics.getInstance().recordException(vException);
            }
        // The branches below run in order and only the first match creates a driver. Inside the
        // Chainway branch, a fixed list of device serials selects a different ScannerChainway
        // constructor from the one used for all other serials.
        String vDevice_Model = BuildHelper.getDeviceModel();
        String vDevice_Manufacturer = BuildHelper.getDeviceManufacturer();
        if (StringHelper.isNullOrEmpty(vDevice_Model))
            return null;

        // Most branches pass the barcode listener; several also pass the Activity and Context, and
        // the Chainway and Pelnofen drivers also receive the NFC callback, RFID and NFC types and
        // the fingerprint scanner.
        if (vDevice_Model.contains("CT50") || vDevice_Model.contains("CT60") || vDevice_Model.contains("EDA50") || vDevice_Model.contains("EDA51"))
            scanInstance = new SoftReference<>(new ScannerHoneywell(p_ScanListener));
        else if (vDevice_Model.contains("CN51"))
            scanInstance = new SoftReference<>(new ScannerIntermec(p_ScanListener, p_Context));
        else if (BuildHelper.isChainway() || ("QUALCOMM".equalsIgnoreCase(vDevice_Manufacturer) && "tablet".equalsIgnoreCase(vDevice_Model)) || "P80".equalsIgnoreCase(vDevice_Model))
            if (BuildHelper.getDeviceSerial().equals("HC710E190301197") || BuildHelper.getDeviceSerial().equals("HCW00018110001") || BuildHelper.getDeviceSerial().equals("HC710E190301198") || BuildHelper.getDeviceSerial().equals("HC710E190301199"))
                scanInstance = new SoftReference<>(new ScannerChainway(p_NfcStatusCallback, p_ScanListener, p_Context, p_BarcodeEnabled, false, p_RfidType, p_NfcType, p_FingerprintScanner));
            else
                scanInstance = new SoftReference<>(new ScannerChainway(p_NfcStatusCallback, p_ScanListener, p_Context, p_BarcodeEnabled, p_RfidType, p_NfcType, p_FingerprintScanner, keyDownSupported));
        else if (BuildHelper.isConquestHardwareScanner())
            scanInstance = new SoftReference<>(new ScannerConquest(p_ScanListener, p_Activity, p_Context));
        else if ("M3SL20".equalsIgnoreCase(vDevice_Model))
            scanInstance = new SoftReference<>(new ScannerSL20(p_ScanListener, p_Activity, p_Context));
        else if ("T5".equalsIgnoreCase(vDevice_Model))
            scanInstance = new SoftReference<>(new ScannerT5(p_ScanListener, p_Activity, p_Context));
        else if ("SQ42".equalsIgnoreCase(vDevice_Model))
            scanInstance = new SoftReference<>(new ScannerRT920(p_ScanListener, p_Activity, p_Context));
        else if (BuildHelper.isZebra(vDevice_Model))
            scanInstance = new SoftReference<>(new ScannerZebra(p_Context, p_ScanListener));
        else if (BuildHelper.isUrovo(vDevice_Model))
            scanInstance = new SoftReference<>(new ScannerUrovo(p_ScanListener, p_Activity, p_Context));
        else if ("PM85".equalsIgnoreCase(vDevice_Model))
            scanInstance = new SoftReference<>(new ScannerPointMobile(p_Context, p_ScanListener));
        else if (BuildHelper.isEltaLia(vDevice_Model))
            scanInstance = new SoftReference<>(new ScannerEltalia(p_ScanListener, p_Activity, p_Context));
        else if (vDevice_Model.toUpperCase().contains("NLS-MT90"))
            scanInstance = new SoftReference<>(new ScannerNewlands(p_ScanListener, p_Activity, p_Context));
        else if (BuildHelper.isSunmi())
            scanInstance = new SoftReference<>(new ScannerSunmi(p_ScanListener, p_Activity, p_Context));
        else if (BuildHelper.isSwell())
            scanInstance = new SoftReference<>(new ScannerSwell(p_ScanListener, p_Activity, p_Context));
        else if (BuildHelper.isPelnofen())
            scanInstance = new SoftReference<>(new ScannerPelnofen(p_NfcStatusCallback, p_ScanListener, p_Context, p_BarcodeEnabled, p_RfidType, p_NfcType, p_FingerprintScanner));

        // When no branch matched, the field stays null after the reset above and the unknown model
        // is reported to crash reporting.
        if (scanInstance == null)
            Crashlytics.getInstance().recordException(new Exception("ScanHelper.getHardwareScanner: No scanner found for model: " + vDevice_Model));

        // get() can already return null if the soft reference was cleared, so callers must handle
        // null in both cases.
        return scanInstance == null ? null : scanInstance.get();
    }

    /**
     * A thin wrapper so the ID-number parsing step of getPersonFromBarcode goes through
     * ScanHelper.
     */
    public static CredentialBase getPersonFromBarcodeSAId(String p_Barcode) {
        return StringHelper.GetCredential(p_Barcode);
    }

    /**
     * Two offline decoders are tried in turn. SADLHelper is used when it can be obtained and
     * reports itself active. Rosetta is used only when SADLHelper is missing or inactive. If
     * SADLHelper is active but its decode throws, the Rosetta branch is skipped and the method
     * returns null.
     */
    public static SADLCardInfo decodeSadlOffline(Activity p_Activity, byte[] p_Barcode) {
        SADLHelper vSadlHelper = null;
        try {
            // A failure to obtain SADLHelper is only recorded; the null helper then sends the flow
            // to the Rosetta branch.
            vSadlHelper = SADLHelper.getInstance(p_Activity, null);
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "SADLHelper error: " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
        if (vSadlHelper != null && vSadlHelper.isActive()) {
            try {
                // DecodedBy is set before decoding, so it records the decoder that was tried even
                // if decodeBarcode then throws.
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.DecodedBy = c_ExID;
                }
                return vSadlHelper.decodeBarcode(p_Barcode);
            } catch (Exception e) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "SADLHelper error: " + e.getMessage());
                Crashlytics.getInstance().recordException(e);
            }
        }

        if (vSadlHelper == null || !vSadlHelper.isActive()) {
            try {
                // Rosetta is initialised on every call before its state is read. A missing license
                // key or a DISABLED state ends with null without attempting a decode.
                Rosetta.init(p_Activity, OpenItemData.getInstance().getClientConfigKey(), BuildHelper.getDeviceIdentifer());
                if (StringHelper.isNullOrEmpty(OpenItemData.getInstance().getGarbezoIDLicenseKey()) || Rosetta.getState(p_Activity, OpenItemData.getInstance().getClientConfigKey()) == Rosetta.State.DISABLED) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "GarbezoID disabled");
                    return null;
                } else
                    Crashlytics.getInstance().log(Log.INFO, TAG, "Init GarbezoID");

                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.DecodedBy = "GarbezoID";
                }
                Rosetta vRosetta = null;
                try {
                    vRosetta = Rosetta.getInstance();
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "Rosetta.getInstance() error: " + e.getMessage());
                    Crashlytics.getInstance().recordException(e);
                }

                // Each stage below catches and logs its own exception, so a failed stage only
                // leaves its output null and the next stage logs the null instead of throwing.
                Single<com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo> sadlCardInfo = null;
                try {
                    // An empty or null byte array is never passed to the decoder; it goes down the
                    // same logged path as a missing Rosetta instance.
                    if (vRosetta != null && p_Barcode != null && p_Barcode.length > 0) {
                        sadlCardInfo = vRosetta.decode(p_Barcode);
                    } else {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "Rosetta.getInstance() is null");
                    }
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "Rosetta.getInstance() error: " + e.getMessage());
                    Crashlytics.getInstance().recordException(e);
                }
                com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo license = null;
                try {
                    if (sadlCardInfo != null) {
                        // blockingGet waits on the calling thread until the decode finishes, and
                        // rethrows its error into the catch below.
                        license = sadlCardInfo.blockingGet();
                    } else {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "sadlCardInfo is null");
                    }
                } catch (Exception e) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "Rosetta.getInstance() error: " + e.getMessage());
                    Crashlytics.getInstance().recordException(e);
                }
                try {
                    if (license != null) {
                        // The library's card type is wrapped in RosettaSADLCard so callers get the
                        // same SADLCardInfo shape that SADLHelper returns.
                        return new RosettaSADLCard(license);
                    } else {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "license is null");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "decodeSadlOffline: " + e.getMessage() );
                    Crashlytics.getInstance().recordException(e);
                    return null;
                }
            }  catch (Exception e) {
                // Format errors are expected for barcodes that are not driving licences, so only
                // other exceptions go to crash reporting. Every failure with a work item and
                // non-null bytes is still recorded as hex locally and posted to the server.
                if(!(e instanceof SADLFormatException))
                    Crashlytics.getInstance().recordException(e);

                if (OpenItemData.getInstance() != null && OpenItemData.getInstance().currentWorkItem != null && p_Barcode != null) {
                    OpenItemData.getInstance().addException("SADLException", BinUtils.byteArrayToHexString(p_Barcode));
                    log(OpenItemData.getInstance().currentWorkItem.workItemGuid.toString(), BinUtils.byteArrayToHexString(p_Barcode));
                }
            }
        }
        return null;
    }

    /**
     * A fire-and-forget POST to the base URL plus "Contacts/Log/" and the work item GUID, carrying
     * type "SADLException", the message and StatusID 500. Only a non-200 reply is noticed, and
     * only in the local log.
     */
    private static void log(String p_WorkItemGuid, String p_Message) {
        final String mURL = OpenItemData.getInstance().getBaseUrl() + "Contacts/Log/" + p_WorkItemGuid;
        final Map<String, Object> mParams = new HashMap<>();
        mParams.put("type", "SADLException");
        mParams.put("message", p_Message);
        mParams.put("StatusID", 500);
        HttpClientHelper.volleyPOST(mURL, mParams, (HttpResponseResult p_Result) -> {
            if (p_Result.getReturnCode() != 200) {
                Log.e(TAG, "log: " + p_Result.getReturnCode() + " " + p_Result.getMessage());
            }
        });
    }

    /**
     * Called only after a facial image was decoded from the online response. It is not called when
     * the response is null or parsing fails.
     */
    public interface ImageRequestCallback {
        void onRecieved(byte[] p_Image);
    }

    /**
     * Unlike decodeSadlOffline, Rosetta is used only when SADLHelper is missing or inactive, and
     * its result is accepted only if it has a document number and isValid() is true. An exception
     * in that branch returns null at once. SADLHelper's result needs only a document number. Its
     * errors are swallowed, which leaves null.
     */
    private static ISO18013CardInfo decodeOSODLOffline(byte[] p_Barcode) {
        SADLHelper vSadlHelper = null;
        try {
            vSadlHelper = SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
        } catch (Exception p_Error) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "SADLHelper.decodeOSODLOffline error: " + p_Error.getMessage());
            Crashlytics.getInstance().recordException(p_Error);
        }
        try {
            if (vSadlHelper == null || vSadlHelper.isActive() == false) {
                GarbezoIDISO18013CardInfo vISO18013CardInfo = new GarbezoIDISO18013CardInfo(Rosetta.getInstance()
                        .decodeISO(p_Barcode).blockingGet());
                if(!StringHelper.isNullOrEmpty(vISO18013CardInfo.getDocumentNo()) && vISO18013CardInfo.isValid())
                    return vISO18013CardInfo;
            }
        } catch (Exception e) {
            return null;
        }
        try{
            if (vSadlHelper !=null && vSadlHelper.isActive()) {
                EXIDISO18013CardInfo vISO18013CardInfo = new EXIDISO18013CardInfo(vSadlHelper.decodeBarcodeISO18013(p_Barcode));
                if (!StringHelper.isNullOrEmpty(vISO18013CardInfo.getDocumentNo()))
                    return vISO18013CardInfo;
            }
        }catch (Exception e){

        }
        return null;
    }

    /**
     * Maps decoded licence fields onto a new CredentialBase with DocumentType "ZADL". Gender is
     * matched by its first letter, ignoring case: "m" or "Male" give Gender.Male, "F" gives
     * Gender.Female, and any other value leaves Gender_2 unset.
     */
    public static CredentialBase getCredentialFromSADLCardInfo(SADLCardInfo p_SADLCardInfo) {
        CredentialBase vResult = null;
        try {
            String vDisplayName = p_SADLCardInfo.Initials() + ' ' + p_SADLCardInfo.LastName();
            // The masked identifier is used only for display text; the stored
            // PersonIdentificationNumber further down stays unmasked.
            String mMaskedPersonIdentifier = OpenItemData.getInstance().getMaskedPersonIdentifier(p_SADLCardInfo.IDNo());
            vDisplayName = String.format("%s\r\n%s", vDisplayName, mMaskedPersonIdentifier);

            if (!StringHelper.isNullOrEmpty(p_SADLCardInfo.Gender()))
                vDisplayName += " " + p_SADLCardInfo.Gender();
            vResult = new CredentialBase();
            vResult.DateOfBirth = p_SADLCardInfo.BirthDate();
            vResult.LastName = p_SADLCardInfo.LastName();
            vResult.FirstNames = p_SADLCardInfo.Initials();
            vResult.CountryOIssue = p_SADLCardInfo.IssuedPlace();

            if (p_SADLCardInfo.Gender() != null && p_SADLCardInfo.Gender().toUpperCase().startsWith("M"))
                vResult.Gender_2 = Gender.Male;
            else if (p_SADLCardInfo.Gender() != null && p_SADLCardInfo.Gender().toUpperCase().startsWith("F"))
                vResult.Gender_2 = Gender.Female;

            vResult.DocumentNumber = p_SADLCardInfo.LicenceNo();
            vResult.ValidFrom = p_SADLCardInfo.ValidDateFrom();
            vResult.ValidTo = p_SADLCardInfo.ValidDateTo();
            vResult.PersonIdentificationNumber = p_SADLCardInfo.IDNo(); // !NB! DO not put masking here
            vResult.DocumentType = "ZADL";
            // FirstNames holds the initials here, so for initials "AB" and surname "Smith" the
            // display name becomes "AB Smith", then a CRLF and the masked ID, then a CRLF and
            // "Male" when the gender starts with M.
            vResult.DisplayName = (vResult.FirstNames == null ? vResult.Initials : vResult.FirstNames) + " " + vResult.LastName;
            vResult.DisplayName = String.format("%s\r\n%s", vResult.DisplayName, OpenItemData.getInstance().getMaskedPersonIdentifier(vResult.PersonIdentificationNumber));
            vResult.DL_ClassRestriction = p_SADLCardInfo.Restrictions();
            vResult.DL_LicenceType = p_SADLCardInfo.LicenceType();

            if (!StringHelper.isNullOrEmpty(p_SADLCardInfo.Gender())) {
                if (p_SADLCardInfo.Gender() != null && p_SADLCardInfo.Gender().toUpperCase().startsWith("M"))
                    vResult.DisplayName = vResult.DisplayName + "\r\n" + "Male";
                else if (p_SADLCardInfo.Gender() != null && p_SADLCardInfo.Gender().toUpperCase().startsWith("F"))
                    vResult.DisplayName = vResult.DisplayName + "\r\n" + "Female";
            }

            try {
                // Class codes are trimmed and appended to whatever DL_ClassCode already holds,
                // each followed by a comma. Null entries, empty codes and "-" are skipped, so "B
                // ", "-" and "EB" add "B,EB,". An exception while iterating is swallowed and keeps
                // the codes gathered so far.
                for (SADLVehicleLicenses licenses : p_SADLCardInfo.vehicleLicenses()) {
                    if (licenses != null && !StringHelper.isNullOrEmpty(licenses.Code) && !"-".equalsIgnoreCase(licenses.Code)) {
                        vResult.DL_ClassCode = vResult.DL_ClassCode + licenses.Code.trim() + ',';
                    }
                }
            } catch (Exception e) {

            }
            if (p_SADLCardInfo.Permit() != null) {
                vResult.DL_PermitExpiryDate = p_SADLCardInfo.Permit().ExpiryDate;
            }
            // The facial image is set last. Any exception in this method is recorded and the
            // partly filled credential is returned, which is null only if the failure happens
            // before the credential is created.
            vResult.setImage(p_SADLCardInfo.FacialImage());
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "getCredentialFromSADLCardInfo Error: " + e + " " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
        return vResult;
    }

    /**
     * Maps ISO 18013 licence fields onto a CredentialBase. The document number serves as both
     * DocumentNumber and PersonIdentificationNumber, and the issuing state fills both
     * CountryOIssue and DocumentType.
     */
    public static CredentialBase getCredentialFromISODLCardInfo(ISO18013CardInfo p_SADLCardInfo) {
        CredentialBase vResult = null;
        try {
            String vDisplayName = p_SADLCardInfo.getFirstName() + ' ' + p_SADLCardInfo.getSurname();

            vDisplayName = String.format("%s\r\n%s", vDisplayName, p_SADLCardInfo.getDocumentNo());

            if (!StringHelper.isNullOrEmpty(p_SADLCardInfo.getGender()))
                vDisplayName += " " + p_SADLCardInfo.getGender();

            vResult = new CredentialBase();
            vResult.DateOfBirth = p_SADLCardInfo.getDOB();
            vResult.LastName = p_SADLCardInfo.getSurname();
            vResult.FirstNames = p_SADLCardInfo.getFirstName();
            vResult.CountryOIssue = p_SADLCardInfo.getState();

            // Gender follows the same first-letter rule as the SADL mapping; any other value
            // leaves Gender_2 unset.
            if (p_SADLCardInfo.getGender() != null && p_SADLCardInfo.getGender().toUpperCase().startsWith("M"))
                vResult.Gender_2 = Gender.Male;
            else if (p_SADLCardInfo.getGender() != null && p_SADLCardInfo.getGender().toUpperCase().startsWith("F"))
                vResult.Gender_2 = Gender.Female;

            vResult.DocumentNumber = p_SADLCardInfo.getDocumentNo();
            vResult.ValidFrom = p_SADLCardInfo.getIssueDate();
            vResult.ValidTo = p_SADLCardInfo.getExpiryDate();
            vResult.PersonIdentificationNumber = p_SADLCardInfo.getDocumentNo(); // !NB! DO not put masking here
            vResult.DocumentType = p_SADLCardInfo.getState();
            vResult.DisplayName = (vResult.FirstNames == null ? vResult.Initials : vResult.FirstNames) + " " + vResult.LastName;
            // The display name is the first names and surname, then a CRLF and the masked document
            // number. An exception is recorded and the partly built credential, or null, is
            // returned.
            vResult.DisplayName = String.format("%s\r\n%s", vResult.DisplayName, OpenItemData.getInstance().getMaskedPersonIdentifier(vResult.PersonIdentificationNumber));

        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "getCredentialFromSADLCardInfo Error: " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
        return vResult;
    }

    /**
     * A 17-character barcode yields a VIN-only vehicle. Barcodes of 80 characters or fewer stop
     * there, returning that vehicle or null. Longer ones are parsed only when they start with "%",
     * and they replace the result only if a non-empty RegNo is found.
     */
    public static VehicleContract getVehicleFromBarcode(Activity p_Activity, String p_Barcode) {
        VehicleContract vVehicleContract = null;
        HashMap<String, String> vVehicleDetails = null;
        try{
            // A 17 character barcode is treated as a VIN
            if(!StringHelper.isNullOrEmpty(p_Barcode) && p_Barcode.length() == 17) {
                vVehicleContract = new VehicleContract();
                vVehicleContract.realmSet$VIN(p_Barcode);
                vVehicleContract.realmSet$DisplayName("VIN:" + p_Barcode);
            }
            if(p_Barcode.length() <= 80)
                return vVehicleContract;

            if(p_Barcode.startsWith("%"))
                vVehicleDetails = StringHelper.SplitLicenseString(p_Barcode);
            if(vVehicleDetails == null)
                return vVehicleContract;
            if( StringHelper.isNullOrEmpty(vVehicleDetails.get("RegNo")))
                return vVehicleContract;

            vVehicleContract = new VehicleContract();
            vVehicleContract.realmSet$VehicleRegNo(vVehicleDetails.get("RegNo"));
            // The registration number also fills the VIN field of a vehicle built from a parsed
            // licence string.
            vVehicleContract.realmSet$VIN(vVehicleDetails.get("RegNo"));
            // The display name is the registration on its own line, then make, model and colour
            // each followed by a newline; a missing key appears as the text "null".
            vVehicleContract.realmSet$DisplayName(String.format("%s\r\n%s\n%s\n%s\n",vVehicleContract.realmGet$VehicleRegNo(), vVehicleDetails.get("Make"), vVehicleDetails.get("Model"), vVehicleDetails.get("Color")));

            return vVehicleContract;
        }catch (Exception vException){
            Log.e(TAG, "getVehicleFromBarcode", vException);
            DialogHelper.showAlertDialog(p_Activity, "Error", "An error occurred while looking up this vehicle." );
        }
        return vVehicleContract;
    }
    /**
     * Strings shorter than 600 characters take the ID-number route and never reach the byte
     * decoders. Otherwise the offline SADL decode, then the ISO 18013 decode, then the online
     * lookup are tried in turn. Offline results are both passed to the listener and returned,
     * while the online path returns null and delivers later through the listener.
     */
    public static CredentialBase getPersonFromBarcode(Activity p_Activity, byte[] p_Barcode, String strBarcode, CredentialListener p_CredentialListener) {

        try{
            // This Base64 text is used only by the online lookup; it stays empty when no raw bytes
            // were given, and then the lookup reports null at once.
            String vBarcodeStr = "";
            if(p_Barcode != null) {
                try {
                    Log.i(TAG, "getPersonFromBarcode: rawBarcode length: " + p_Barcode.length);
                    Crashlytics.getInstance().log(Log.INFO, TAG, "rawBarcode length: " + p_Barcode.length);
                    vBarcodeStr = Base64.encodeToString(p_Barcode, Base64.DEFAULT);
                } catch (Exception e) {
                    Log.e("lookupBarcodeInfo", "Failed to encode barcode for request.", e);
                }
            }

        // Validate string barcode.
        if(strBarcode != null && strBarcode.length() < 600) {
            // A 9-character string is first tried as a passport number, using the current work
            // item's regular expression. If that finds nothing, it falls through to ID-number
            // parsing.
            if(strBarcode.length() == 9 && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                CredentialBase vCredentialBase = StringHelper.getPassportCredential(strBarcode, OpenItemData.getInstance().currentWorkItem.workItemListItem.passportNumberRegEx());
                if (vCredentialBase != null){
                    if (p_CredentialListener != null){
                        p_CredentialListener.onUserSearchResult(vCredentialBase);
                    }
                    return vCredentialBase;
                }
            }

            // The listener gets this result even when it is null, so a short barcode always ends
            // here without any offline or online decode.
            CredentialBase vCredentialBase = ScanHelper.getPersonFromBarcodeSAId(strBarcode);
            if(p_CredentialListener != null){
                p_CredentialListener.onUserSearchResult(vCredentialBase);
            }
            return vCredentialBase;
        }

        // Try and decode barcode Offline (Via known formats(SADL) or Android Services(EXID)).
        SADLCardInfo sadlCardInfo = ScanHelper.decodeSadlOffline(p_Activity, p_Barcode);
        if(sadlCardInfo != null) {
            CredentialBase vCredentialBase = getCredentialFromSADLCardInfo(sadlCardInfo);
            if(p_CredentialListener != null){
                p_CredentialListener.onUserSearchResult(vCredentialBase);
            }
            return vCredentialBase;
        }else {
            ISO18013CardInfo vISO18013CardInfo = decodeOSODLOffline(p_Barcode);
            if (vISO18013CardInfo != null) {
                CredentialBase vCredentialBase = getCredentialFromISODLCardInfo(vISO18013CardInfo);
                if(p_CredentialListener != null)
                    p_CredentialListener.onUserSearchResult(vCredentialBase);
                return vCredentialBase;
            }
        }

        // Reached only when both offline decoders returned null; the method itself then returns
        // null.
        getSADLOnlineWithCachedGet(p_Activity, p_CredentialListener, vBarcodeStr);
        }catch (Exception vException){
            Log.e("ScanHelper", "lookupBarcodeInformation", vException);
            DialogHelper.showLongToast(p_Activity, "An error occurred while looking up this person. " + "ONLINE Drivers License Decoding");
        }

        return null;
    }
    /**
     * Sends the raw barcode as Base64 in the query of a cached GET and passes the decoded
     * FacialImage bytes to the callback. Nothing happens when the encoded text is empty.
     */
    public static void OnlineSADLFacialImage(Activity p_Activity, byte[] p_Barcode, ImageRequestCallback p_ImageRequestCallback) {
        String vBarcodeStr = Base64.encodeToString(p_Barcode, Base64.DEFAULT);
        if(!StringHelper.isNullOrEmpty(vBarcodeStr)) {
            // Builds our URL to make the API call
            Uri.Builder vBuilder = Uri.parse ("https://lic.vendor.example").buildUpon()
                    .appendPath("API")
                    .appendPath("GetPerson")
                    .appendQueryParameter ("ClientID", "0")
                    .appendQueryParameter ("ClientConfigKey", OpenItemData.getInstance().getClientConfigKey())
                    .appendQueryParameter ("ContactNumber", OpenItemData.getInstance().getMemberNumber())
                    .appendQueryParameter ("ScanItemRaw", vBarcodeStr);
            // The app version is added only for development testers, so that the server can tell
            // which build made the request.
            if(OpenItemData.getInstance().isDevelopmentTester())
                vBuilder.appendQueryParameter("Version", OpenItemSDK.getApplicationVersionName());

            final String mURL = vBuilder .build().toString();
            // With verbose logging on, the full request URL, including the barcode, is stored as a
            // scan item before the request is sent.
            if(OpenItemData.getInstance().requireVerboseLogging() && OpenItemData.getInstance().currentWorkItem != null)
                OpenItemData.getInstance().currentWorkItem.addScanItem("OnlineSADLFacialImage", mURL, "MobileAppVerboseLog", 0, 0);

            new APIHelper(p_Activity, null).getURLWithCache(mURL, (p_Success, p_UsedCache, p_URL, p_CachedJSON, p_Error) -> {
                    if(p_CachedJSON == null){
                        if(OpenItemData.getInstance().currentWorkItem != null)
                            OpenItemData.getInstance().currentWorkItem.addScanItem("OnlineSADLFacialImage", vBarcodeStr, "ResponseNull", 0, 0);
                    } else {
                        // The URL is stored only under verbose logging; otherwise a placeholder
                        // message is recorded, together with whether the cache answered.
                        if(OpenItemData.getInstance().currentWorkItem != null)
                            OpenItemData.getInstance().currentWorkItem.addScanItem("ScanHelper.OnlineSADLFacialImage", !OpenItemData.getInstance().requireVerboseLogging() ? "Facial Image was not cached, enable VerboseLogging for url" : p_URL, p_UsedCache ? "Cached" : "NotCached", 0, 0);

                        try {
                            // Read the base64 photo from the response
                            String jsonPhotoData = JSONHelper.getString(p_CachedJSON, "FacialImage");
                            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().requireVerboseLogging())
                                OpenItemData.getInstance().currentWorkItem.addScanItem("ScanHelper.OnlineSADLFacialImage.photoData", jsonPhotoData, "photoData", 0, 0);

                             // Decode base64 string to image bytes
                                p_ImageRequestCallback.onRecieved(PhotoHelper.compressImage(PhotoHelper.base64Decode(jsonPhotoData), 100));
                        } catch (Exception vException) {
                            // A missing or undecodable FacialImage is handled silently and
                            // recorded as a scan item, and the callback is not called.
                            ExceptionHelper.handleExceptionSilent(p_Activity, vException);
                            if (OpenItemData.getInstance().currentWorkItem != null)
                                OpenItemData.getInstance().currentWorkItem.addScanItem("OnlineSADLFacialImage", vBarcodeStr, "Exception", 0, 0);
                        }
                    }
            });
        }
    }

    /**
     * Only Base64 text of at least 720 characters is sent online. Because Base64.DEFAULT adds line
     * breaks, that is a little over 500 raw bytes. Shorter or empty input calls the listener with
     * null at once, on the calling thread.
     */
    private static void getSADLOnlineWithCachedGet(Activity p_Activity, CredentialListener p_CredentialListener, String p_BarcodeStr) {
        //Decode Online Using LIC & JSON Response
        if (!StringHelper.isNullOrEmpty(p_BarcodeStr) && p_BarcodeStr.length() >= 720) {
            // Builds our URL to make the API call
            final String mURL = Uri.parse("https://lic.vendor.example").buildUpon()
                    .appendPath("API")
                    .appendPath("GetPerson")
                    .appendQueryParameter("ClientID", "0")
                    .appendQueryParameter("ClientConfigKey", OpenItemData.getInstance().getClientConfigKey())
                    .appendQueryParameter("ContactNumber", OpenItemData.getInstance().getMemberNumber())
                    .appendQueryParameter("ScanItemRaw", p_BarcodeStr).build().toString();

            new APIHelper(p_Activity, null).getURLWithCache( mURL, (p_Success, p_UsedCache, p_URL, p_CachedJSON, p_Error) -> {
                    if(p_CachedJSON != null){
                        // A reply that did not come from the cache is noted as an exception on the
                        // data store, which keeps a record of the extra network lookups.
                        if(!p_UsedCache) OpenItemData.getInstance().addException("ScanHelper.getSADLOnlineWithCachedGet", "SADL was not cached");

                        // The JSON reply is turned into a credential, and a non-empty FacialImage
                        // is attached as Base64. A JSON error here is rethrown unchecked inside
                        // the callback.
                        final CredentialBase vCredentialBase = new CredentialBase(p_CachedJSON);
                        try {
                            if (JSONHelper.hasStringNotNull(p_CachedJSON, "FacialImage") && !StringHelper.isNullOrEmpty(JSONHelper.getString(p_CachedJSON, "FacialImage"))) {
                                vCredentialBase.setImageBase64(JSONHelper.getString(p_CachedJSON, "FacialImage"));
                            }
                        } catch (JSONException p_JSONError) { throw new RuntimeException(p_JSONError); }

                        // A reply without an identity number is still passed to the listener, but
                        // the URL and the JSON are reported to crash reporting.
                        if(StringHelper.isNullOrEmpty(vCredentialBase.PersonIdentificationNumber)){
                            Crashlytics.getInstance().recordException(p_URL, p_CachedJSON.toString(), new Exception("PersonIdentificationNumber is null"));
                        }

                        if(p_CredentialListener != null)
                            p_CredentialListener.onUserSearchResult(vCredentialBase);

                    } else{
                        // A null reply shows a toast and the listener is not called.
                        DialogHelper.showLongToast(p_Activity, "An error occurred while looking up this person. " + "ONLINE Drivers License Decoding");
                    }
            });
        } else {
            if(p_CredentialListener != null)
                p_CredentialListener.onUserSearchResult(null);
        }
    }

    /**
     * Posts the barcode as form data instead of putting it in the query. The URL carries the
     * client key, the URL-encoded member number and the work item GUID, which is empty when there
     * is no work item.
     */
    private static void getSADLOnlineWithVolleyPost(Activity p_Activity, CredentialListener p_CredentialListener, String p_BarcodeStr) {
        //Decode Online Using LIC & JSON Response
        final String mURL = APIHelper.appendDefaultParameters(MessageFormat.format("{0}API/GetPersonJSON?ClientID=0&ClientConfigKey={1}&ContactNumber={2}&WorkItemGuid={3}", OpenItemData.getInstance().getLicUrl(), OpenItemData.getInstance().getClientConfigKey(), StringHelper.UTF8URLEncode(OpenItemData.getInstance().getMemberNumber()), (OpenItemData.getInstance().currentWorkItem == null ? "" : OpenItemData.getInstance().currentWorkItem.workItemGuid.toString())));
        Crashlytics.getInstance().log(Log.INFO, TAG, "GetPerson: " + mURL);

        final Map<String,String> mParams = new HashMap<>();
        mParams.put ("ScanItemRaw", p_BarcodeStr);
        HttpClientHelper.volleyPOSTFormData(mURL, mParams, (final HttpResponseResult p_Result) -> {
            try{
                // The listener or the error toast is reached only when the HTTP result has no
                // error; a JSON body becomes the credential, and a missing body shows the toast.
                if(p_Result.Error == null) {
                    final JSONObject vJSON = p_Result.JSONObjectResult;
                    if (vJSON != null){
                        CredentialBase vCredentialBase = new CredentialBase(vJSON);
                        if(p_CredentialListener != null)
                            p_CredentialListener.onUserSearchResult(vCredentialBase);
                    } else{
                        DialogHelper.showLongToast(p_Activity, "An error occurred while looking up this person. " + "ONLINE Drivers License Decoding");
                    }
                }
            }catch (Exception vException){
                DialogHelper.showLongToast(p_Activity, "An error occurred while looking up this person. " + "ONLINE Drivers License Decoding");
                Log.e(TAG, "GetPerson", vException);
            }
        });
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, not its superclasses.
     * setAccessible allows private fields to be written, and any reflection exception goes to the
     * caller.
     */
    public static void setInstanceValue(Object p_Instance, String p_FieldName, Object p_Value) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        Field vField = p_Instance.getClass().getDeclaredField(p_FieldName);
        vField.setAccessible(true);
        vField.set(p_Instance, p_Value);
    }

    /**
     * Encodes the text as a QR code of the given pixel size with ZXing and renders it to a Bitmap.
     * A WriterException is recorded and null is returned.
     */
    public static Bitmap generateBarcodeBitmap(String p_UrlItemGuid, int width, int height){
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        Bitmap bitmap = null;
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(p_UrlItemGuid, BarcodeFormat.QR_CODE, width, height);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            bitmap = barcodeEncoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            Crashlytics.getInstance().recordException(e);
        }
        return bitmap;
    }

    /**
     * Converts the QR bitmap from generateBarcodeBitmap to Base64 through PhotoHelper, passing
     * along whatever that method returned.
     */
    public static String generateBarcodeBase64(String p_UrlItemGuid, int width, int height){
         return PhotoHelper.bitmapToBase64(generateBarcodeBitmap(p_UrlItemGuid, width, height));
    }
}
