/*
 * Picks which versioned remote controller handles a Bluetooth trigger and forwards the call to it.
 * One shared instance, created by the first init(), holds the V1 and V2 controllers in a list;
 * lookups walk that list in order and take the first controller whose supports or
 * supportsMacAddress check accepts the device name or MAC address. Every trigger overload turns
 * any failure, including an unsupported remote, into an error Single, and getScanFilters merges
 * all controllers' filters for scanning.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.controller;

import android.content.Context;
import android.util.Log;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.garbezo.openitemcore.lib.coms.bluetooth.events.TriggerEvent;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.UnsupportedBluetoothRemoteException;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class BluetoothAPController {
    private static BluetoothAPController mInstance;

    /**
     * Order matters: V1 is asked before V2, so a name or address both accept goes to V1.
     */
    private final List<IBluetoothAPController> mControllers = new ArrayList<>();

    public BluetoothAPController() {
        mControllers.add(BluetoothAPControllerV1.init());
        mControllers.add(BluetoothAPControllerV2.init());
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards; the public
     * constructor can still build separate instances with their own controller lists.
     */
    public static BluetoothAPController init(){
        if (mInstance == null){
            mInstance = new BluetoothAPController();
        }

        return mInstance;
    }

    /**
     * Returns the first controller in list order that accepts the name, or throws
     * UnsupportedBluetoothRemoteException when none does.
     */
    private IBluetoothAPController getController(String remoteName) throws UnsupportedBluetoothRemoteException {
        for (final IBluetoothAPController controller : mControllers){
            if (controller.supports(remoteName)){
                return controller;
            }
        }

        throw new UnsupportedBluetoothRemoteException();
    }

    /**
     * Only a controller that accepts the MAC address and is a V1 or V2 instance is returned; any
     * other accepting type is passed over and the search goes on.
     */
    private IBluetoothAPController getControllerWithMacAddress(String macAddress) throws UnsupportedBluetoothRemoteException {
        for (final IBluetoothAPController controller : mControllers){
            if (controller.supportsMacAddress(macAddress)){
                try{
                    if (controller instanceof BluetoothAPControllerV1){
                        return controller;
                    }
                    if (controller instanceof BluetoothAPControllerV2){
                        return controller;
                    }
                } catch (Exception e) {
                    Log.d("BluetoothAPController", "Characteristics for v1 not found: " + e.getMessage());
                    if (controller instanceof BluetoothAPControllerV2){
                        return controller;
                    }
                }
            }
        }

        throw new UnsupportedBluetoothRemoteException();
    }

    public Single<TriggerEvent> trigger(Context context, RxBleClient rxBleClient, String connectionId, String tag, String token, int state, int userId, String userName, String deviceDescription, String macAddress, ScanResult device) throws UnsupportedBluetoothRemoteException {
        // Any exception, including the lookup's UnsupportedBluetoothRemoteException, comes back as
        // Single.error, so callers see failures through the Single instead of a thrown exception.
        try{
            final IBluetoothAPController controller = getController(tag);
            return controller.trigger(context, rxBleClient, connectionId, tag, token, state, userId, userName, deviceDescription, macAddress, device);
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    public Single<TriggerEvent> trigger(Context context, RxBleClient rxBleClient, String connectionId, String deviceId, String token, int state, int userId, String username, String deviceName, String renewalToken, int stepId, RxBleDevice device) throws UnsupportedBluetoothRemoteException {
        try {
            // A non-empty deviceId picks the controller by name; when it is null or empty the
            // device's MAC address is used instead, and a null device then ends in an error
            // Single.
            if (!StringHelper.isNullOrEmpty(deviceId)){
                final IBluetoothAPController controller = getController(deviceId);
                return controller.trigger(context, rxBleClient, connectionId, deviceId, token, state, userId, username, deviceName, renewalToken, stepId, device);
            }else {
                final IBluetoothAPController controller = getControllerWithMacAddress(device.getMacAddress());
                return controller.trigger(context, rxBleClient, connectionId, deviceId, token, state, userId, username, deviceName, renewalToken, stepId, device);
            }
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    public Single<TriggerEvent> trigger(RxBleClient rxBleClient, TriggerEvent triggerEvent, RxBleDevice rxBleDevice, String token) throws UnsupportedBluetoothRemoteException {
        try {
            // The controller is chosen from the device's name here, not from anything in
            // triggerEvent.
            IBluetoothAPController controller = getController(rxBleDevice.getName());
            return controller.trigger(rxBleClient, triggerEvent, rxBleDevice, token);
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    public List<ScanFilter> getScanFilters(){
        // A new list is built on every call, holding the filters in controller order.
        List<ScanFilter> filters = new ArrayList<>();

        for (final IBluetoothAPController controller : mControllers){
            filters.addAll(controller.getScanFilters());
        }

        return filters;
    }
}
