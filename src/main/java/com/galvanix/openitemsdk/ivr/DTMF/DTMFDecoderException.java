package com.galvanix.openitemsdk.ivr.DTMF;

/** Audio that cannot be decoded for DTMF tones. */
public class DTMFDecoderException extends Exception {
    /**
     * Checked. DTMFUtil's constructor throws it for empty audio or an invalid format, before any
     * decoding.
     */
    public DTMFDecoderException(String message) {
        super(message);
    }
}
