/*
 * Stand-in for the scanner API of Urovo-made handhelds (android.device.ScanManager, a class of their
 * firmware, in no registry). There is no scan engine: scans reach the app as the
 * android.intent.ACTION_DECODE_DATA broadcast that the device's firmware sends.
 */
package android.device;

public class ScanManager {
    private boolean open;

    public boolean openScanner() {
        open = true;
        return true;
    }

    public boolean closeScanner() {
        open = false;
        return true;
    }

    public boolean switchOutputMode(int mode) {
        return open;
    }
}
