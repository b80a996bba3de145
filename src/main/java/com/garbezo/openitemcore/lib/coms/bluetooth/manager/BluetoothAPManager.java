/*
 * Entry point for Bluetooth Low Energy discovery and triggering, built on RxAndroidBle and RxJava.
 * A single subclass instance, created by a factory in init, holds the BLE client, a one-permit
 * scan lock and a controller. The static Discover and Trigger methods all work through that
 * instance, so init must run first. Discovery turns the permission check and client state into a
 * BluetoothState, then either emits the matching error or starts a filtered, lock-guarded scan.
 * Triggering takes the first scan hit or a known MAC address, checks permissions and then
 * readiness, and hands the device to the controller, which produces the TriggerEvent.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.manager;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;
import com.garbezo.openitemcore.exceptions.LocationPermissionException;
import com.garbezo.openitemcore.lib.coms.bluetooth.BluetoothState;
import com.garbezo.openitemcore.lib.coms.bluetooth.controller.BluetoothAPController;
import com.garbezo.openitemcore.lib.coms.bluetooth.events.TriggerEvent;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothConnectPermissionException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothDisabledException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothNotAvailableException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothScanPermissionException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.DiscoveryException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.InitializationException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.InvalidBluetoothDeviceException;
import com.garbezo.openitemcore.lib.exceptions.LocationServicesDisabledException;
import com.garbezo.openitemcore.lib.exceptions.PermissionLocationException;
import com.garbezo.openitemcore.lib.remotes.Remote;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BluetoothAPManager {

    /**
     * Seven seconds; the Discover overloads that take no timeout pass this to the scan.
     */
    public final static int DEFAULT_DISCOVERY_TIMEOUT_IN_MILLISECONDS = 1000 * 7;
    public final static int MESSAGE_TYPE_LOCAL = 0b01;
    protected static String TAG = "OIBluetooth";
    /**
     * Set once by init. Most static methods read it without a null check, and an exception raised
     * that way is returned as an error in their stream.
     */
    protected static BluetoothAPManager mInstance;
    protected Context mCtx;
    protected BluetoothAPController mController;
    private final RxBleClient mClient;
    /**
     * A single permit, held by the discover() scan that acquired it until that scan's stream ends.
     * This keeps at most one scan running at a time through this manager.
     */
    private final Semaphore mScanMutex;
    protected BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
    protected BluetoothAPManager(final Context applicationContext){

        // Only the application context is kept, even when an Activity is passed in.
        this.mCtx = applicationContext.getApplicationContext();
        this.mScanMutex = new Semaphore(1);
        this.mClient = RxBleClient.create(applicationContext.getApplicationContext());
        // The controller supplies the scan filters and carries out the trigger exchange with the
        // device.
        this.mController = BluetoothAPController.init();
    }

    /**
     * Creates the instance on the first call only; later calls return that instance whatever
     * context they pass.
     */
    public static BluetoothAPManager init(Context context){
        if(mInstance == null){
            mInstance = BluetoothAPManagerFactory.getBluetoothManager(context);
        }
        return mInstance;
    }

    public static BluetoothAPManager getInstance() throws InitializationException{

        if(mInstance == null){
            throw new InitializationException();
        }
        return mInstance;

    }
    public static Observable<RxBleClient.State> ObserveStateChanges(){
        try {
            // Mirrors the client's state stream. If init has not run, getInstance throws and an
            // error stream is returned instead.
            return getInstance().mClient.observeStateChanges();
        }catch(Exception e){
            return Observable.error(new InitializationException());
        }

    }
    /**
     * Synchronous variant. If the subclass permission check returns an exception, the state is
     * derived from that exception: a PermissionLocationException, or any message containing
     * "location" in any case, gives LOCATION_PERMISSION_NOT_GRANTED, and anything else gives
     * BLUETOOTH_NOT_ENABLED. For example, a missing scan permission whose message does not mention
     * location reports BLUETOOTH_NOT_ENABLED. With no permission problem, the raw client state is
     * returned.
     */
    public static RxBleClient.State getState(final Context context) throws InitializationException {

        debug("getState","QUEUE: Request Bluetooth State");
        if(mInstance != null && mInstance.mClient != null){
            debug("getState","COMPLETE: State: "+ mInstance.mClient.getState());
            Exception failsafe = mInstance._hasRequiredPermissions(context);
            if(failsafe != null){
                try{
                    // If reading or lowercasing the message throws, the catch logs it and the
                    // method falls back to BLUETOOTH_NOT_ENABLED below.
                    return failsafe instanceof PermissionLocationException || (!StringHelper.isNullOrEmpty(failsafe.getMessage()) && Objects.requireNonNull(failsafe.getMessage()).toLowerCase().contains("location")) ?
                            RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED : RxBleClient.State.BLUETOOTH_NOT_ENABLED;
                }catch(Exception e){ Log.e(TAG, "getState: " + e); }
                return RxBleClient.State.BLUETOOTH_NOT_ENABLED;
            }
            return mInstance.mClient.getState();
        }else{
            throw new InitializationException();
        }
    }

    /**
     * Reactive variant used by Discover. The permission check and client state are read when the
     * Single is subscribed, not when it is created. A null from _hasRequiredPermissions means
     * nothing is missing, and the client state is then mapped, with READY and any unlisted state
     * both giving READY. A permission failure is mapped by its exception type to one of three
     * permission states.
     */
    public Single<BluetoothState> _getState(final Context context){

        debug("getState","QUEUE: Request Bluetooth State");
        if(mInstance != null && mInstance.mClient != null){

            return Single.create(emitter -> {
                try{

                    Exception failsafe = mInstance._hasRequiredPermissions(context);
                    if(failsafe == null) {
                        switch (mInstance.mClient.getState()) {
                            case LOCATION_PERMISSION_NOT_GRANTED:
                                emitter.onSuccess(BluetoothState.LOCATION_PERMISSION_NOT_GRANTED);
                                return;
                            case BLUETOOTH_NOT_ENABLED:
                                emitter.onSuccess(BluetoothState.BLUETOOTH_NOT_ENABLED);
                                return;
                            case LOCATION_SERVICES_NOT_ENABLED:
                                emitter.onSuccess(BluetoothState.LOCATION_SERVICES_NOT_ENABLED);
                                return;
                            case BLUETOOTH_NOT_AVAILABLE:
                                emitter.onSuccess(BluetoothState.BLUETOOTH_NOT_AVAILABLE);
                                return;
                            default:
                                emitter.onSuccess(BluetoothState.READY);
                        }
                    }else{
                        if (failsafe instanceof PermissionLocationException) {
                            emitter.onSuccess(BluetoothState.LOCATION_PERMISSION_NOT_GRANTED);
                        }else if (failsafe instanceof BluetoothScanPermissionException){
                            emitter.onSuccess(BluetoothState.BLUETOOTH_SCAN_PERMISSION_NOT_GRANTED);
                        }else if (failsafe instanceof BluetoothConnectPermissionException){
                            emitter.onSuccess(BluetoothState.NEARBY_DEVICES_PERMISSION_NOT_GRANTED);
                        }
                    }


                }catch(Exception e){ emitter.onError(e); }

            });

        }else{
            // Without init, the Single fails with InitializationException at once, before any
            // state is read.
            return Single.error(new InitializationException());
        }
    }

    /**
     * Scans with the default seven-second timeout and no name filter.
     */
    public static Observable<ScanResult> Discover(final Context context){

        debug("Discover","DISCOVERY...");
        return Discover(context, DEFAULT_DISCOVERY_TIMEOUT_IN_MILLISECONDS);
    }
    public static Observable<ScanResult> Discover(final Context context, final int timeoutInMilliseconds){

        debug("Discover","DISCOVERY: "+timeoutInMilliseconds+"(ms)");
        // An empty name adds no name filter.
        return Discover(context, "",timeoutInMilliseconds);
    }
    public static Observable<ScanResult> Discover(final Context context, final String deviceName){

        debug("Discover", "DISCOVERY: " + deviceName);
        return Discover(context, deviceName, DEFAULT_DISCOVERY_TIMEOUT_IN_MILLISECONDS);
    }
    /**
     * Builds the filter list from the controller plus an optional name filter, then resolves the
     * state and switches on it. Every non-ready state becomes an error naming the missing
     * capability, and READY goes to the lock-guarded scan. Exceptions thrown while building the
     * chain, such as a null mInstance, are returned as an error stream.
     */
    public static Observable<ScanResult> Discover(final Context context, String deviceName, final int timeoutInMilliseconds) {
        try {
            final List<ScanFilter> filters = mInstance.mController.getScanFilters();

            if(!StringHelper.isNullOrEmpty(deviceName)){
                // The name filter is appended to the filters the controller returned rather than
                // replacing them.
                filters.add(new ScanFilter.Builder().setDeviceName(deviceName).build());
            }

            return mInstance._getState(context).flatMapObservable(bluetoothState -> {
                Observable<ScanResult> discoveryProcess;
                switch(bluetoothState){
                    case LOCATION_PERMISSION_NOT_GRANTED:
                        discoveryProcess = Observable.error(new LocationPermissionException());
                        break;
                    case BLUETOOTH_NOT_ENABLED:
                        discoveryProcess = Observable.error(new BluetoothDisabledException());
                        break;
                    case LOCATION_SERVICES_NOT_ENABLED:
                        discoveryProcess = Observable.error(new LocationServicesDisabledException());
                        break;
                    case BLUETOOTH_NOT_AVAILABLE:
                        discoveryProcess = Observable.error(new BluetoothNotAvailableException());
                        break;
                    case BLUETOOTH_SCAN_PERMISSION_NOT_GRANTED:
                        discoveryProcess = Observable.error(new BluetoothScanPermissionException("Bluetooth scan permission is missing or not granted."));
                        break;
                    case NEARBY_DEVICES_PERMISSION_NOT_GRANTED:
                        discoveryProcess = Observable.error(new BluetoothConnectPermissionException());
                        break;
                    case READY:
                    default:
                        // READY, and any state not listed above, starts the scan with the filters
                        // present when the state resolves.
                        discoveryProcess = mInstance.discover(filters.toArray(new ScanFilter[0]), timeoutInMilliseconds);
                }
                return discoveryProcess;
            });

        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    /**
     * Wraps _discover() with a scan lock so that only one scan runs at a time; a concurrent
     * request fails with a DiscoveryException.
     */
    private Observable<ScanResult> discover(final ScanFilter[] filters, final int timeoutInMilliseconds){
        try {
            // Per-call flag recording whether this subscription took the permit, so that only a
            // permit it owns is released. For example, while scan A holds the permit, scan B's
            // acquisition fails and its flag stays false, so B ending leaves A's lock in place.
            final AtomicBoolean lockHeld = new AtomicBoolean(false);
            return Completable.<ScanResult>create(emitter -> {

                try {
                    debug("DISCOVER", "QUEUE: Attempting to Acquire Scan Lock...");
                    // A zero wait makes the attempt fail at once when a scan is already running,
                    // so a second caller gets DiscoveryException(IN_PROGRESS) instead of queueing.
                    if (mScanMutex.tryAcquire(0, TimeUnit.MILLISECONDS)) {
                        lockHeld.set(true);
                        debug("DISCOVER", "COMPLETE: Scan Lock Acquired");
                        //Start Scan;
                        debug("DISCOVER", "QUEUE: Starting Scan: (timeout:" + timeoutInMilliseconds + ")");
                        // Completing lets andThen subscribe to the scan, and the permit stays held
                        // for the whole scan.
                        emitter.onComplete();
                    } else {
                        emitter.onError(new DiscoveryException(DiscoveryException.IN_PROGRESS));
                    }
                } catch (Exception e) {
                    // compareAndSet ensures that this catch and doFinally together release the
                    // permit at most once.
                    if (lockHeld.compareAndSet(true, false)) {
                        mScanMutex.release();
                    }
                    emitter.onError(e);
                }

            }).andThen(_discover(filters, timeoutInMilliseconds)).doFinally(() -> {

                // doFinally runs on completion, on error (including a scan timeout) and on
                // disposal, so the permit comes back whenever the scan stream ends.
                debug("DISCOVER", "QUEUE: Attempting to Release Scan Lock...");
                // Only release a permit that this scan actually acquired
                if (mScanMutex != null && lockHeld.compareAndSet(true, false)) {
                    debug("DISCOVER", "COMPLETE: Lock Released");
                    mScanMutex.release();
                }

            });
        }catch(Exception e){
            debug("DISCOVER", "EXCEPTION: Initialization Exception - " + e);
            // A failure while assembling the chain is reported as InitializationException, not as
            // its original cause.
            return Observable.error(new InitializationException());
        }
    }

    /**
     * _discover() runs the actual scan that discover() wraps. Scan results are only kept when the
     * device name is a BLE short name, or, when the device has no name, when it has a MAC address.
     */
    private Observable<ScanResult> _discover(final ScanFilter[] filters, final int timeoutInMilliseconds){
        Log.d("OIBluetooth","DISCOVERY: Filters ( " + filters.length + ")");
        // A positive timeout adds RxJava's timeout operator after the filter. The scan then errors
        // with TimeoutException when no kept result arrives within that time of subscription or of
        // the previous kept result. Results dropped by the filter do not reset the timer. A
        // timeout of zero or less builds the same scan with no time limit.
        return timeoutInMilliseconds > 0 ? mClient.scanBleDevices(new ScanSettings.Builder()
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build(), filters)
                .filter(scanResult -> {
                    String _name = scanResult.getBleDevice().getName();
                    // A named device passes only if Remote.isShortNameBLE accepts its name; an
                    // unnamed device passes when it reports a MAC address.
                    return (!StringHelper.isNullOrEmpty(_name)) ? Remote.isShortNameBLE(_name) : !StringHelper.isNullOrEmpty(scanResult.getBleDevice().getMacAddress());
                })
                .timeout(timeoutInMilliseconds, TimeUnit.MILLISECONDS)
                .doOnError(e -> Log.d(TAG,"EXCEPTION: "+ e.toString())) :
                mClient.scanBleDevices(new ScanSettings.Builder()
                        .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                        .build(), filters)
                        .filter(scanResult -> {

                            String _name = scanResult.getBleDevice().getName();
                            return (!StringHelper.isNullOrEmpty(_name)) ? Remote.isShortNameBLE(_name) : !StringHelper.isNullOrEmpty(scanResult.getBleDevice().getMacAddress());

                        })
                        .doOnError(e -> Log.d(TAG,"EXCEPTION: "+ e.toString()));

    }

    /**
     * Discovers the named device and triggers it using the first scan result found.
     */
    public static Single<TriggerEvent> Trigger(final Context context,
                                               final String entityGUID,
                                               String      bluetoothName,
                                               final String serialNo,
                                               final int    relayNumber,
                                               final int    messageType,
                                               final String accessPointId,
                                               final String transactionId,
                                               final String extraData){

        try {
            // firstOrError takes the first kept result and disposes the scan, which releases the
            // scan lock. A scan that completes empty fails with NoSuchElementException, and a
            // timeout passes the scan's TimeoutException through.
            return Discover(context, bluetoothName).firstOrError()
                    .flatMap(target -> BluetoothAPManager.Trigger(context, entityGUID, bluetoothName, serialNo, relayNumber, messageType, accessPointId, transactionId, extraData, target.getRssi(), target.getBleDevice().getMacAddress()));
        }catch(Exception e){
            Log.e(TAG,"EXCEPTION: "+ e);
            return Single.error(new InitializationException());
        }

    }
    /**
     * Triggers a device already known by MAC address and carries its RSSI into the event. andThen
     * subscribes each stage only after the previous one completes, so a permission error or a
     * not-ready state ends the Single before the controller's trigger is subscribed.
     */
    public static Single<TriggerEvent> Trigger(final Context context,
                                               final String entityGUID,
                                               String      bluetoothName,
                                               final String serialNo,
                                               final int    relayNumber,
                                               final int    messageType,
                                               final String accessPointId,
                                               final String transactionId,
                                               final String extraData,
                                               final int rssi,
                                               final String macAddress){

        try{
            Log.d("BluetoothController","Triggering: Attempting to Trigger Device - "+ bluetoothName);
            final RxBleDevice bleDevice = mInstance.mClient.getBleDevice(macAddress);


            if(bluetoothName == null) {
                // A null name is replaced by the name the device itself reports.
                bluetoothName = bleDevice.getName();
            }

            if( bleDevice != null ) {
                return mInstance.hasRequiredPermissions(context).andThen(mInstance.isBluetoothReady()).andThen(mInstance.mController.trigger(context, mInstance.mClient, entityGUID, bluetoothName, serialNo, relayNumber, messageType, accessPointId, transactionId, extraData, rssi, bleDevice));
            }else{
                return Single.error(new InvalidBluetoothDeviceException());
            }

        }catch (Exception e) {
            // Any exception during setup, such as a null mInstance, is returned as the Single's
            // error.
            return Single.error(e);
        }

    }

    /**
     * Helper method for debugging to provide a symmetrical display of all the request messages
     * relied through logging the debug method.
     */
    protected static void debug(final String request, final String message){
        if(!StringHelper.isNullOrEmpty(message)){
            Log.d(TAG,"["+request+"] " + message);
        }
    }

    /**
     * Convenience method for validating bluetooth is enabled. Emits an error
     * if the following conditions are false; LocationPermissionsNotGranted exception, bluetooth
     * not available, bluetooth not enabled, Location not enabled;
     */
    public Completable isBluetoothReady(){
        // The client state is read at subscription. Only READY completes, and each of the other
        // four listed states errors with its own exception.
        return Completable.create(emitter -> {
            debug("isBluetoothReady","VERIFY: Validate Bluetooth State...");
            try{
                if ( mClient != null) {
                    switch (mClient.getState()) {
                        case READY: debug("isBluetoothReady","COMPLETE: Bluetooth Ready...");
                            emitter.onComplete();break;
                        case BLUETOOTH_NOT_AVAILABLE:
                            debug("isBluetoothReady", "EXCEPTION: Bluetooth Not Available");
                            emitter.onError(new BluetoothNotAvailableException());
                            break;
                        case LOCATION_PERMISSION_NOT_GRANTED: debug("isBluetoothReady","EXCEPTION: Location Permission Exception...");
                            emitter.onError(new PermissionLocationException());break;
                        case BLUETOOTH_NOT_ENABLED: debug("isBluetoothReady","EXCEPTION: Bluetooth Disabled Exception...");
                            emitter.onError(new BluetoothDisabledException());
                        break;
                        case LOCATION_SERVICES_NOT_ENABLED: debug("isBluetoothReady","EXCEPTION: Location Disabled Exception...");
                            emitter.onError(new LocationServicesDisabledException());
                        break;
                    }
                } else {
                    debug("isBluetoothReady","EXCEPTION: Bluetooth Client Init Exception...");
                    emitter.onError(new InitializationException());
                }
            }catch(Exception e){
                emitter.onError(e);
            }

        });
    }
    
    /**
     * Reads the system default adapter directly rather than through the manager, so it works
     * before init. A device with no Bluetooth adapter reports false.
     */
    public static boolean isBluetoothEnabled(){
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if(adapter != null) {
            Log.d(TAG, "BluetoothEnabled: " + adapter.isEnabled());
            return adapter.isEnabled();
        } else {
            Log.d(TAG, "BluetoothEnabled: " + false);
            return false;
        }
    }



    /**
     * VARIATIONS OF:
     * - Permissions Handling Method(s)
     *
     */

    public abstract Exception _hasRequiredPermissions(Context context);
    /**
     * Permission hooks for subclasses. _hasRequiredPermissions returns null when nothing is
     * missing, or an exception naming what is missing, which getState and _getState map to a
     * state. The Completable form is the first gate in Trigger, ahead of the readiness check.
     */
    public abstract Completable hasRequiredPermissions(Context context);
    public abstract void enableBluetooth(Context context, ActivityResultLauncher<Void> contract) throws Exception;
    public abstract void requestPermissions(ActivityResultLauncher<String[]> contract);
    public abstract String getPermissionRequestMessage();
}
