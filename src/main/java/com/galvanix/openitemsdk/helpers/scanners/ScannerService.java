/*
 * A bound Android service that exposes scanning through a binder interface. A client hands in an
 * IScannerListener, starts and stops the hardware scanner, and forwards hardware key events.
 * startScanner parses the RFID and NFC type strings, builds a new ScannerBase through ScanHelper
 * when none exists or the requested options differ, and then resumes it; stopScanner powers it
 * off. Barcode, tag and tag-reader callbacks from the scanner are relayed to the one stored
 * listener, so setScannerListener must come before scanning, or every relay fails and is only
 * logged. Starting and stopping do nothing where ScanHelper reports no hardware scanner.
 */
package com.galvanix.openitemsdk.helpers.scanners;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.helpers.tags.TagScannerEventListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ScannerService extends Service implements NfcStatusCallback{

    private static final String TAG = "Scanner Service";


    /**
     * Kept across start calls and replaced only when startScanner sees a changed configuration.
     */
    protected ScannerBase hwScanner = null;

    /**
     * Set by the client through the binder and null until then; every relay catches the exception
     * this causes.
     */
    public IScannerListener scannerListener;

    @Override
    public void onCreate() {
        Logger.d(TAG, "onCreate");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Logger.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "onStartCommand");
        // If we get killed, after returning from here, restart
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.d(TAG, "onBind");
        return mBinder; // Return our binder interface
    }



    /**
     * The stub returned from onBind; each method forwards to a method of the service or to
     * ScanHelper.
     */
    private final IScanner.Stub mBinder = new IScanner.Stub() {

        @Override
        public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) {
            Logger.d(TAG, "Test basic types: "+ anInt + aLong + aBoolean + aFloat + aDouble + aString);
        }

        @Override
        public void setScannerListener(IScannerListener scannerListener) {
            ScannerService.this.scannerListener = scannerListener;
            try {
                // Test values are sent back to the listener at once to exercise the callback path;
                // a failure is logged, but the listener stays stored.
                ScannerService.this.scannerListener.basicTypes(1, 2, true, 3, 10, "test");
            } catch (Exception ex) {
                Logger.e(TAG, "scannerListener error: " + ex.getMessage());
            }
        }

        @Override
        public void startScanner(){
            // Defaults: barcode on, "NONE" for both the RFID and NFC types, no smartcard.
            ScannerService.this.startScanner(true, "NONE", "NONE", false);
        }

        @Override
        public void startScannerWithConfig(boolean enableBarcode, String rfidType, String barcodeInternalType, String nfcType, boolean enableSmartcard){
            // The nfcType argument fills the third parameter, which startScanner parses as the
            // NfcType; barcodeInternalType is not passed on.
            ScannerService.this.startScanner(enableBarcode, rfidType, nfcType, enableSmartcard);
        }

        @Override
        public void stopScanner() {
            ScannerService.this.stopScanner();
        }

        @Override
        public boolean onKeyDown(long downTime, long eventTime, int keyCode, int repeatCount) {
            return ScannerService.this.onKeyDown(downTime, eventTime, keyCode, repeatCount);
        }

        @Override
        public boolean onKeyUp(long downTime, long eventTime, int keyCode, int repeatCount) {
            return ScannerService.this.onKeyUp(downTime, eventTime, keyCode, repeatCount);
        }

        @Override
        public boolean isHardwareScanner() {
            return ScanHelper.isHardwareScanner();
        }

        @Override
        public String getHardwareScannerConfig() {

            // Without a hardware scanner the result is the bare string "false", not a JSON object,
            // so callers must handle both shapes.
            if(!ScanHelper.isHardwareScanner()) return String.valueOf(ScanHelper.isHardwareScanner());

            HashMap<String, Object> config = new HashMap<>();

            // Every value is a string except hardwareScanners, which Gson writes as a JSON array.
            config.put("isHardwareScanner", String.valueOf(ScanHelper.isHardwareScanner()));
            config.put("model", BuildHelper.getDeviceModel());
            config.put("isKeydownSupported", String.valueOf(ScanHelper.isKeyDownSupported()));

            ArrayList<String> hardwareScanners = new ArrayList<>();
            hardwareScanners.add("barcode");
            // Matching uses contains, so a model name with "C71" adds rfid and fingerprint, and
            // one with "C72" adds rfid; a name containing both would list rfid twice.
            if(BuildHelper.getDeviceModel().contains("C71")){
                hardwareScanners.add("rfid");
                hardwareScanners.add("fingerprint");
            }
            if(BuildHelper.getDeviceModel().contains("C72")){
                hardwareScanners.add("rfid");
            }
            config.put("hardwareScanners", hardwareScanners);

            Gson gson = new Gson();
            return gson.toJson(config);
        }

    };

    public void startScanner(boolean enableBarcode, String rfidType_str, String barcodeInternalType_str, boolean enableSmartcard){

        if(ScanHelper.isHardwareScanner()) {
            ScannerBase.RFIDType rfidType = ScannerBase.RFIDType.NONE;
            try{
                // The name is upper-cased before valueOf, so case does not matter; an unknown name
                // throws, is logged and leaves NONE.
                if(!TextUtils.isEmpty(rfidType_str))
                    rfidType = ScannerBase.RFIDType.valueOf(rfidType_str.toUpperCase());
            }catch (Exception ex){
                Logger.e(TAG, "ScannerBase.RFIDType.valueOf", ex);
            }

            ScannerBase.NfcType nfcType = ScannerBase.NfcType.NONE;
            try{
                // Parsed the same way as the RFID type, with the same NONE fallback.
                if(!TextUtils.isEmpty(barcodeInternalType_str))
                    nfcType = ScannerBase.NfcType.valueOf(barcodeInternalType_str.toUpperCase());
            }catch (Exception ex){
                Logger.e(TAG, "ScannerBase.NfcType.valueOf", ex);
            }

            Logger.d(TAG, "startScanner isBarcodeEnabled="+(enableBarcode?"YES":"NO")+"; rfidType="+rfidType.name()+"; scanner="+"null; nfcTypr="+nfcType.name());

            // Rebuilds when there is no scanner or any requested option differs from the current
            // one; a non-null fingerprintScanner forces a rebuild on every call.
            if (hwScanner == null
                    || hwScanner.isBarcodeEnabled != enableBarcode
                    || hwScanner.rfidType != rfidType
                    || hwScanner.fingerprintScanner != null
                    || hwScanner.nfcType != nfcType) {

                ScanHelper.BeepResource = R.raw.scanner_beep;
                ScanHelper.BeepFailedResource = R.raw.serror;

                hwScanner = ScanHelper.getHardwareScanner(scannerEventListener,null
                    , this.getApplicationContext(), enableBarcode,rfidType, nfcType, null, enableSmartcard, this);

                // The factory may return null, so listeners are attached only to a scanner that
                // was created.
                if(hwScanner != null) {
                    hwScanner.setTagScannedListener(tagScannedListener);
                    hwScanner.setScannerTagEventListeners(tagReaderSuccessListener, null, null);
                }
            }

            if(hwScanner != null) {
                // the below will also resume a device that may have been paused
                hwScanner.onResume(this.getApplicationContext());
            }
        }
    }

    public void stopScanner(){

        if(ScanHelper.isHardwareScanner()) {
            if (hwScanner != null) {
                Logger.d(TAG, "stopScanner");
                // Only powers off; hwScanner is kept, so the next startScanner with the same
                // options reuses it and onResume brings it back.
                hwScanner.powerOff();
            }
        }
    }


    private final ScannerEventListener.BarcodeScannedListener scannerEventListener = new ScannerEventListener.BarcodeScannedListener() {
        @Override
        public void onBarcodeEvent(ScannerBaseEventArgs event) {

            try {
                Logger.d(TAG, "onBarcodeEvent");
                // Only the event's BarcodeData is relayed; a null listener or a failed remote call
                // is caught and logged.
                scannerListener.onBarcodeEvent(event.BarcodeData);
            } catch (Exception ex) {
                Logger.e(TAG, "onBarcodeEvent error: " + ex.getMessage());
            }
        }


    };

    private final ScannerTagEventListener.TagReaderSuccessListener tagReaderSuccessListener = new ScannerTagEventListener.TagReaderSuccessListener() {
        @Override
        public void onSuccess(ArrayList<String> tags) {
            try {
                Logger.d(TAG, "onBarcodeEvent");
                // One onTagEvent per tag, in list order; an exception ends the loop, so the
                // remaining tags in that batch are not delivered.
                for (String tag : tags) {
                    scannerListener.onTagEvent(tag);
                }
            } catch (Exception ex) {
                Logger.e(TAG, "onBarcodeEvent error: " + ex.getMessage());
            }
        }
    };

    private final TagScannerEventListener.TagScannedListener tagScannedListener = new TagScannerEventListener.TagScannedListener() {
        @Override
        public void onTagScanned(DataTag tag) {

            try {
                Logger.d(TAG, "onBarcodeEvent");
                // The tag is relayed as its rawData() string.
                scannerListener.onTagEvent(tag.rawData());
            } catch (Exception ex) {
                Logger.e(TAG, "onBarcodeEvent error: " + ex.getMessage());
            }
        }
    };


    //================================== HARDWARE KEYS ================================================
    public boolean onKeyDown(long downTime, long eventTime, int keyCode, int repeatCount) {
        Logger.d(TAG, "onKeyDown: " + keyCode);
        // Rebuilds a KeyEvent from the primitive values the interface carries; ScanHelper decides
        // whether the key is consumed.
        return ScanHelper.onKeyDown(keyCode, new KeyEvent(downTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, repeatCount));
    }

    public boolean onKeyUp(long downTime, long eventTime, int keyCode, int repeatCount) {
        Logger.d(TAG, "onKeyUp: " + keyCode);
        return ScanHelper.onKeyUp(keyCode, new KeyEvent(downTime, eventTime, KeyEvent.ACTION_UP, keyCode, repeatCount));
    }


    //================================== NFC ===============================================
    @Override
    public void onNfcDisabled() {
        // Shows the dialog with the service as its context.
        DialogHelper.showNFCDisabledDialog(this);
    }

}
