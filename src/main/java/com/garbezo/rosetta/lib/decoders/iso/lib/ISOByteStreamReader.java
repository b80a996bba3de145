package com.garbezo.rosetta.lib.decoders.iso.lib;

import com.garbezo.rosetta.lib.decoders.iso.ISO18013Restriction;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Reads an ISO 18013 card barcode as a run of fields, each one length byte followed by that many
 * bytes. Text is Latin-1, dates are four BCD bytes (yyyyMMdd), and the restriction field lists its
 * entries separated by ';'. A field cut short by the end of the data reads as empty.
 */
public class ISOByteStreamReader {
    private final ByteArrayInputStream mStream;

    public ISOByteStreamReader(byte[] raw) {
        // A null scan reads as no data, so every field reads as empty.
        mStream = new ByteArrayInputStream(raw == null ? new byte[0] : raw);
    }

    public byte[] readBlock() {
        int length = mStream.read();
        // read() gives -1 at the end of the data and 0 to 255 otherwise. A length of 0 is an empty
        // field.
        if (length <= 0) {
            return new byte[0];
        }
        byte[] block = new byte[length];
        int read = mStream.read(block, 0, length);
        // A short field is dropped whole. The stream is then at its end, so every later field
        // reads empty too.
        return read == length ? block : new byte[0];
    }

    public String readFieldAsString() {
        return new String(readBlock(), StandardCharsets.ISO_8859_1).trim();
    }

    /** Null when the field is empty or not a date. */
    public Date readFieldAsDate() {
        byte[] bcd = readBlock();
        if (bcd.length != 4) {
            return null;
        }
        int[] digits = new int[8];
        for (int i = 0; i < 4; i++) {
            // The high nibble comes first, so the bytes 0x20 0x24 0x03 0x15 give the digits
            // 2,0,2,4,0,3,1,5, which is 2024-03-15. The mask undoes sign extension of the byte.
            digits[i * 2] = (bcd[i] >> 4) & 0x0F;
            digits[i * 2 + 1] = bcd[i] & 0x0F;
        }
        for (int d : digits) {
            if (d > 9) {
                return null;
            }
        }
        int year = digits[0] * 1000 + digits[1] * 100 + digits[2] * 10 + digits[3];
        int month = digits[4] * 10 + digits[5];
        int day = digits[6] * 10 + digits[7];
        if (month < 1 || month > 12 || day < 1 || day > 31) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time of day, so the date is midnight in the default time
        // zone.
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    public List<ISO18013Restriction> readFieldAsRestrictions() {
        List<ISO18013Restriction> restrictions = new ArrayList<>();
        // Blank entries, such as the one after a trailing ';', are skipped. An empty field gives
        // an empty list.
        for (String code : readFieldAsString().split(";")) {
            if (!code.trim().isEmpty()) {
                restrictions.add(new ISO18013Restriction(code.trim()));
            }
        }
        return restrictions;
    }
}
