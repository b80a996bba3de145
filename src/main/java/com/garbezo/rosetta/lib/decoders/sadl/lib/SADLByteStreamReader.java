package com.garbezo.rosetta.lib.decoders.sadl.lib;

import com.garbezo.rosetta.lib.utils.DataConverter;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the text fields of a decrypted licence segment. Each field ends with 0xE0, or with 0xE1
 * when the field after it is empty (that empty field has no bytes of its own).
 */
public class SADLByteStreamReader {
    private static final int DELIMITER = 0xE0;
    private static final int DELIMITER_NEXT_EMPTY = 0xE1;

    private final ByteArrayInputStream mStream;
    private boolean mNextEmpty;

    public SADLByteStreamReader(ByteArrayInputStream stream) {
        mStream = stream;
    }

    /** The next field; "" for an empty one, null at the end of the segment. */
    public String readString() {
        if (mNextEmpty) {
            mNextEmpty = false;
            // The empty field flagged by the previous 0xE1 has no bytes of its own, so it is
            // returned without reading.
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int b = mStream.read();
        // Only an end of data before the first byte means no more fields. A field cut off by the
        // end returns the text read so far.
        if (b == -1) {
            return null;
        }
        while (b != -1 && b != DELIMITER && b != DELIMITER_NEXT_EMPTY) {
            // Each byte is one Latin-1 character.
            sb.append(new String(new byte[]{(byte) b}, StandardCharsets.ISO_8859_1));
            b = mStream.read();
        }
        mNextEmpty = b == DELIMITER_NEXT_EMPTY;
        return sb.toString();
    }

    /** The bytes not read yet, as hex digits. */
    @Override
    public String toString() {
        // Mark and reset put the position back, so printing consumes nothing.
        mStream.mark(0);
        byte[] rest = new byte[mStream.available()];
        mStream.read(rest, 0, rest.length);
        mStream.reset();
        return DataConverter.bytesToHex(rest);
    }
}
