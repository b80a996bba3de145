/*
 * Wraps the device's own scanner hardware as an IPrinter, for a device whose model string contains
 * C75 or whose serial starts with HC75. discover does not search any network: it checks the
 * running device's model and serial and emits this same instance, recording the upper-cased serial
 * as its identifier. connect asks ScanHelper for the hardware scanner and keeps it in mHardware.
 * print then passes each job's raw payload to that object on the Android main thread. disconnect
 * has nothing to release, and the NFC and barcode callbacks only log.
 */
package com.galvanix.openitemsdk.lib.printer.printers.chainway_c75;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.scanners.NfcStatusCallback;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.lib.printer.exceptions.PrinterConnectionException;
import com.galvanix.openitemsdk.lib.printer.exceptions.UnsupportedHardwarePrinterException;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrint;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrinter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.concurrent.TimeUnit;

/**
 * Implements the two scanner callback interfaces, so the instance itself can be passed to
 * ScanHelper in connect, where it is given as both the first and the last argument.
 */
public class ChainwayC75 implements IPrinter,NfcStatusCallback, ScannerEventListener.BarcodeScannedListener{

    private static final String TAG = "ChainwayC75";
    /**
     * Object that print sends jobs to. The constructor sets it and connect replaces it, so it is
     * null after a connect that returned no scanner.
     */
    private ScannerBase mHardware;

    /**
     * The timeouts default to 5000 ms each and are only stored and handed back by the accessors
     * below.
     */
    private int mDiscoveryTimeout = 5000;
    private TimeUnit mDiscoveryTimeUnit = TimeUnit.MILLISECONDS;
    private int mConnectionTimeout = 5000;
    private TimeUnit mConnectionTimeUnit = TimeUnit.MILLISECONDS;
    private int mPrintTimeout = 5000;
    private TimeUnit mPrintTimeUnit = TimeUnit.MILLISECONDS;

    /**
     * Upper-cased device serial recorded by discover and returned by getIdentifier; it stays null
     * until discover matches the device.
     */
    private String mSerial;

    @SuppressWarnings("WeakerAccess")
    public ChainwayC75(ScannerBase hardware) {
        mHardware = hardware;
    }

    @Override
    public Observable<IPrinter> discover(final Context context) {
        return Observable.create(
                new ObservableOnSubscribe<IPrinter>() {
                    @Override
                    public void subscribe(@NonNull final ObservableEmitter<IPrinter> emitter) throws Exception {

                        String deviceInfo = BuildHelper.getDeviceModel();
                        String deviceSerial = BuildHelper.getDeviceSerial();

                        // A null or empty serial becomes an empty string, so toUpperCase cannot
                        // fail and the HC75 prefix test simply fails.
                        if(StringHelper.isNullOrEmpty(deviceSerial)) deviceSerial = "";
                        String tmpSerial = deviceSerial.toUpperCase();
                        // Either test is enough: a model containing C75 matches even with an empty
                        // serial, and a serial beginning with hc75 matches once upper-cased,
                        // whatever the model says.
                        if(deviceInfo.contains("C75") || tmpSerial.startsWith("HC75")){
                            ChainwayC75.this.setSerial(tmpSerial);
                            // The emitted printer is this same instance, now carrying the serial.
                            emitter.onNext(ChainwayC75.this);
                        } else {
                            // Any other device fails discovery at once with
                            // UnsupportedHardwarePrinterException.
                            emitter.onError(new UnsupportedHardwarePrinterException());
                        }
                    }
                }
        );
    }

    @Override
    public Single<IPrinter> connect(Activity activity) {
        return Single.create(
                new SingleOnSubscribe<IPrinter>() {
                    @Override
                    public void subscribe(@NonNull SingleEmitter<IPrinter> emitter) throws Exception {
                        // Replaces whatever hardware the constructor received with the scanner
                        // ScanHelper returns. RFID and NFC types are both NONE.
                        mHardware = ScanHelper.getHardwareScanner(
                                ChainwayC75.this, activity, OpenItemSDK.getContext(), false,
                                ScannerBase.RFIDType.NONE, ScannerBase.NfcType.NONE,
                                null, false, ChainwayC75.this
                        );

                        // A null scanner fails the Single with PrinterConnectionException and also
                        // leaves mHardware null, so a later print reports that the hardware is
                        // unavailable.
                        if (mHardware != null) {
                            emitter.onSuccess(ChainwayC75.this);
                        } else {
                            emitter.onError(new PrinterConnectionException("Unable to create link to underlying Printer Hardware"));
                        }
                    }
                }
        );
    }

    @Override
    public Single<IPrinter> print(final IPrint print) {
        // subscribeOn(mainThread) makes the hardware call below run on the Android main thread,
        // whichever thread subscribes.
        return Single.create(new SingleOnSubscribe<IPrinter>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<IPrinter> emitter) throws Exception {
                try{
                    if(mHardware != null){
                        Log.d(TAG,"[print] PrintJob: "  + print.getRawPrint() );
                        LogHelper.log(OpenItemData.getInstance().getMemberNumber(), 0, "Printing", TAG, "Hardware ("+mHardware+") " + print.getRawPrint().toString() );
                        // The raw payload goes to the hardware as is, and the Single succeeds as
                        // soon as this call returns without throwing.
                        mHardware.printToPrinter(print.getRawPrint());
                        emitter.onSuccess(ChainwayC75.this);
                    } else {
                        Log.d(TAG,"[print] Printer Hardware Unavailable");
                        emitter.onError(new Exception("Printer Hardware Unavailable"));
                    }
                }catch(Exception e){
                    // Exceptions from the logging calls or from printToPrinter become the Single's
                    // error instead of escaping subscribe.
                    Log.d(TAG,"[print]Exception: " + e.toString());
                    emitter.onError  (e);
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable disconnect() {
        // Completes immediately and releases nothing; mHardware is kept, so print still works
        // after disconnect.
        return Completable.complete();
    }

    @Override
    public String getIdentifier() {
        return mSerial;
    }

    @Override
    public IPrinter setDiscoveryTimeout(int timeout, TimeUnit unit) {
        mDiscoveryTimeout  =  timeout;
        mDiscoveryTimeUnit = unit;

        return this;
    }

    @Override
    public IPrinter setConnectionTimeout(int timeout, TimeUnit unit) {
        mConnectionTimeout  =  timeout;
        mConnectionTimeUnit = unit;

        return this;
    }

    @Override
    public IPrinter setPrintTimeout(int timeout, TimeUnit unit) {
        mPrintTimeout  =  timeout;
        mPrintTimeUnit = unit;

        return this;
    }

    /**
     * Not part of IPrinter. discover uses it to record the serial, and it returns this for
     * chaining.
     */
    public IPrinter setSerial(String serial){
        mSerial = serial;
        return this;
    }

    @Override
    public int getDiscoveryTimeout() {
        return mDiscoveryTimeout;
    }

    @Override
    public TimeUnit getDiscoveryTimeoutUnit() {
        return mDiscoveryTimeUnit;
    }

    @Override
    public int getConnectionTimeout() {
        return mConnectionTimeout;
    }

    @Override
    public TimeUnit getConnectionTimeoutUnit() {
        return mConnectionTimeUnit;
    }

    @Override
    public int getPrintTimeout() {
        return mPrintTimeout;
    }

    @Override
    public TimeUnit getPrintTimeoutUnit() {
        return mPrintTimeUnit;
    }

    @Override
    public String getModel() {
        return "ChainwayC75";
    }

    @Override
    public void onNfcDisabled() {
        // The scanner callbacks only log and have no effect on printing.
        Log.d(TAG,"[onNfcDisabled] NFC Disabled");
    }

    @Override
    public void onBarcodeEvent(ScannerBaseEventArgs eventArgs) {
        Log.d(TAG,"[onBarcodeEvent] Barcode: " + eventArgs.BarcodeData);
    }
}
