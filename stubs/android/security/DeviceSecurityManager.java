/*
 * Stand-in for the device security service of Pelnofen terminals (android.security, a part of their
 * firmware, in no registry).
 * This host has no anti-dismantle switch, door sensor, alarm or exit button: each status is
 * unknown (0) and no event comes.
 */
package android.security;

public class DeviceSecurityManager {
    private static final int UNKNOWN = 0;

    public int getAntiDismantleType() {
        return UNKNOWN;
    }

    public int getAntiDismantleStatus() {
        return UNKNOWN;
    }

    public void resetAntiDismantleStatus() {
    }

    public int getDoorSensorStatus() {
        return UNKNOWN;
    }

    public int getAlarmStatus() {
        return UNKNOWN;
    }

    public int getExitButtonStatus() {
        return UNKNOWN;
    }

    public void registerCallback(DeviceSecurityEventListener listener) {
    }

    public void unregisterCallback(DeviceSecurityEventListener listener) {
    }
}
