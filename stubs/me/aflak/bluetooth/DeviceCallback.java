/*
 * Stand-in for me.aflak.libraries:bluetooth: the served 1.3.9 has another API than the one the app
 * calls.
 */
package me.aflak.bluetooth;

import android.bluetooth.BluetoothDevice;

public interface DeviceCallback {
    void onDeviceConnected(BluetoothDevice device);

    void onDeviceDisconnected(BluetoothDevice device, String message);

    void onMessage(String message);

    void onError(String message);

    void onConnectError(BluetoothDevice device, String message);
}
