/*
 * Triggers a Bluetooth access point. It checks that the remote has an ID and an access point with
 * a short name, and refuses the trigger when the point's last RSSI is below its signal threshold.
 * Otherwise it sends the trigger through the BLE repository. When the access point has no stored
 * MAC address, it first scans for the short name and uses the MAC of the first device found. A
 * successful exchange stores the proximity request and signal strength on the remote as extras,
 * and an error in the exchange becomes an error Single.
 */
package com.galvanix.accesscontrol.modules.remote.lib.triggers;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.InvalidRemoteException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.UnspecifiedRemoteIDException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleWeakSignalException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.IBleRepository;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.modules.ble.BLEException;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitemcore.lib.coms.bluetooth.manager.BluetoothAPManager;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public class BleRemoteStrategy implements ITriggerStrategy {
    private static final String TAG = "BleRemoteStrategy";
    /**
     * Same keys that BleOnlineRemoteStrategy declares, so that strategy can read the proximity
     * value stored here.
     */
    public static final String PARAM_KEY_BT_SIGNAL = "BTSignal";
    public static final String PARAM_KEY_BT_PROXIMITY = "ProximityBT";

    private final IBleRepository mRepository;

    public BleRemoteStrategy(IBleRepository repository) {
        mRepository = repository;
    }

    public void debug(String message) {
        Log.d("RemoteTrigger", "[" + TAG + "] " + message);
    }

    /**
     * Puts a space before each part, so debug("a", "b") logs " a b" through the single-string
     * overload.
     */
    public void debug(String ... message) {
        StringBuilder output = new StringBuilder();
        for(String msg : message){
            output.append(" ").append(msg);
        }
        debug(output.toString());
    }

    @Override
    public Single<RemoteTriggerResult> Trigger(Context context, Remote remote) {
        debug("Performing Ble Trigger...");
        if(!StringHelper.isNullOrEmpty(remote.getRemoteID())){
            AccessContracts accessPoint = remote.getAccessPoint();
            if(accessPoint != null){
                debug("Barcode: " + remote.getRemoteID(), "Shortname: " + accessPoint.getShortName(),  "Remote Name: " + accessPoint.getCheckpointName());
            }
            if(accessPoint != null && !StringHelper.isNullOrEmpty(accessPoint.getShortName())){
                debug("Signal Threshold: " + accessPoint.getSignalThreshold(), "Signal: " + accessPoint.getRSSI());
                // With a threshold of -80, a reading of -90 is below it and is rejected with both
                // values in the exception, while -70 passes.
                if(accessPoint.getRSSI() < accessPoint.getSignalThreshold()){
                    return Single.error(new BleWeakSignalException(accessPoint.getSignalThreshold(), accessPoint.getRSSI()));
                }
                // This catch covers only exceptions thrown while building the Single; errors
                // during the scan or the exchange reach the caller through the Single itself.
                try{
                    remote.log("Mac Address: " + accessPoint.getMacAddress());
                    // If the scan emits nothing within 2000 ms, the timeout error ends the Single,
                    // and firstOrError also fails if the scan completes empty; only the first
                    // result's MAC is used.
                    if(StringHelper.isNullOrEmpty(accessPoint.getMacAddress())){
                        // No known MAC address: scan for the access point by short name first
                        return BluetoothAPManager.Discover(context, accessPoint.getShortName())
                                .timeout(2000, TimeUnit.MILLISECONDS)
                                .firstOrError()
                                .flatMap(bleScanResultScanResult -> _Trigger(context, remote,
                                                                             accessPoint.getShortName(),
                                                                             accessPoint.getSerialNo(),
                                                                             accessPoint.getRSSI(),
                                                                             accessPoint.getRelay(),
                                                                             AppData.getInstance().getContactGUID(),
                                                                             "0000000000000000",
                                                                             accessPoint.getBarcodeHash(),
                                                                             bleScanResultScanResult.getBleDevice().getMacAddress()));
                    } else {
                        // A stored MAC address skips the scan and goes straight to the repository.
                        return _Trigger(context,
                                        remote,
                                        accessPoint.getShortName(),
                                        accessPoint.getSerialNo(),
                                        accessPoint.getRSSI(),
                                        accessPoint.getRelay(),
                                        AppData.getInstance().getContactGUID(),
                                        "0000000000000000",
                                        accessPoint.getBarcodeHash(),
                                        accessPoint.getMacAddress());
                    }
                } catch (Exception e) {
                    // The failure is recorded and returned as a BLEException with code 18 carrying
                    // the original exception text.
                    Crashlytics.getInstance().recordException(e);
                    return Single.error(new BLEException(18, e.toString()));
                }
            } else if (accessPoint != null && StringHelper.isNullOrEmpty(accessPoint.getShortName())){
                // A blank short name is logged on the remote and falls through to
                // InvalidRemoteException; a null access point reaches the same error without
                // logging.
                remote.log("Invalid Shortname: " + accessPoint.getShortName() + " Barcode: " + accessPoint.getBarcode() + " Name: " + accessPoint.getCheckpointName());
            }
            return Single.error(new InvalidRemoteException());
        }
        // Missing or empty remote ID.
        return Single.error(new UnspecifiedRemoteIDException());
    }

    /**
     * Runs the repository exchange and maps its event. The proximity request and RSSI are stored
     * on the remote before the error check, so they are set even when the event carries an error,
     * and that error is then emitted as an error Single.
     */
    private Single<RemoteTriggerResult> _Trigger(Context context, Remote remote, String remoteName, String serialNumber, int rssi, int relay, String appGuid, String transId, String midassId, String macAddress){
        return mRepository.Trigger(context, remote, remoteName, serialNumber, rssi, relay, appGuid, transId, midassId, macAddress).flatMap((event) -> {
            remote.log(event.toString());
            return Single.create((emitter) -> {
                debug("Ble Trigger Communication Successful");
                remote.addExtra(PARAM_KEY_BT_PROXIMITY, event.getRequest());
                remote.addExtra(PARAM_KEY_BT_SIGNAL, event.getRSSI());
                remote.log("Duration: " + event.getEventDuration());
                debug("Exception: " + event.getError());
                if(event.getError() != null){
                    emitter.onError(event.getError());
                } else {
                    // The event error is null on this path, so the result carries no exception.
                    emitter.onSuccess(new RemoteTriggerResult.Builder(remote).setException(event.getError()).build());
                }
            });
        });
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
