package com.garbezo.openitemcore.lib.coms.bluetooth;

/**
 * Whether Bluetooth is ready to scan and connect, or what stands in the way.
 */
public enum BluetoothState {
    READY,
    BLUETOOTH_NOT_AVAILABLE,
    BLUETOOTH_NOT_ENABLED,
    LOCATION_PERMISSION_NOT_GRANTED,
    LOCATION_SERVICES_NOT_ENABLED,
    /**
     * These two states arise from Android 12 on, where those permissions exist.
     */
    BLUETOOTH_SCAN_PERMISSION_NOT_GRANTED,
    NEARBY_DEVICES_PERMISSION_NOT_GRANTED
}
