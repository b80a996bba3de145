/*
 * Stand-in for me.aflak.libraries:bluetooth: the served 1.3.9 has another API than the one the app
 * calls.
 */
package me.aflak.bluetooth;

public interface BluetoothCallback {
    void onBluetoothTurningOn();

    void onBluetoothOn();

    void onBluetoothTurningOff();

    void onBluetoothOff();

    void onUserDeniedActivation();
}
