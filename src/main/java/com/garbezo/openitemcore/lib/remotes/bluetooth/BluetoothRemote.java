/*
 * Holds what is needed to reach one Bluetooth remote as extras on the Remote base: MAC address,
 * RSSI, signal threshold and key, plus an identifier kept as the short name. The chained setters
 * and the nested Builder fill one instance, and the trigger strategy later reads these values back
 * to check signal strength and to call the access point manager.
 */
package com.garbezo.openitemcore.lib.remotes.bluetooth;

import com.garbezo.openitemcore.lib.remotes.IRemote;
import com.garbezo.openitemcore.lib.remotes.Remote;

public class BluetoothRemote extends Remote {

    private static final String TAG = "BluetoothRemote";
    private static final String EXTRA_MAC_ADDRESS = "EXTRA_MAC_ADDRESS";
    private static final String EXTRA_RSSI = "EXTRA_RSSI";
    private static final String EXTRA_SIGNAL_THRESHOLD = "EXTRA_SIGNAL_THRESHOLD";
    private static final String EXTRA_KEY = "EXTRA_KEY";

    //region Set & Gets
    public IRemote setSignalThreshold(int value) {
        this.putExtra(EXTRA_SIGNAL_THRESHOLD, value);
        return this;
    }
    public BluetoothRemote setMacAddress(String macAddress) {
        this.putExtra(EXTRA_MAC_ADDRESS, macAddress);
        return this;
    }
    public BluetoothRemote setRSSI(int rssi) {
        this.putExtra(EXTRA_RSSI, rssi);
        return this;
    }
    /**
     * Returns 0 when no RSSI has been stored; a stored value is unboxed by the cast, so it must
     * have been put as an int.
     */
    public int getRSSI() {
        if (this.getExtra(EXTRA_RSSI) != null) {
            return (int) this.getExtra(EXTRA_RSSI);
        }
        return 0;
    }
    public String getMacAddress() {
        Object obj = this.getExtra(EXTRA_MAC_ADDRESS);
        if (obj != null) {
            return (String) obj;
        }
        return "";
    }
    /**
     * Defaults to -100 when unset, so a remote with neither RSSI nor threshold set (0 against
     * -100) always passes the strategy's rssi < threshold check.
     */
    public int getSignalThreshold() {
        if (this.getExtra(EXTRA_SIGNAL_THRESHOLD) != null) {
            return (int) this.getExtra(EXTRA_SIGNAL_THRESHOLD);
        }
        return -100;
    }
    public BluetoothRemote setKey(String key) {
        this.putExtra(EXTRA_KEY, key);
        return this;
    }
    public String getKey() {
        Object obj = this.getExtra(EXTRA_KEY);
        if (obj != null) {
            return (String) obj;
        }
        return "";
    }
    /**
     * The APID is not kept as its own extra: it overwrites the short name, which the strategy
     * passes to the manager as the identifier.
     */
    public BluetoothRemote setAPID(String apid) {
        this.setShortName(apid);
        return this;
    }
    //endregion

    //region Builder

    /***
     * Uses the Builder Model for Create Bluetooth Remote
     */
    public static class Builder {

        /**
         * Every setter writes into this one instance and build returns that same object, so a
         * setter called after build changes the remote already handed out.
         */
        private final IRemote mInstance = new BluetoothRemote();
        public Builder() {}

        public Builder setKey(String key) {
            ((BluetoothRemote) mInstance).setKey(key);
            return this;
        }
        public Builder setAPID(String apid) {
            ((BluetoothRemote) mInstance).setAPID(apid);
            return this;
        }
        public Builder setBarcode(String barcode) {
            mInstance.setBarcode(barcode);
            return this;
        }
        public Builder setAddress(String address) {
            ((BluetoothRemote) mInstance).setMacAddress(address);
            return this;
        }
        public IRemote build() {
            return mInstance;
        }

    }

    //endregion

}
