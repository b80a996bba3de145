/*
 * Holds the outcome of one Bluetooth trigger attempt. The Builder creates the instance and sets
 * its signal strength, and callers then fill in the raw response, duration, request details, error
 * and a running debug log through setters that return the same object. setResult is the central
 * step: it decodes the response text into a numeric result code. For every non-zero code it
 * attaches a matching exception through setError, which also reports that exception to
 * Crashlytics. Readers then query the code, the error and the accumulated log.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.events;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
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
import com.garbezo.openitemcore.lib.coms.events.ITriggerEvent;

import java.nio.charset.StandardCharsets;

public class TriggerEvent implements ITriggerEvent {
    /**
     * Result codes as read from the response. Value 8 has no constant, so a response carrying 08
     * falls to the default branch of setResult and gets an UnknownBluetoothException.
     */
    public final static int RESULT_SUCCESS                  = 0b0000, // 0
            RESULT_SCHEDULE_EXCEPTION                       = 0b0001, // 1
            RESULT_NOT_FOUND_IN_GATE_MAGIC                  = 0b0010, // 2
            RESULT_GATE_MAGIC_LOCKED                        = 0b0011, // 3
            RESULT_ACCESS_SUSPENDED                         = 0b0100, // 4
            RESULT_COUNTS_DEPLETED                          = 0b0101, // 5
            RESULT_PIN_OUT_OF_RANGE                         = 0b0110, // 6
            RESULT_WRONG_PIN                                = 0b0111, // 7
            RESULT_WRONG_SERIAL_NUMBER                      = 0b1001, // 9
            RESULT_WRONG_GATE_INFO                          = 0b1010, // 10
            RESULT_BLE_MESSAGE_EXPIRED                      = 0b1011, // 11
            RESULT_INVALID_MESSAGE_TYPE                     = 0b1100, // 12
            RESULT_DECRYPTION_FAILED                        = 0b1101; // 13

    /**
     * Accumulates every message passed to log, one per line; empty until the first call.
     */
    private String EventLog = "";
    private int ResultCode = -1, rssi; // Default:-1 to initialize result code to unknown.
    /**
     * Result holds the decoded response with all spaces removed; request holds whatever details
     * the caller passed to setRequest.
     */
    private String Result = "", request = "";
    /**
     * Holds only what setDuration was given, and stays 0 until then.
     */
    private long EventDuration;
    /**
     * Null until setError runs, either directly or through setResult for any non-zero code; a
     * later call overwrites an earlier error.
     */
    private Throwable Error;

    /**
     * Private so that instances come only from the Builder.
     */
    private TriggerEvent(){}

    public void setDuration(long eventDuration){
        this.EventDuration = eventDuration;
    }

    /**
     * Decodes the device response: the bytes are read as UTF-8, all spaces are stripped, and the
     * characters at indices 21 and 22 of the stripped text are parsed as hexadecimal. For example,
     * a stripped response whose 22nd and 23rd characters are 0D gives 13 and a
     * BluetoothDecryptionException. Stripped text shorter than 23 characters throws
     * StringIndexOutOfBoundsException, and non-hex characters throw NumberFormatException; in both
     * cases Result is already updated but ResultCode keeps its old value.
     */
    public void setResult(byte[] resultBytes){
        this.Result = new String(resultBytes, StandardCharsets.UTF_8);
        // Stripping happens before indexing, so the offsets 21 and 22 count only non-space
        // characters.
        this.Result = this.Result.replaceAll(" ", "");
        ResultCode = Integer.parseInt(Result.substring(21,23), 16);
        // Zero leaves Error untouched and each listed code maps to its own exception. Any other
        // value, such as 8 or anything from 14 up to 255, gets UnknownBluetoothException.
        switch(ResultCode){
            case RESULT_SUCCESS:
                break;
            case RESULT_SCHEDULE_EXCEPTION:
                setError(new BluetoothScheduleException());
                break;
            case RESULT_NOT_FOUND_IN_GATE_MAGIC:
                setError(new BluetoothGateMagicNotFoundException());
                break;
            case RESULT_GATE_MAGIC_LOCKED:
                setError(new BluetoothGateMagicLockedException());
                break;
            case RESULT_ACCESS_SUSPENDED:
                setError(new BluetoothAccessSuspendedException());
                break;
            case RESULT_COUNTS_DEPLETED:
                setError(new BluetoothCountsDepletedException());
                break;
            case RESULT_PIN_OUT_OF_RANGE:
                setError(new BluetoothPinOutOfRangeException());
                break;
            case RESULT_WRONG_PIN:
                setError(new BluetoothWrongPinException());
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
            default: setError(new UnknownBluetoothException());
                break;
        }
    }

    public String getResult(){
        return this.Result;
    }

    /**
     * Joins all arguments with no separator and adds a newline. It writes the line to logcat under
     * the tag Bluetooth, appends it to EventLog and returns this for chaining. If anything throws,
     * the whole accumulated log is replaced by the exception text instead of being appended to.
     */
    public TriggerEvent log(final String... message){

        try{
            StringBuilder msg = new StringBuilder();

            for(String s : message){
                msg.append(s);
            }
            msg.append("\n");

            Log.d("Bluetooth","" + msg);

            this.EventLog += msg.toString();
        }catch(Exception e){
            this.EventLog = "[EXCEPTION] : " + e;
        }
        return this;
    }

    /**
     * Every call reports the throwable to Crashlytics before storing it, so setResult produces one
     * report per failing response.
     */
    public TriggerEvent setError(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        this.Error = e;
        return this;
    }

    @Override
    public int getResultCode() {
        // Stays -1 until setResult has parsed a response.
        return this.ResultCode;
    }

    @Override
    public int getRSSI() {
        // Stays 0 unless the Builder's setRSSI was called.
        return this.rssi;
    }

    public long getEventDuration(){
        return this.EventDuration;
    }

    public TriggerEvent setRequest(final String details){
        this.request = details;
        return this;
    }
    public String getRequest(){
        return this.request;
    }

    public Throwable getError() {
        return this.Error;
    }

    public String getEventLog() {
        return this.EventLog;
    }

    /**
     * Creates the event up front. build returns that same object every time, so two build calls
     * hand out one shared instance.
     */
    public static class Builder{

        private final TriggerEvent mInstance;

        public Builder(){
            mInstance = new TriggerEvent();
        }

        public Builder setAddress(final String address){
            return this;
        }
        public Builder setApId(final String apId){
            return this;
        }
        public Builder setContactGUID(final String guid){
            return this;
        }
        public Builder setExtraData(final String data){
            return this;
        }
        public Builder setMessageType(final int messageType){
            return this;
        }
        public Builder setRelay(final int relayNo){
            return this;
        }
        public Builder setRSSI(final int rssi){
            // Writes straight into the shared instance, so a call after build still changes the
            // event already handed out.
            mInstance.rssi = rssi;
            return this;
        }
        public Builder setSerialNo(final String serialNo){
            return this;
        }

        public Builder setTID(final String tid){
            return this;
        }

        public TriggerEvent build() {
            return this.mInstance;
        }

    }
}
