package com.garbezo.openitemcore.lib.coms.bluetooth.controller;

import android.content.Context;
import android.os.ParcelUuid;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.garbezo.openitemcore.lib.coms.bluetooth.events.TriggerEvent;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.UnsupportedBluetoothRemoteException;

import io.reactivex.Single;

import java.util.List;
import java.util.UUID;

/**
 * (Iterim) Bluetooth AP Controller
 */
public interface IBluetoothAPController {

    /**
     * Trigger Bluetooth Access Point
     *
     * @param context        Context Instance
     * @param client         Rx Bluetooth Android Client
     * @param tid            Trigger ID
     * @param apId           Access Point ID
     * @param apKey          Access Point Key
     * @param relay          Relay Number
     * @param message        Message Type
     * @param serviceGUID    Contact GUID
     * @param serialNumber   Serial Number
     * @param extraData      Extra Data
     * @param rssi           Bluetooth RSSI
     * @param bleDevice      Bluetooth Device
     */
    Single<TriggerEvent> trigger(Context context,
                                 RxBleClient client,
                                 String tid,
                                 String apId,
                                 String apKey,
                                 final int relay,
                                 final int message,
                                 final String serviceGUID,
                                 String serialNumber,
                                 String extraData,
                                 int rssi,
                                 RxBleDevice bleDevice) throws UnsupportedBluetoothRemoteException;

    /**
     * Trigger Bluetooth Access Point
     *
     * @param context        Context Instance
     * @param client         Rx Bluetooth Android Client
     * @param tid            Trigger ID
     * @param apId           Access Point ID
     * @param apKey          Access Point Key
     * @param relay          Relay Number
     * @param message        Message Type
     * @param serviceGUID    Contact GUID
     * @param serialNumber   Serial Number
     * @param extraData      Extra Data
     * @param scanResult     Bluetooth Scan Result
     */
    Single<TriggerEvent> trigger(Context context,
                                 RxBleClient client,
                                 String tid,
                                 String apId,
                                 String apKey,
                                 int relay,
                                 int message,
                                 String serviceGUID,
                                 String serialNumber,
                                 String extraData,
                                 ScanResult scanResult) throws UnsupportedBluetoothRemoteException;

    /**
     * Trigger Bluetooth Access Point
     *
     * @param client       Rx Bluetooth Android Client
     * @param triggerEvent Trigger Event to record the outcome in
     * @param bleDevice    Bluetooth Device
     * @param result       Encrypted Request to write
     * @return Completed Trigger Event
     */
    Single<TriggerEvent> trigger(RxBleClient client,
                                 TriggerEvent triggerEvent,
                                 RxBleDevice bleDevice,
                                 String result) throws UnsupportedBluetoothRemoteException;

    /**
     * Retrieve Scan Filters
     *
     * @return Scan Filters
     */
    List<ScanFilter> getScanFilters();

    /***
     * Retrieve Service UUID
     */
    ParcelUuid getServiceUUID();

    /***
     * Retrieve Notification UUID
     */
    UUID getNotificationUUID();

    /***
     * Retrieve Write UUID
     */
    UUID getWriteUUID();

    /**
     * Flag whether Bluetooth Adapter is supported
     *
     * @param name
     * @return Bluetooth Access Point Controller Flag
     */
    boolean supports(String name);

    /**
     * Flag whether Bluetooth Address is supported
     *
     * @param address
     * @return Bluetooth Access Point Controller Flag
     */
    boolean supportsMacAddress(String address);
}
