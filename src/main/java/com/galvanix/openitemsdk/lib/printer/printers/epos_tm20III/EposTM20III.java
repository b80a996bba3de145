/*
 * Drives a network receipt printer through the ePOS2 SDK behind the IPrinter contract. discover
 * runs SDK discovery, first at the stored address and then by broadcast, and writes each found
 * device's IP address into mIPAddress, which also serves as the identifier. connect opens a TCP
 * link to that address and keeps the driver object in mPrinter. print queues header, body,
 * barcode, footer, logo and cut commands on it and completes only when the printer reports the
 * job's result, and disconnect clears the buffer and closes the link. Calls therefore depend on
 * the order discover (or setIPAddress), then connect, then print, then disconnect.
 */
package com.galvanix.openitemsdk.lib.printer.printers.epos_tm20III;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.epson.epos2.ConnectionListener;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.lib.printer.exceptions.PrinterBusyException;
import com.galvanix.openitemsdk.lib.printer.exceptions.PrinterConnectionException;
import com.galvanix.openitemsdk.lib.printer.exceptions.PrinterDisabledException;
import com.galvanix.openitemsdk.lib.printer.exceptions.PrinterOpenCoverException;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrint;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrinter;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Function;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("FieldCanBeLocal,SameParameterValue")
public class EposTM20III implements IPrinter {

    /**
     * Compared both with the event type in connect's connection listener and with the connection
     * field of the status read after connecting.
     */
    private static final int CONNECTED = 1;

    /**
     * A stored address equal to this marks the printer as disabled: IP discovery then fails with
     * PrinterDisabledException instead of searching, and no broadcast fallback follows.
     */
    private static final String PRINTER_DISABLED_IP = "0.0.0.0";
    /**
     * Target address. setIPAddress sets it, every discovered device overwrites it, and connect
     * uses it as the TCP target and getIdentifier returns it.
     */
    private String mIPAddress;
    /**
     * Defaults are 10000 ms for discovery and connection and 5000 ms for printing. When an address
     * is already known, discover halves the discovery value for each of its two searches.
     */
    private int mDiscoveryTimeout = 10 * 1000;
    private TimeUnit mDiscoveryTimeoutUnit = TimeUnit.MILLISECONDS;
    private int mConnectionTimeout = 10 * 1000;
    private TimeUnit mConnectionTimeoutUnit = TimeUnit.MILLISECONDS;
    private int mPrintTimeout = 5 * 1000;
    private TimeUnit mPrintTimeoutUnit = TimeUnit.MILLISECONDS;

    // our local driver variable
    private com.epson.epos2.printer.Printer mPrinter;

    private static final String TAG = "EposTM20III";

    /**
     * Returns this, so discovery can emit the same instance right after updating its address.
     */
    @SuppressWarnings("WeakerAccess")
    public EposTM20III setIPAddress(String ipAddress){
        this.mIPAddress = ipAddress;
        return this;
    }

    private Observable<IPrinter> _discover(final Context context, final String broadcast, final int timeout){
        return Observable.create(new ObservableOnSubscribe<IPrinter>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<IPrinter> emitter) throws Exception {
                FilterOption search = new FilterOption();
                search.setDeviceType(0);
                search.setDeviceModel(1);
                search.setPortType(1);
                search.setEpsonFilter(1);

                if(com.galvanix.openitemsdk.helpers.StringHelper.isNullOrEmpty(broadcast)){
                    Log.d(TAG, "QUEUE: Broadcast Based Printer Discovery...");
                    search.setBroadcast("255.255.255.255");
                } else {
                    Log.d(TAG, "QUEUE: IP Based Printer Discovery...");
                    // The disabled check comes before any SDK call, so a disabled printer gives
                    // its error without starting discovery.
                    if(!PRINTER_DISABLED_IP.equalsIgnoreCase(mIPAddress)) {
                        search.setBroadcast(mIPAddress);
                    } else {
                        emitter.onError(new PrinterDisabledException());
                        return;
                    }
                }

                try {
                    Discovery.start(context, search, new DiscoveryListener() {
                        @Override
                        public void onDiscovery(final DeviceInfo deviceInfo) {
                            Log.d(TAG, "IN PROGRESS: Device Discovered -" + deviceInfo.getDeviceName() + ":" + deviceInfo.getDeviceType());
                            // Each device found overwrites mIPAddress and emits this same
                            // instance, so when several printers answer, the identifier holds
                            // whichever was reported last.
                            emitter.onNext(setIPAddress(deviceInfo.getIpAddress()));
                        }
                    });
                    // stop discovery once the timeout has elapsed
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                // Runs on the Timer's own thread. A failure to stop is only
                                // logged, and the timer sends nothing to the emitter.
                                stopDiscovery();
                            } catch (Exception e) {
                                Log.d(TAG, "EXCEPTION: Stopping Discovery");
                            }
                        }
                    }, getDiscoveryTimeoutUnit().toMillis(timeout));

                } catch (Epos2Exception e) {
                    // If starting discovery throws, discovery is stopped before the error is
                    // reported. If stopping also fails, both exceptions go out together as a
                    // CompositeException.
                    Log.d(TAG, "EXCEPTION: Failed Printer Discovery " + e.getErrorStatus() + " " + e.getMessage());
                    try {
                        stopDiscovery();
                        emitter.onError(e);
                    } catch (Exception e2) {
                        Log.d(TAG, "EXCEPTION: Unable to stop printer discovery " + e2.toString());
                        emitter.onError(new CompositeException(e, e2));
                    }
                }
            }
        });
    }

    @Override
    public Observable<IPrinter> discover(final Context context) {

        // try the known address first, then fall back to broadcast
        if (!StringHelper.isNullOrEmpty(mIPAddress)) {

            // With the default 10000 ms, the IP search gets 5000 ms. The stream is cut off at 7000
            // ms, then the broadcast search runs for 5000 ms.
            final int timeout = getDiscoveryTimeout() / 2;
            // The timeout counts from subscription and from each emitted item. Its
            // TimeoutException, like any error other than PrinterDisabledException, resumes with a
            // broadcast search that uses the same halved timeout.
            return _discover(context, mIPAddress, timeout)
                    .timeout(getDiscoveryTimeoutUnit().toMillis(timeout) + 2000, TimeUnit.MILLISECONDS)
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<IPrinter>>() {
                        @Override
                        public ObservableSource<IPrinter> apply(@NonNull Throwable e) {
                            // A disabled printer must not fall back to broadcast, so that error is
                            // passed on unchanged.
                            return e instanceof PrinterDisabledException
                                    ? Observable.<IPrinter>error(e)
                                    : _discover(context, null, timeout);
                        }
                    });

        } else {

            // With no known address, one broadcast search gets the full discovery timeout, for
            // example 10000 ms by default.
            return _discover(context, null, getDiscoveryTimeout());
        }
    }

    @Override
    public Single<IPrinter> connect(final Activity activity) {
        return Single.create(new SingleOnSubscribe<IPrinter>() {
            @Override
            public void subscribe(@NonNull final SingleEmitter<IPrinter> emitter) throws Exception {

                try {
                    // A new driver object is created on each connect and replaces any earlier
                    // mPrinter; the constructor's arguments are passed to the SDK as given.
                    mPrinter = new com.epson.epos2.printer.Printer(
                            6,
                            0,
                            activity);

                    // The connection listener only logs state changes. It never signals an
                    // emitter, so a later drop reaches neither this Single nor print.
                    mPrinter.setConnectionEventListener(new ConnectionListener() {
                        @Override
                        public void onConnection(Object printerObj, int eventType) {
                            if (eventType == 0) {
                                Log.d(TAG, "IN PROGRESS: Printer ( " + getIdentifier() + " ) Reconnecting");
                            } else if (eventType == CONNECTED) {
                                Log.d(TAG, "IN PROGRESS: Printer ( " + getIdentifier() + " ) Reconnected");
                            } else if (eventType == 2) {
                                Log.d(TAG, "IN PROGRESS: Printer ( " + getIdentifier() + " ) Disconnected");
                            } else {
                                Log.d(TAG, "IN PROGRESS: Printer ( " + getIdentifier() + " ) Received Unknown Connection State");
                            }
                        }
                    });

                    Log.d(TAG, "QUEUE: Printer ( " + getIdentifier() + " ) Connecting...");
                    // Connects to the address found by discovery or given to setIPAddress, written
                    // as "TCP:" followed by that address.
                    mPrinter.connect("TCP:" + getIdentifier(), com.epson.epos2.printer.Printer.PARAM_DEFAULT);
                    // Returning from connect is not treated as success: the status read right
                    // after must show a connection equal to CONNECTED and an error status of 0,
                    // otherwise the Single fails with PrinterConnectionException.
                    PrinterStatusInfo status = mPrinter.getStatus();

                    if (status.getConnection() == CONNECTED && status.getErrorStatus() == 0) {
                        Log.d(TAG, "COMPLETE: Printer ( " + getIdentifier() + " ) Connected");
                        emitter.onSuccess(EposTM20III.this);
                    } else {
                        Log.d(TAG, "EXCEPTION: Connection to Printer ( " + getIdentifier() + " ) Failed. Error Code: " + status.getErrorStatus());
                        emitter.onError(new PrinterConnectionException());
                    }

                } catch (Exception e) {
                    // Clearing mPrinter on any exception makes a later print fail with
                    // NullPointerException and a later disconnect complete without doing anything.
                    mPrinter = null;
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Single<IPrinter> print(final IPrint print) {
        // Commands are only buffered until sendData. The Single's result comes from the receive
        // listener when the printer answers, not from subscribe returning.
        return Single.create(new SingleOnSubscribe<IPrinter>() {
            @Override
            public void subscribe(@NonNull final SingleEmitter<IPrinter> emitter) throws Exception {
                Log.d(TAG, "QUEUE: Printer ( " + getIdentifier() + " ) Printing...");

                if(mPrinter != null) {

                    // Registered before any command is sent, so the result of this job reaches
                    // this emitter. It replaces the listener left by any earlier print on the same
                    // driver object.
                    mPrinter.setReceiveEventListener(new ReceiveListener() {
                        public void onPtrReceive(com.epson.epos2.printer.Printer printerObj,
                                                 int code,
                                                 com.epson.epos2.printer.PrinterStatusInfo status,
                                                 String printJobInfo) {
                            PrinterStatusInfo info = status;
                            Log.d(TAG, "IN PROGRESS: Printer ( " + mIPAddress + " ) Connection Status: " + info.getConnection());
                            Log.d(TAG, "IN PROGRESS: Printer ( " + mIPAddress + " ) Is Online: " + info.getOnline());

                            // Only code 0 counts as success; every other code fails the Single and
                            // is logged with its number.
                            if (code == 0) {

                                Log.d(TAG, "COMPLETE: Print Completed...");
                                emitter.onSuccess(EposTM20III.this);

                            } else {
                                Log.d(TAG, "EXCEPTION: Failed to Print to Printer ( " + mIPAddress + " ) Exception Code: " + code);

                                // Code 33 maps to PrinterBusyException and 4 to
                                // PrinterOpenCoverException; any other code becomes a plain
                                // Exception carrying the number.
                                switch (code) {
                                    case 33:
                                        emitter.onError(new PrinterBusyException());
                                        break;
                                    case 4:
                                        emitter.onError(new PrinterOpenCoverException());
                                        break;

                                    default:
                                        emitter.onError(new Exception("Printing Exception: Code - " + code));
                                }
                            }
                        }
                    });

                    // Header
                    if(!StringHelper.isNullOrEmpty(print.getHeader())){
                        // The header and body are both centred at size 2,2, and only the header is
                        // followed by a feed line.
                        mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                        mPrinter.addTextSize(2, 2);
                        mPrinter.addText(print.getHeader());
                        mPrinter.addFeedLine(1);
                    }

                    String body = print.getBody();
                    if(!StringHelper.isNullOrEmpty(body)){
                            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                            mPrinter.addTextSize(2, 2);
                            mPrinter.addText(body);
                    }

                    // Barcode
                    if(!StringHelper.isNullOrEmpty(print.getBarcode())){
                        // ScanHelper renders the barcode content as a Base64 image, with
                        // imageBlockSize passed for both dimensions. It is decoded back to a
                        // bitmap just below for the printer.
                        String barcodeBase64 = ScanHelper.generateBarcodeBase64(print.getBarcode(), print.getImageBlockSize(), print.getImageBlockSize());
                        mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                        mPrinter.addFeedLine(1);

                        Log.d(TAG, "Barcode: " + barcodeBase64);
                        byte[] imec_logo = Base64.decode(barcodeBase64, Base64.DEFAULT);
                        Bitmap bmp = BitmapFactory.decodeByteArray(imec_logo, 0, imec_logo.length);
                        // The bitmap goes at 0,0 with width and height both set to imageBlockSize,
                        // the same as the logo below.
                        mPrinter.addImage(bmp, 0, 0,
                                print.getImageBlockSize(),
                                print.getImageBlockSize(),
                                com.epson.epos2.printer.Printer.PARAM_DEFAULT,
                                com.epson.epos2.printer.Printer.PARAM_DEFAULT,
                                com.epson.epos2.printer.Printer.PARAM_DEFAULT,
                                3.0,
                                com.epson.epos2.printer.Printer.PARAM_DEFAULT);
                        mPrinter.addFeedLine(1);
                    }

                    // Footer
                    if(!StringHelper.isNullOrEmpty(print.getFooter())){
                            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                            // The footer sets its own size of 1,1 rather than keeping the 2,2 used
                            // above.
                            mPrinter.addTextSize(1, 1);
                            mPrinter.addText(print.getFooter());
                     }

                    // Logo
                    try {
                        // The logo sits in its own try block, so a bad Base64 string or any other
                        // logo failure is only logged, and the feed, cut and send below still
                        // happen.
                        if (!StringHelper.isNullOrEmpty(print.getLogo())) {
                            Log.d(TAG, "Add Logo");
                            mPrinter.addFeedLine(1);
                            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
                            mPrinter.addFeedLine(1);
                            byte[] imec_logo = Base64.decode(print.getLogo(), Base64.DEFAULT);
                            Bitmap logo = BitmapFactory.decodeByteArray(imec_logo, 0, imec_logo.length);

                            // decodeByteArray returns null for bytes that are not an image. In
                            // that case only the feed lines are added.
                            if (logo != null) {
                                mPrinter.addImage(logo, 0, 0,
                                        print.getImageBlockSize(),
                                        print.getImageBlockSize(),
                                        com.epson.epos2.printer.Printer.PARAM_DEFAULT,
                                        com.epson.epos2.printer.Printer.PARAM_DEFAULT,
                                        com.epson.epos2.printer.Printer.PARAM_DEFAULT,
                                        3.0,
                                        com.epson.epos2.printer.Printer.PARAM_DEFAULT);
                            }
                            mPrinter.addFeedLine(1);
                        }
                    }catch(Exception e){
                        Log.d(TAG,"" + e.toString());
                    }

                    // Cut the paper
                    Log.d(TAG, "Add Paper CUT");
                    // Each job ends with a feed, a cut and sendData, which transmits the buffered
                    // commands; the listener above then reports the outcome.
                    mPrinter.addFeedLine(1);
                    mPrinter.addCut(com.epson.epos2.printer.Printer.CUT_FEED);
                    mPrinter.sendData(com.epson.epos2.printer.Printer.PARAM_DEFAULT);


                } else {

                    Log.d(TAG, "EXCEPTION: Null Printer Exception");
                    // Without a driver object, because connect never ran or ended in an exception,
                    // the Single fails at once and nothing is queued.
                    emitter.onError(new NullPointerException());
                }
            }
        });
    }

    /**
     * Static, because Discovery.stop takes no instance. It is used both by the discovery timer and
     * by the failure path in _discover.
     */
    public static void stopDiscovery() throws Exception {
        Log.d(TAG, "QUEUE: Stop Discovery");
        Discovery.stop();
        Log.d(TAG, "COMPLETE: Discovery Stopped");
    }

    @Override
    public Completable disconnect() {
        return Completable.create(
                new CompletableOnSubscribe() {
                    @Override
                    public void subscribe(final CompletableEmitter emitter) {
                        try {
                            if (mPrinter != null) {

                                Log.d(TAG, "QUEUE: Disconnecting Printer ( " + getIdentifier() + " )");
                                // Any buffered commands not yet sent are dropped before the link
                                // is closed.
                                mPrinter.clearCommandBuffer();
                                mPrinter.disconnect();
                                Log.d(TAG, "COMPLETE: Printer ( " + getIdentifier() + " )  Disconnected");
                                emitter.onComplete();
                            } else {
                                // Nothing was connected (the printer was never found): nothing to release.
                                emitter.onComplete();
                            }
                        } catch (Epos2Exception e) {
                            // Only SDK exceptions are caught here, and they fail the Completable.
                            Log.d(TAG, "EXCEPTION: Failed to Disconnect Printer ( " + getIdentifier() + " )");
                            emitter.onError(e);
                        }
                    }
                }
        );
    }

    @Override
    public String getIdentifier() {
        // The identifier is the current IP address, so it changes whenever discovery reports a
        // device.
        return this.mIPAddress;
    }

    @Override
    public IPrinter setDiscoveryTimeout(int timeout, TimeUnit unit) {
        // The setters store value and unit and return this for chaining. discover reads the
        // discovery pair and converts it to milliseconds using the unit.
        mDiscoveryTimeout  =  timeout;
        mDiscoveryTimeoutUnit = unit;

        return this;
    }

    @Override
    public IPrinter setConnectionTimeout(int timeout, TimeUnit unit) {
        mConnectionTimeout  =  timeout;
        mConnectionTimeoutUnit = unit;

        return this;
    }

    @Override
    public IPrinter setPrintTimeout(int timeout, TimeUnit unit) {
        mPrintTimeout  =  timeout;
        mPrintTimeoutUnit = unit;

        return this;
    }

    @Override
    public int getDiscoveryTimeout() {
        return mDiscoveryTimeout;
    }

    @Override
    public TimeUnit getDiscoveryTimeoutUnit() {
        return mDiscoveryTimeoutUnit;
    }

    @Override
    public int getConnectionTimeout() {
        return mConnectionTimeout;
    }

    @Override
    public TimeUnit getConnectionTimeoutUnit() {
        return mConnectionTimeoutUnit;
    }

    @Override
    public int getPrintTimeout() {
        return mPrintTimeout;
    }

    @Override
    public TimeUnit getPrintTimeoutUnit() {
        return mPrintTimeoutUnit;
    }

    @Override
    public String getModel() {
        return "EposTM20III";
    }

}
