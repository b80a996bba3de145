/*
 * Contract for Bluetooth access point scanning and triggering, implemented by BleRepository, which
 * lets strategies depend on an interface rather than on BluetoothAPManager.
 */
package com.galvanix.accesscontrol.modules.remote.lib.repositories;

import android.content.Context;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.garbezo.openitemcore.lib.coms.bluetooth.events.TriggerEvent;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface IBleRepository {

    /**
     * The Scan overloads differ only in an optional MAC address filter and an optional duration in
     * seconds. Results arrive as a stream of ScanResult.
     */
    Observable<ScanResult> Scan(Context pContext, String pMacAddress);

    Observable<ScanResult> Scan(Context pContext, String pMacAddress, int pSeconds);

    Observable<ScanResult> Scan(Context pContext);

    Observable<ScanResult> Scan(Context pContext, int pSeconds);

    /**
     * Returns a Single that emits the trigger event for one access point, identified by name,
     * serial number and MAC address.
     */
    Single<TriggerEvent> Trigger(Context pContext, Remote pRemote, String pAccessPointName, String pSerialNumber, int pRssi, int pRelay, String pAppGuid, String pTransId, String pBarcodeHash, String pMacAddress);
}
