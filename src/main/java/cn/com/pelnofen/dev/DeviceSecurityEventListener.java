/*
 * Defines four status-change callbacks, each taking two ints, that subclasses override selectively
 * because every default body is empty.
 */
package cn.com.pelnofen.dev;

public abstract class DeviceSecurityEventListener {
    public void onAntiDismantleStatusChanged(int i, int i2) {
    }

    public void onDoorSensorStatusChanged(int i, int i2) {
    }

    public void onAlarmStatusChanged(int i, int i2) {
    }

    public void onExitButtonStatusChanged(int i, int i2) {
    }
}
