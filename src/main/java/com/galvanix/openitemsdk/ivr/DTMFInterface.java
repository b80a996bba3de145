package com.galvanix.openitemsdk.ivr;

/** Callbacks of the DTMF decoders. */
public interface DTMFInterface {
    interface DTMFListener {
        /** One key of the keypad ("0" to "9", "*", "#", "A" to "D") was heard. */
        void onDTMFCharDetected(String dtmfChar);
    }

    /**
     * Hears exceptions raised while decoding; decoding carries on after each one.
     */
    interface DTMFErrorListener {
        void onError(Exception e);
    }
}
