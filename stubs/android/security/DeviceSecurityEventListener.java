/*
 * Stand-in for the device security service of Pelnofen terminals (android.security, a part of their
 * firmware, in no registry).
 */
package android.security;

public interface DeviceSecurityEventListener {
    void onAntiDismantleStatusChanged(int previous, int current);

    void onDoorSensorStatusChanged(int previous, int current);

    void onAlarmStatusChanged(int previous, int current);

    void onExitButtonStatusChanged(int previous, int current);
}
