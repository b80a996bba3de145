/*
 * Records the outcome of one Bluetooth trigger attempt: signal strength, contact, message type,
 * extra data, duration and a numeric result code. setResult(byte[]) reads the code from a raw
 * response and attaches the matching exception through setError, while setResult(int) stores a
 * code without touching the error. The strategy builds one of these per attempt with chained
 * setters and appends it to the outer trigger event.
 */
package com.garbezo.openitemcore.lib.remotes.bluetooth;

import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothAccessSuspendedException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothCountsDepletedException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothDecryptionException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothGateMagicLockedException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothGateMagicNotFoundException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothInvalidMessageType;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothMessageExpired;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothPinOutOfRangeException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothScheduleException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothWrongGateException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothWrongPinException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothWrongSerialNoException;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.UnknownBluetoothException;
import com.garbezo.openitemcore.lib.remotes.events.TriggerEvent;

import java.nio.charset.StandardCharsets;

public class BluetoothTriggerEvent extends TriggerEvent {

    private static final String TAG = "BluetoothTriggerEvent";

    //region Result Types

    /***
     * Success
     */
    public static final int RESULT_SUCCESS = 0x00;
    /***
     * Schedule Exception
     */
    public static final int RESULT_SCHEDULE_EXCEPTION = 0x01;
    /***
     * Not Found In GateMagic
     */
    public static final int RESULT_NOT_FOUND_IN_GATE_MAGIC = 0x02;
    /***
     * GateMagic Locked
     */
    public static final int RESULT_GATE_MAGIC_LOCKED = 0x03;
    /***
     * Access Suspended (Access Blocked)
     */
    public static final int RESULT_ACCESS_SUSPENDED = 0x04;
    /***
     * Counts Depleted
     */
    public static final int RESULT_COUNTS_DEPLETED = 0x05;
    /***
     * Pin Out of Range
     */
    public static final int RESULT_PIN_OUT_OF_RANGE = 0x06;
    /***
     * Wrong Pin
     */
    public static final int RESULT_WRONG_PIN = 0x07;
    /***
     * Wrong Serial Number
     */
    public static final int RESULT_WRONG_SERIAL_NUMBER = 0x09;
    /***
     * Wrong GateInfo
     */
    public static final int RESULT_WRONG_GATE_INFO = 0x0a;
    /***
     * BLE Message Expired
     */
    public static final int RESULT_BLE_MESSAGE_EXPIRED = 0x0b;
    /***
     * Invalid Message Type
     */
    public static final int RESULT_INVALID_MESSAGE_TYPE = 0x0c;
    /***
     * Decryption Failed
     */
    public static final int RESULT_DECRYPTION_FAILED = 0x0d;

    //endregion

    public static final int MESSAGE_TYPE_LOCAL = 0x01;
    public static final int MESSAGE_TYPE_ACCESS_RECORD = 0x02;
    public static final int MESSAGE_TYPE_TEMP_PIN = 0x03;

    private int SignalStrength = 0;
    private String ContactGUID;
    private int MessageType;
    private String ExtraData;
    /**
     * -1 marks that no result has been set yet; it matches none of the result constants.
     */
    private int Result = -1;

    @Override
    public String getEventLog() { return EventLog; }

    public BluetoothTriggerEvent setRSSI(int rssi) {
        this.SignalStrength = rssi;
        return this;
    }
    public BluetoothTriggerEvent setContactGUID(String contactGUID) {
        this.ContactGUID = contactGUID;
        return this;
    }
    public BluetoothTriggerEvent setMessageType(int messageType) {
        this.MessageType = messageType;
        return this;
    }
    public BluetoothTriggerEvent setExtraData(String extraData) {
        this.ExtraData = extraData;
        return this;
    }
    /**
     * Overridden to narrow the return type, so the strategy's chain can go on to setRSSI and
     * setResult after setting the duration.
     */
    @Override
    public BluetoothTriggerEvent setTriggerDuration(long tick) {
        this.Duration = tick;
        return this;
    }
    /**
     * Stores the code only; unlike the byte[] overload it sets no error, so callers pass any error
     * separately through setError.
     */
    public BluetoothTriggerEvent setResult(int result) {
        this.Result = result;
        return this;
    }
    public BluetoothTriggerEvent setResult(byte[] data) {

        // The response is decoded as UTF-8 text, and the two characters at indices 21 and 22 are
        // parsed as a hexadecimal code. For example, "0b" gives 11, which is
        // RESULT_BLE_MESSAGE_EXPIRED. Text shorter than 23 characters throws
        // StringIndexOutOfBoundsException and non-hex characters throw NumberFormatException, both
        // before any error is set.
        String hexCode = new String(data, StandardCharsets.UTF_8).substring(21, 23);
        this.Result = Integer.parseInt(hexCode, 16);

        // Each listed failure code maps to its own exception. 0x08 has no constant here, so it
        // falls to the default and becomes UnknownBluetoothException, like any other unlisted
        // value.
        switch (this.Result) {
            // Success leaves the error field as it already was.
            case RESULT_SUCCESS:
                // no exceptions.
                break;
            case RESULT_SCHEDULE_EXCEPTION:
                setError(new BluetoothScheduleException());
                break;
            case RESULT_WRONG_PIN:
                setError(new BluetoothWrongPinException());
                break;
            case RESULT_PIN_OUT_OF_RANGE:
                setError(new BluetoothPinOutOfRangeException());
                break;
            case RESULT_ACCESS_SUSPENDED:
                setError(new BluetoothAccessSuspendedException());
                break;
            case RESULT_COUNTS_DEPLETED:
                setError(new BluetoothCountsDepletedException());
                break;
            case RESULT_GATE_MAGIC_LOCKED:
                setError(new BluetoothGateMagicLockedException());
                break;
            case RESULT_NOT_FOUND_IN_GATE_MAGIC:
                setError(new BluetoothGateMagicNotFoundException());
                break;
            case RESULT_WRONG_SERIAL_NUMBER:
                setError(new BluetoothWrongSerialNoException());
                break;
            case RESULT_WRONG_GATE_INFO:
                setError(new BluetoothWrongGateException());
                break;
            case RESULT_BLE_MESSAGE_EXPIRED:
                setError(new BluetoothMessageExpired());
                break;
            case RESULT_INVALID_MESSAGE_TYPE:
                setError(new BluetoothInvalidMessageType());
                break;
            case RESULT_DECRYPTION_FAILED:
                setError(new BluetoothDecryptionException());
                break;
            default:
                setError(new UnknownBluetoothException());
                break;
        }

        return this;
    }

}
