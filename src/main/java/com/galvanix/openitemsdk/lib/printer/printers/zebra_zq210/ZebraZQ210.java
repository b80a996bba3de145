/*
 * Wraps a Bluetooth Zebra printer behind IPrinter as lazy Rx operations. discover checks the MAC
 * address and Bluetooth adapter, then emits this instance. connect opens a
 * ZebraBluetoothConnection and chooses a CPCL formatter from the printer's reported control
 * language. print turns an IPrint into bytes through that formatter and writes them over the
 * connection, and disconnect closes it. print relies on mConn and mFormat, which only a successful
 * connect sets, so connect has to come first. Both discover and connect need a MAC address set
 * through setMacAddress beforehand.
 */
package com.galvanix.openitemsdk.lib.printer.printers.zebra_zq210;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.lib.printer.exceptions.InvalidPrintFormatException;
import com.galvanix.openitemsdk.lib.printer.formats.IPrintFormat;
import com.galvanix.openitemsdk.lib.printer.formats.ZebraCPCL;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrint;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrinter;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.PrinterLanguage;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Class for Zebra Printer
 * with the model ZQ210
 * contains implementation
 * specifi to the Zebra printer
 */
public class ZebraZQ210 implements IPrinter {

    private static final String TAG = "ZebraZQ210";

    /**
     * Bluetooth MAC address of the printer. When it is null or empty, discover and connect fail
     * with NullConnectionDetailsException and getIdentifier falls back to a placeholder.
     */
    private String mMacAddress;

    /**
     * Replaced with a fresh connection by each connect subscription. print and disconnect use it,
     * and they fail with MissingConnectionException while it is null.
     */
    private ZebraBluetoothConnection mConn;

    /**
     * Set by connect once the printer's language is accepted. While it is null, print rejects any
     * non-null job with InvalidPrintFormatException.
     */
    private IPrintFormat mFormat;

    /**
     * The defaults are 5000 ms for discovery and connection and 10000 ms for printing. Each setter
     * replaces a value and its unit together.
     */
    private int mDiscoveryTimeout = 5000;
    private TimeUnit mDiscoveryTimeUnit = TimeUnit.MILLISECONDS;
    private int mConnectionTimeout = 5000;
    private TimeUnit mConnectionTimeUnit = TimeUnit.MILLISECONDS;
    private int mPrintTimeout = 10000;
    private TimeUnit mPrintTimeUnit = TimeUnit.MILLISECONDS;

    @Override
    public Observable<IPrinter> discover(Context context) {
        // The checks run in order: the MAC address, then whether an adapter exists
        // (getDefaultAdapter returns null on hardware without Bluetooth), then whether it is
        // enabled. Each failure is returned at once as an already-failed Observable.
        if (!StringHelper.isNullOrEmpty(mMacAddress)) {
            BluetoothAdapter adapters = BluetoothAdapter.getDefaultAdapter();
            if (adapters == null) {
//                Bluetooth is not support on this device
                return Observable.error(new Exception("BluetoothNotSupportedException"));
            } else if (!adapters.isEnabled()) {
//                Bluetooth is not yet enabled
                return Observable.error(new Exception("BluetoothNotEnabledException"));
            } else {
                // No device search happens here; each subscriber just receives this same printer
                // instance.
                return Observable.create(emitter -> {
                    emitter.onNext(this);
                });
            }
        } else {
            return Observable.error(new Exception("NullConnectionDetailsException"));
        }
    }

    @Override
    public Single<IPrinter> connect(Activity activity) {
        // Captured so the anonymous observer below can emit the printer, because inside it `this`
        // refers to the observer.
        ZebraZQ210 printer = this;
        // Nothing runs until subscription. Each subscription builds a new connection and
        // overwrites mConn.
        return Single.create(emitter -> {

            Log.d(TAG, "QUEUE: " + "Printer (" + getIdentifier() + ") Connecting...");

            if (!StringHelper.isNullOrEmpty(mMacAddress)) {
                mConn = new ZebraBluetoothConnection(mMacAddress);
                try {
                    // The open step is bounded by the connection timeout, 5000 ms by default. If
                    // it expires, the error reaches onError below and fails the returned Single.
                    mConn.open().timeout(mConnectionTimeout, mConnectionTimeUnit).subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {
//                                nothing
                        }

                        @Override
                        public void onComplete() {
                            try {
                                if (mConn.isConnected()) {
                                    // Asks the Zebra SDK for a printer object over the open raw
                                    // connection, only so that its control language can be
                                    // queried.
                                    ZebraPrinter z = ZebraPrinterFactory.getInstance(mConn.getConnection());
                                    if (z != null) {

//                                            get the printer commands
                                        PrinterLanguage language = z.getPrinterControlLanguage();

                                        // Line-print and CPCL printers both get the CPCL
                                        // formatter. Any other language fails the Single with
                                        // InvalidPrintFormatException and leaves mFormat
                                        // unchanged.
                                        if (language == PrinterLanguage.LINE_PRINT || language == PrinterLanguage.CPCL) {
                                            mFormat = new ZebraCPCL();
                                            Log.d(TAG, "COMPLETE: " + "Printer (" + getIdentifier() + ") Connected.");
                                            emitter.onSuccess(printer);
                                        } else {
                                            emitter.onError(new InvalidPrintFormatException());
                                        }


                                    }
                                }


                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            emitter.onError(e);
                        }
                    });
                } catch (Exception e) {
                    if (e instanceof ConnectionException) {
                    } else {
                        emitter.onError(e);
                    }
                }
            } else {
                emitter.onError(new Exception("NullConnectionDetailsException"));
            }
        });
    }

    @Override
    public Single<IPrinter> print(IPrint print) {
        // Captured for the same reason as in connect: the success callback must emit the printer,
        // not the observer.
        ZebraZQ210 printer = this;
        return Single.create(emitter -> {
            Log.d(TAG, "QUEUE: " + "Printing...");
            // Both the job and a formatter from a successful connect are required. The else branch
            // reports which one is missing.
            if (print != null && mFormat != null) {
                try {
                    // format returns an Object that is cast to bytes. A result of any other type
                    // throws ClassCastException, and the outer catch turns it into an error.
                    byte[] dataToPrint = ((byte[]) mFormat.format(print));
                    if (mConn != null) {
                        try {
                            // The Single succeeds only when the write completes. It passes this
                            // printer on so further jobs can be chained.
                            mConn.write(dataToPrint).subscribe(new CompletableObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {
//                                        do nothing
                                }

                                @Override
                                public void onComplete() {
                                    emitter.onSuccess(printer);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.d(TAG, "EXCEPTION: " + e.toString());
                                    emitter.onError(e);
                                }
                            });

                        } catch (Exception e) {
                            Log.d(TAG, "EXCEPTION: " + e.toString());
                            emitter.onError(e);
                        }

                    } else {
                        Log.d(TAG, "EXCEPTION :" + "MissingConnectionException");
                        emitter.onError(new Exception("MissingConnectionException"));
                    }
                } catch (Exception e) {
                    Log.d(TAG, "EXCEPTION: " + e.toString());
                    emitter.onError(e);
                }

            } else {
                // A job without a formatter gives InvalidPrintFormatException. A null job gives
                // NullPointerException, whatever the formatter state.
                if (print != null) {
                    Log.d(TAG, "EXCEPTION: " + "Invalid Print Format Exception");
                    emitter.onError(new InvalidPrintFormatException());
                } else {
                    Log.d(TAG, "EXCEPTION: " + "Printer Unavailable Exception");
                    emitter.onError(new NullPointerException());
                }

            }
        });
    }

    @Override
    public Completable disconnect() {
        // Runs on subscription and relays the outcome of closing the current connection. Without
        // one, it fails with MissingConnectionException.
        return Completable.create(emitter -> {
            if (mConn != null) {
                Log.d(TAG, "QUEUE: " + "Disconnecting Printer " + "(" + getIdentifier() + ")");
                mConn.close().subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
//                            nothing
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "COMPLETE: " + "Printer (" + getIdentifier() + ") Disconnected");
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }
                });
            } else {
                emitter.onError(new Exception("MissingConnectionException"));
            }
        });
    }

    @Override
    public String getIdentifier() {
        // Used in the log lines, with a fixed placeholder when no address is set.
        if (!StringHelper.isNullOrEmpty(mMacAddress)) {
            return mMacAddress;
        }
        return "X:X:X:X:X";
    }

    @Override
    public IPrinter setDiscoveryTimeout(int timeout, TimeUnit timeUnit) {
        this.mDiscoveryTimeout = timeout;
        this.mDiscoveryTimeUnit = timeUnit;
        return this;
    }

    @Override
    public IPrinter setConnectionTimeout(int timeout, TimeUnit timeUnit) {
        this.mConnectionTimeout = timeout;
        this.mConnectionTimeUnit = timeUnit;
        return this;
    }

    @Override
    public IPrinter setPrintTimeout(int timeout, TimeUnit timeUnit) {
        this.mPrintTimeout = timeout;
        this.mPrintTimeUnit = timeUnit;
        return this;
    }

    /**
     * Must be called before discover or connect. It returns the concrete type so chaining keeps
     * access to the Zebra-specific methods.
     */
    public ZebraZQ210 setMacAddress(String macAddress) {
        this.mMacAddress = macAddress;
        return this;
    }


    public String getMacAddress() {
        return mMacAddress;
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
        // A fixed model name, independent of the connected device.
        return "ZebraZQ210";
    }


}
