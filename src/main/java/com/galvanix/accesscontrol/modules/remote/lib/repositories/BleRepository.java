/*
 * Adapts BluetoothAPManager to IBleRepository for scanning for access points and sending trigger
 * commands. Each Scan overload initialises the manager with the given context, then runs
 * discovery, optionally filtered by MAC address and given a duration in seconds. A synchronous
 * exception from discovery is returned as an error Observable. Trigger forwards the Remote's
 * transaction ID with the other parameters, and a null Remote yields an error Single instead.
 */
package com.galvanix.accesscontrol.modules.remote.lib.repositories;

import android.content.Context;
import android.util.Log;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.garbezo.openitemcore.lib.coms.bluetooth.events.TriggerEvent;
import com.garbezo.openitemcore.lib.coms.bluetooth.manager.BluetoothAPManager;
import com.garbezo.openitemcore.lib.remotes.exceptions.NullRemoteException;

import io.reactivex.Observable;
import io.reactivex.Single;

public class BleRepository implements IBleRepository {

    private static final String tag = "BleRepository";

    /**
     * Discovery filtered by MAC address, called without a duration argument.
     */
    @Override
    public Observable<ScanResult> Scan(Context context, String pMacAddress) {
        // Initialisation repeats on every scan call and sits outside the try block, so only an
        // exception thrown by Discover becomes Observable.error.
        BluetoothAPManager.init(context);
        try {
            return BluetoothAPManager.Discover(context, pMacAddress);
        } catch (Exception ex) {
            return Observable.error(ex);
        }
    }

    /**
     * Same as the MAC-filtered scan, with pSeconds passed through to Discover.
     */
    @Override
    public Observable<ScanResult> Scan(Context context, String pMacAddress, int pSeconds) {
        BluetoothAPManager.init(context);
        try {
            return BluetoothAPManager.Discover(context, pMacAddress, pSeconds);
        } catch (Exception ex) {
            return Observable.error(ex);
        }
    }

    /**
     * Unfiltered discovery, called without a MAC address or duration.
     */
    @Override
    public Observable<ScanResult> Scan(Context pContext) {
        BluetoothAPManager.init(pContext);
        try {
            return BluetoothAPManager.Discover(pContext);
        } catch (Exception ex) {
            return Observable.error(ex);
        }
    }

    /**
     * Unfiltered discovery with pSeconds passed through.
     */
    @Override
    public Observable<ScanResult> Scan(Context pContext, int pSeconds) {
        BluetoothAPManager.init(pContext);
        try {
            return BluetoothAPManager.Discover(pContext, pSeconds);
        } catch (Exception ex) {
            return Observable.error(ex);
        }
    }

    @Override
    public Single<TriggerEvent> Trigger(Context pContext, Remote pRemote, String pAccessPointName, String pSerialNumber, int pRssi, int pRelay, String pAppGuid, String pTransId, String pBarcodeHash, String pMacAddress) {

        // Logs the target name and MAC address before any null check, so it appears even when the
        // trigger fails.
        Log.d("RemoteTrigger", "Remote Name: " + pAccessPointName + " MAC Address: " + pMacAddress);

        if (pRemote != null) {
            // Parameter order is positional, so the barcode hash goes into the access code
            // slot and the type is fixed at 1.
            return BluetoothAPManager.Trigger(pContext,
                    pRemote.getTransactionID().toString(),
                    pAccessPointName,
                    pBarcodeHash, // accesscode
                    pRelay,
                    1, // type
                    pAppGuid,
                    pSerialNumber,
                    pTransId,
                    pRssi,
                    pMacAddress);
        }
        // With a null Remote no Bluetooth call is made, and subscribers receive
        // NullRemoteException.
        return Single.error(new NullRemoteException());
    }
}
