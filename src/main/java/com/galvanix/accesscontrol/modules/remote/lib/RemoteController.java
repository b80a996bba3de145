/*
 * Serializes remote triggers and BLE discovery through two single-permit semaphores held by a
 * lazily created singleton. Trigger first refuses BLE-type remotes when a scan passcode is
 * mandatory and the device token has expired, then takes the trigger permit without waiting, runs
 * the remote's own Trigger and reports the outcome with the remote's transaction ID, duration and
 * log. Discover takes the discovery permit and starts a BLE scan; only stopDiscovery returns that
 * permit, so each successful Discover must be followed by stopDiscovery before another scan can
 * start.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.DeviceTokenExpiryException;
import com.galvanix.accesscontrol.modules.remote.exceptions.RemoteException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.DiscoveryInProgressException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.RemoteConcurrencyException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.BleRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.model.AutoTriggerState;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.auth.AuthManager;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.net.HttpURLConnection;
import java.util.concurrent.Semaphore;

public class RemoteController {

    private static final String TAG = "RemoteController";

    /**
     * Created on the first getInstance call; the static methods reach the semaphores only through
     * it.
     */
    private static RemoteController mInstance;
    /**
     * Each has one permit: mMutex guards Trigger and mDiscovery guards Discover.
     */
    private final Semaphore mDiscovery, mMutex;

    private RemoteController(){

        mDiscovery = new Semaphore(1);
        mMutex = new Semaphore(1);


    }

    public static RemoteController getInstance() {

        if(mInstance == null) mInstance = new RemoteController();

        return mInstance;

    }

    public static Single<RemoteTriggerResult> Trigger(final Context context, final Remote remote){

        Log.d(TAG, "Token Expired: " + AuthManager.hasDeviceTokenExpired() + " Remote Type: " + remote.getRemoteTypeIdentifier());

        // Substring check on the lowercased identifier, so "BLE Auto" or "Bluetooth" both count as
        // BLE; a null or empty identifier skips the token check.
        if (!StringHelper.isNullOrEmpty(remote.getRemoteTypeIdentifier()) && (remote.getRemoteTypeIdentifier().toLowerCase().contains("bluetooth") || remote.getRemoteTypeIdentifier().toLowerCase().contains("ble"))) {

            if (AppData.getInstance().getRemoteScanPasscodeMandatory() && AuthManager.hasDeviceTokenExpired()) {

                return Single.error(new DeviceTokenExpiryException());

            }
        }

       // tryAcquire does not wait: a trigger started while another holds the permit fails at once
       // with RemoteConcurrencyException. The permit is taken when Trigger is called, not on
       // subscription, and doFinally gives it back once the Single succeeds, fails or is disposed.
       if(getInstance().mMutex.tryAcquire()){

           Log.d(TAG, "Remote Trigger: " + remote.getRemoteTypeIdentifier());

           return remote.Trigger(context)
                   .doOnError(exception -> {

                       String triggerMode = "TriggerMode: " + remote.getRemoteTypeIdentifier();

                       // Defaults used for errors that are not RemoteException; a RemoteException
                       // supplies its own code, type and text instead.
                       int errorCode = 500;
                       String errorType = "RemoteTrigger";

                       if (exception instanceof RemoteException) {
                           errorType = ((RemoteException) exception).getType();
                           triggerMode = ((RemoteException) exception).getException();
                           errorCode = ((RemoteException) exception).getErrorCode();
                       }

                       LogHelper.logWithDetails(
                               remote.getTransactionID().toString(),
                               errorCode,
                               remote.getDuration(),
                               errorType,
                               triggerMode,
                               remote.getStackTrace() + " \n Duration: " + remote.getDuration() + " Exception: " + exception.toString()
                       );
                   })
                   .doOnSuccess(triggerResult -> {

                       // A Single can succeed yet carry an exception in its result; only a result
                       // without one is logged with HTTP 200 and starts the auto-trigger
                       // cool-down.
                       if (triggerResult.getException() == null) {
                           LogHelper.logWithDetails(
                                   remote.getTransactionID().toString(),
                                   HttpURLConnection.HTTP_OK,
                                   remote.getDuration(),
                                   "RemoteTrigger",
                                   "TriggerMode: " + remote.getTriggerMode(),
                                   remote.getStackTrace() + " \n Duration: " + remote.getDuration() + "RemoteTypeIdentifier: " + remote.getRemoteTypeIdentifier()
                           );

                           AppData.getInstance().setRemoteAutoTriggerCoolDown();

                       }else{

                           String triggerMode = "TriggerMode: " + remote.getRemoteTypeIdentifier();

                           int errorCode = 500;
                           String errorType = "RemoteTrigger";

                           if (triggerResult.getException() instanceof RemoteException) {
                               errorType = ((RemoteException) triggerResult.getException()).getType();
                               triggerMode = ((RemoteException) triggerResult.getException()).getException();
                               errorCode = ((RemoteException) triggerResult.getException()).getErrorCode();
                           }

                           LogHelper.logWithDetails(
                                   remote.getTransactionID().toString(),
                                   errorCode,
                                   remote.getDuration(),
                                   errorType,
                                   triggerMode,
                                   remote.getStackTrace() + " \n Duration: " + remote.getDuration()
                           );

                           // A failed result on an auto-trigger remote also resets
                           // AutoTriggerState; errors raised through doOnError do not.
                           if (remote.isAutoTriggerRemote()) {
                               AutoTriggerState.reset();
                           }
                       }
                   })
                   .doFinally(() -> getInstance().mMutex.release());
       }else{

           return Single.error(new RemoteConcurrencyException());

       }

    }

    public static Observable<ScanResult> Discover(final Context context){

       // If a scan already holds the permit, the returned Observable errors with
       // DiscoveryInProgressException instead of starting a second scan.
       if(getInstance().mDiscovery.tryAcquire()){

           Log.d(TAG, "Starting Discovery...");

           return new BleRepository().Scan(context);
       }

        Log.d(TAG, "Failed to Start Discovery...");

       return Observable.error(new DiscoveryInProgressException());

    }

    /**
     * Releases the discovery permit whether or not one is held; any exception from the release is
     * recorded rather than thrown.
     */
    public static void stopDiscovery(){

        android.util.Log.d("BleScan", "Stopping Scan...");

        try {

            getInstance().mDiscovery.release();

        }catch(Exception ex){

            Crashlytics.getInstance().recordException(ex);

        }
    }


}
