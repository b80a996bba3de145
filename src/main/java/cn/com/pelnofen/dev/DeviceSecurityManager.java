/*
 * Wraps the platform android.security.DeviceSecurityManager fetched from a Context. The status
 * getters and the reset call forward straight to it. registerCallback adapts an app-side
 * DeviceSecurityEventListener into a system listener that relays all four callbacks unchanged. The
 * pairing is kept in mMap so that unregisterCallback can hand the system manager the exact object
 * it registered. Both registration methods lock on mMap, so concurrent register and unregister
 * calls for the same listener cannot interleave.
 */
package cn.com.pelnofen.dev;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class DeviceSecurityManager {
    /**
     * Status and type codes are grouped by prefix, and in every group 0 stands for unknown or
     * none.
     */
    public static final int ALARM_STATUS_ACTIVATED = 2;
    public static final int ALARM_STATUS_INACTIVATED = 1;
    public static final int ALARM_STATUS_UNKNOWN = 0;
    public static final int ANTI_DISMANTLE_STATUS_DISASSEMBLED = 2;
    public static final int ANTI_DISMANTLE_STATUS_NORMAL = 1;
    public static final int ANTI_DISMANTLE_STATUS_UNKNOWN = 0;
    public static final int ANTI_DISMANTLE_TYPE_MCU = 2;
    public static final int ANTI_DISMANTLE_TYPE_NONE = 0;
    public static final int ANTI_DISMANTLE_TYPE_SECURITY_CHIP = 3;
    public static final int ANTI_DISMANTLE_TYPE_SWITCH = 1;
    public static final int DOOR_SENSOR_STATUS_CLOSED = 1;
    public static final int DOOR_SENSOR_STATUS_OPENED = 2;
    public static final int DOOR_SENSOR_STATUS_UNKNOWN = 0;
    public static final int EXIT_BUTTON_STATUS_PRESSED = 2;
    public static final int EXIT_BUTTON_STATUS_RELEASED = 1;
    public static final int EXIT_BUTTON_STATUS_UNKNOWN = 0;
    /**
     * Every getter, the reset call and both callback methods go through this one system service
     * instance.
     */
    private android.security.DeviceSecurityManager mDeviceSecurityManager;
    // Maps each caller's listener to the system listener registered on its behalf
    private Map<DeviceSecurityEventListener, android.security.DeviceSecurityEventListener> mMap;

    public DeviceSecurityManager(Context context) {
        this.mDeviceSecurityManager = context.getSystemService(android.security.DeviceSecurityManager.class);
        this.mMap = new HashMap<>();
    }

    public int getAntiDismantleType() {
        return this.mDeviceSecurityManager.getAntiDismantleType();
    }

    public int getAntiDismantleStatus() {
        return this.mDeviceSecurityManager.getAntiDismantleStatus();
    }

    public void resetAntiDismantleStatus() {
        this.mDeviceSecurityManager.resetAntiDismantleStatus();
    }

    public int getDoorSensorStatus() {
        return this.mDeviceSecurityManager.getDoorSensorStatus();
    }

    public int getAlarmStatus() {
        return this.mDeviceSecurityManager.getAlarmStatus();
    }

    public int getExitButtonStatus() {
        return this.mDeviceSecurityManager.getExitButtonStatus();
    }

    /**
     * Lookup uses the listener's equals and hashCode as a HashMap key, so registering an
     * already-registered listener returns without creating a second system listener.
     */
    public void registerCallback(final DeviceSecurityEventListener deviceSecurityEventListener) {
        synchronized (this.mMap) {
            if (this.mMap.get(deviceSecurityEventListener) != null) {
                return;
            }
            android.security.DeviceSecurityEventListener systemListener = new android.security.DeviceSecurityEventListener() {
                @Override
                public void onAntiDismantleStatusChanged(int i, int i2) {
                    deviceSecurityEventListener.onAntiDismantleStatusChanged(i, i2);
                }

                @Override
                public void onDoorSensorStatusChanged(int i, int i2) {
                    deviceSecurityEventListener.onDoorSensorStatusChanged(i, i2);
                }

                @Override
                public void onAlarmStatusChanged(int i, int i2) {
                    deviceSecurityEventListener.onAlarmStatusChanged(i, i2);
                }

                @Override
                public void onExitButtonStatusChanged(int i, int i2) {
                    deviceSecurityEventListener.onExitButtonStatusChanged(i, i2);
                }
            };
            // Registering with the system before recording the pair means a throwing
            // registerCallback leaves mMap unchanged.
            this.mDeviceSecurityManager.registerCallback(systemListener);
            this.mMap.put(deviceSecurityEventListener, systemListener);
        }
    }

    /**
     * Passes the stored system listener, not the caller's object, since only that one was
     * registered with the system; a listener never registered is ignored.
     */
    public void unregisterCallback(DeviceSecurityEventListener deviceSecurityEventListener) {
        synchronized (this.mMap) {
            if (this.mMap.get(deviceSecurityEventListener) != null) {
                this.mDeviceSecurityManager.unregisterCallback(this.mMap.get(deviceSecurityEventListener));
                this.mMap.remove(deviceSecurityEventListener);
            }
        }
    }
}
