package com.galvanix.openitemsdk.modules.ble;

/**
 * A failure talking to a Bluetooth gate, with a reason code (11: the gate timed the request out,
 * its clock and the phone's differ).
 */
public class BLEException extends Exception {
    private final int mReason;

    public BLEException(int reason, String message) {
        super(message);
        mReason = reason;
    }

    /**
     * The code given at construction; 11 means the gate timed the request out.
     */
    public int getReason() {
        return mReason;
    }
}
