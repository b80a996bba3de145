/*
 * Drives a network receipt printer through the ePOS2 library and exposes discovery, connection,
 * printing and disconnection as RxJava streams. The expected order is discover, connect, print,
 * then disconnect. Discovery writes each found device's address into mIPAddress. connect opens
 * mPrinter over TCP to that address. print fills mPrinter's command buffer, sends it, and takes
 * its result from a printer callback. The instance is the shared state: every stream emits this
 * same object, so the address and connection from one step carry into the next.
 */
package com.galvanix.openitemsdk.lib.printer.printers.epos_tm70II;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.lib.printer.exceptions.PrinterBusyException;
import com.galvanix.openitemsdk.lib.printer.exceptions.PrinterConnectionException;
import com.galvanix.openitemsdk.lib.printer.exceptions.PrinterDisabledException;
import com.galvanix.openitemsdk.lib.printer.exceptions.PrinterOpenCoverException;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrint;
import com.galvanix.openitemsdk.lib.printer.interfaces.IPrinter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.exceptions.CompositeException;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class EposTM70II implements IPrinter{

    /**
     * Address that marks the printer as switched off. Discovery aimed at it fails at once with
     * PrinterDisabledException instead of searching.
     */
    private static final String PRINTER_DISABLED_IP = "0.0.0.0";
    /**
     * Compared with PrinterStatusInfo.getConnection() in connect to confirm the link is up.
     */
    private static final int CONNECTED = 1;

    private static final String TAG = "EposTM70II";

    /**
     * Set by the caller or overwritten by every device discovery reports. It is returned as the
     * identifier and used as the TCP connect target.
     */
    private String mIPAddress;
    /**
     * Null until connect builds it, and set back to null if connect throws. print and disconnect
     * both check it before use.
     */
    private Printer mPrinter;


    /**
     * Default is 10000 ms. When an address is already known, discover gives each of its two
     * attempts half of this.
     */
    private int mDiscoveryTimeout   = 10000;
    private TimeUnit mDiscoveryTimeoutUnit   = TimeUnit.MILLISECONDS;
    private int mConnectionTimeout  = 10000;
    private TimeUnit mConnectionTimeoutUnit  = TimeUnit.MILLISECONDS;
    private int mPrintTimeout       = 5000;
    private TimeUnit mPrintTimeoutUnit       = TimeUnit.MILLISECONDS;


    public EposTM70II(){}

    /**
     * Discovery callbacks call this, so each emitted IPrinter is this same instance holding the
     * latest device's address.
     */
    public EposTM70II setIPAddress(String IPAddress){
        mIPAddress = IPAddress;
        return this;
    }

    /**
     * Emits this instance once per device found. Nothing here calls onComplete: the timer only
     * stops the search, and callers end the stream with a timeout or by disposing.
     */
    private Observable<IPrinter> _discover(Context context, String ipAddress, int discoveryTimeout){
        return Observable.create(emitter -> {

                FilterOption option = new FilterOption();
                option.setDeviceType(0);
                option.setDeviceModel(1);
                option.setPortType(1);
                option.setEpsonFilter(1);

                // A non-empty address narrows the search to that host; otherwise the limited
                // broadcast address searches the whole local segment.
                if(!StringHelper.isNullOrEmpty(ipAddress)){

                    Log.d(TAG, "QUEUE: IP Based Printer Discovery...");

                    // Both this check and the broadcast target read mIPAddress, not the parameter.
                    // discover passes that same field on its targeted attempt and null on the
                    // broadcast attempt.
                    if(PRINTER_DISABLED_IP.equalsIgnoreCase(mIPAddress))
                    {
                        emitter.onError(new PrinterDisabledException());
                        return;
                    }
                    option.setBroadcast(mIPAddress);
                }
                else{
                    Log.d(TAG, "QUEUE: Broadcast Based Printer Discovery...");
                    option.setBroadcast("255.255.255.255");
                }

                try {
                    Discovery.start(context, option, deviceInfo -> {
                        Log.d(TAG, "IN PROGRESS: Device Discovered -" + deviceInfo.getDeviceName() + ":" + deviceInfo.getDeviceType());
                        emitter.onNext(setIPAddress(deviceInfo.getIpAddress()));
                    });

                    // Stops the search once the timeout, converted to milliseconds, has passed.
                    // For example, the default 10000 ms halved to 5000 stops it after 5 s. Each
                    // call creates its own Timer.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try{
                                stopDiscovery();
                            }
                            catch (Exception ex){
                                Log.d(TAG, "EXCEPTION: Stopping Discovery");
                            }
                        }
                    }, getDiscoveryTimeoutUnit().toMillis(discoveryTimeout));

                } catch (Epos2Exception ex) {
                    // If start fails, stopping is still attempted before the error goes out. If
                    // stopping also throws, both errors are sent together as a CompositeException.
                    Log.d(TAG, "EXCEPTION: Failed Printer Discovery " + ex.getErrorStatus() + " " + ex.getMessage());

                    try{
                        EposTM70II.stopDiscovery();
                        emitter.onError(ex);
                    }
                    catch (Exception nex){
                        Log.d(TAG, "EXCEPTION: Unable to stop printer discovery " + nex.toString());
                        emitter.onError(new CompositeException(ex, nex));
                    }
                }
        });
    }

    /**
     * With a known address, a targeted search runs first. With the defaults it gets 5000 ms and an
     * Rx timeout of 5000 + 2000 = 7000 in the discovery unit. Any error from it, whether a
     * timeout, a disabled address or a failed start, switches to a broadcast search with the same
     * half timeout. Without an address, only the broadcast search runs, with the full timeout.
     */
    public Observable<IPrinter> discover(Context context){

        //Use this.mIPAddress with 1/2 Timeout Time
        if(!StringHelper.isNullOrEmpty(mIPAddress)){
            // Integer division, so odd values round down: 10001 becomes 5000.
            int timeout = (getDiscoveryTimeout() / 2);
            return _discover(context, mIPAddress, timeout)
                    .timeout((timeout + 2000), getDiscoveryTimeoutUnit())
                    .onErrorResumeNext(_discover(context, null, timeout));
        }
        else{
            return _discover(context, null, getDiscoveryTimeout());
        }
    }

    /**
     * Builds a fresh Printer, connects to the stored address and checks status straight away. It
     * succeeds only when the connection flag equals CONNECTED and the error status is 0. Otherwise
     * it disconnects and fails with PrinterConnectionException.
     */
    public Single<IPrinter> connect(Activity context){

        return Single.create(emitter -> {

            try{
                mPrinter = new Printer(6, 0, context);

                // 0 = reconnecting, 1 = reconnected, 2 = disconnected
                mPrinter.setConnectionEventListener((s, i) ->
                {
                    if(i == 0)
                        Log.d(TAG, "IN PROGRESS: Printer ( " + getIdentifier() + " ) Reconnecting");
                    else if(i == 1)
                        Log.d(TAG, "IN PROGRESS: Printer ( " + getIdentifier() + " ) Reconnected");
                    else if(i == 2)
                        Log.d(TAG, "IN PROGRESS: Printer ( " + getIdentifier() + " ) Disconnected");
                    else
                        Log.d(TAG, "IN PROGRESS: Printer ( " + getIdentifier() + " ) Received Unknown Connection State");
                });

                Log.d(TAG, "QUEUE: Printer ( " + getIdentifier() + " ) Connecting...");
                // The target is the stored address prefixed with "TCP:", so connect needs an
                // address from setIPAddress or discovery first.
                mPrinter.connect("TCP:" + getIdentifier(), -2);

                // Status is read right after connecting, so a printer that accepts the link but
                // reports an error is still treated as a failed connection.
                PrinterStatusInfo statusInfo = mPrinter.getStatus();

                if(statusInfo.getConnection() == EposTM70II.CONNECTED && statusInfo.getErrorStatus() == 0){
                    Log.d(TAG, "COMPLETE: Printer ( " + getIdentifier() + " ) Connected");
                    emitter.onSuccess(this);
                }
                else{
                    Log.d(TAG, "EXCEPTION: Connection to Printer ( " + getIdentifier() + " ) Failed. Error Code: " + statusInfo.getErrorStatus());
                    // Releasing the link is best effort: a failed disconnect is only logged, so
                    // the error emitted is always PrinterConnectionException.
                    try{
                        mPrinter.disconnect();
                    }
                    catch (Epos2Exception dex){
                        Log.d(TAG, "EXCEPTION: Failed to Disconnect Printer ( " + getIdentifier() + " )");
                    }
                    emitter.onError(new PrinterConnectionException());
                }
            }
            catch (Exception ex){
                // Any throw, including from the Printer constructor or connect, leaves mPrinter
                // null so later print calls take the null branch.
                mPrinter = null;
                emitter.onError(ex);
            }
        });
    }

    /**
     * Queues header, body, barcode, footer, logo and a cut into the command buffer, then sends it.
     * The Single resolves in the receive listener: code 0 succeeds, 33 gives PrinterBusyException,
     * 4 gives PrinterOpenCoverException, and any other code a generic Exception. A sendData throw
     * reaches the emitter through Single.create instead.
     */
    public Single<IPrinter> print(IPrint printObject){

        return Single.create(emitter -> {
            Log.d(TAG, "QUEUE: Printer ( " + getIdentifier() + " ) Printing...");

            if(mPrinter != null){
                // Registered before sendData so this job's result reaches this emitter. Each print
                // call replaces the previous listener.
                mPrinter.setReceiveEventListener((s, i, printerStatusInfo, s1) -> {
                    Log.d(TAG, "IN PROGRESS: Printer ( " + mIPAddress + " ) Connection Status: " + printerStatusInfo.getConnection());
                    Log.d(TAG, "IN PROGRESS: Printer ( " + mIPAddress + " ) Is Online: " + printerStatusInfo.getOnline());
                    if(i == 0){
                        Log.d(TAG, "COMPLETE: Print Completed...");
                        emitter.onSuccess(this);
                    }
                    else{
                        Log.d(TAG, "EXCEPTION: Failed to Print to Printer ( " + mIPAddress + " ) Exception Code: " + i);
                        if(i == 33){
                            emitter.onError(new PrinterBusyException());
                        }
                        else if(i == 4){
                            emitter.onError(new PrinterOpenCoverException());
                        }
                        else {
                            emitter.onError(new Exception("Printing Exception: Code - " + i));
                        }
                    }
                });

                // Each section is added only when its text is non-empty. Header and body are
                // centred at double width and height, and only the header is followed by a feed
                // line.
                String textValue = printObject.getHeader();
                if (!StringHelper.isNullOrEmpty(textValue)) {

                    mPrinter.addTextAlign(1);
                    mPrinter.addTextSize(2,2);
                    mPrinter.addText(textValue);
                    mPrinter.addFeedLine(1);
                }

                textValue = printObject.getBody();
                if (!StringHelper.isNullOrEmpty(textValue)) {

                    mPrinter.addTextAlign(1);
                    mPrinter.addTextSize(2,2);
                    mPrinter.addText(textValue);
                }

                String barcodeText = printObject.getBarcode();
                if(!StringHelper.isNullOrEmpty(barcodeText)){
                    // The same block size is passed for both dimensions when generating the
                    // barcode and when placing its image.
                    String imageBarcode = ScanHelper.generateBarcodeBase64(barcodeText, printObject.getImageBlockSize(), printObject.getImageBlockSize());
                    mPrinter.addTextAlign(1);
                    mPrinter.addFeedLine(1);

                    Log.d(TAG, "Barcode: " + imageBarcode);
                    // Flag 0 is Base64.DEFAULT, the same decoding used for the logo.
                    byte[] barcodeBytes = Base64.decode(imageBarcode, 0);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(barcodeBytes, 0, barcodeBytes.length);
                    mPrinter.addImage(bitmap, 0, 0, printObject.getImageBlockSize(), printObject.getImageBlockSize(),
                            -2,
                            -2,
                            -2,
                            3.0,
                            -2);
                    mPrinter.addFeedLine(1);
                }

                textValue = printObject.getFooter();
                if (!StringHelper.isNullOrEmpty(textValue)) {

                    mPrinter.addTextAlign(1);
                    // The footer prints at normal size, smaller than header and body.
                    mPrinter.addTextSize(1,1);
                    mPrinter.addText(textValue);
                }

                String logoImage = printObject.getLogo();
                // Logo failures are logged and swallowed, so a bad logo never stops the receipt.
                // Data that decodes to no bitmap is skipped.
                try {
                    if (!StringHelper.isNullOrEmpty(logoImage)) {
                        Log.d("EposTM70II", "Add Logo");
                        mPrinter.addFeedLine(1);
                        mPrinter.addTextAlign(1);
                        mPrinter.addFeedLine(1);

                        byte[] decodedImage = Base64.decode(logoImage, Base64.DEFAULT);

                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length);

                        if(bitmap != null){
                            mPrinter.addImage(bitmap, 0, 0, printObject.getImageBlockSize(), printObject.getImageBlockSize(),
                                    -2,
                                    -2,
                                    -2,
                                    3.0,
                                    -2);
                        }

                        mPrinter.addFeedLine(1);
                    }
                }
                catch (Exception ex){
                    Log.d("EposTM70II", ""  + ex.toString());
                }

                Log.d("EposTM70II", "Add Paper CUT");
                // Every job ends with a feed line and a cut, even when all sections were empty.
                mPrinter.addFeedLine(1);
                mPrinter.addCut(1);

                // The buffer is cleared whether sending succeeds or throws, so the next job never
                // re-sends this job's commands.
                try{
                    mPrinter.sendData(-2);
                }
                finally{
                    mPrinter.clearCommandBuffer();
                }
            }
            else{
                // Reached when print is called before a successful connect, or after connect
                // failed.
                Log.d(TAG, "EXCEPTION: Null Printer Exception");
                emitter.onError(new NullPointerException());
            }


        });
    }

    /**
     * Discovery is driven through static calls, so this stops whatever search is running,
     * whichever instance started it. The timer and the start-failure path both call it.
     */
    public static void stopDiscovery() throws Exception{
        Log.d(TAG, "QUEUE: Stop Discovery");
        Discovery.stop();
        Log.d(TAG, "COMPLETE: Discovery Stopped");
    }

    /**
     * Clears any queued commands before closing the link. mPrinter keeps its reference after
     * disconnecting.
     */
    public Completable disconnect(){
        return Completable.create(emitter -> {
            try{
                if(mPrinter != null){
                    Log.d(TAG, "QUEUE: Disconnecting Printer ( " + getIdentifier() + " )");
                    // Clearing first means commands queued by a failed print are not left in the
                    // buffer.
                    mPrinter.clearCommandBuffer();
                    mPrinter.disconnect();
                    Log.d(TAG, "COMPLETE: Printer ( " + getIdentifier() + " )  Disconnected");
                    emitter.onComplete();
                } else {
                    // Nothing was connected (the printer was never found): nothing to release.
                    emitter.onComplete();
                }
            }
            catch (Epos2Exception ex){
                // Only Epos2Exception is caught here; the error is logged and passed to the
                // subscriber.
                Log.d(TAG, "EXCEPTION: Failed to Disconnect Printer ( " + getIdentifier() + " )");
                emitter.onError(ex);
            }
        });
    }

    /**
     * The identifier is the IP address, so it changes whenever discovery reports a device.
     */
    @Override
    public String getIdentifier() {
        return mIPAddress;
    }

    @Override
    public String getModel() {
        return TAG;
    }

    /**
     * Stores the value and its unit together. discover converts the value with that unit, and the
     * Rx timeout's extra 2000 is counted in the same unit.
     */
    public IPrinter setDiscoveryTimeout(int timeout, TimeUnit unit){
        mDiscoveryTimeout = timeout;
        mDiscoveryTimeoutUnit = unit;
        return this;
    }

    public IPrinter setConnectionTimeout(int timeout, TimeUnit unit){
        mConnectionTimeout = timeout;
        mConnectionTimeoutUnit = unit;
        return this;
    }

    public IPrinter setPrintTimeout(int timeout, TimeUnit unit){
        mPrintTimeout = timeout;
        mPrintTimeoutUnit = unit;
        return this;
    }

    public int getDiscoveryTimeout(){
        return mDiscoveryTimeout;
    }

    public TimeUnit getDiscoveryTimeoutUnit(){
        return mDiscoveryTimeoutUnit;
    }

    public int getConnectionTimeout(){
        return mConnectionTimeout;
    }

    public TimeUnit getConnectionTimeoutUnit(){
        return mConnectionTimeoutUnit;
    }

    public int getPrintTimeout(){
        return mPrintTimeout;
    }

    public TimeUnit getPrintTimeoutUnit(){
        return mPrintTimeoutUnit;
    }
}
