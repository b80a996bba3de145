/*
 * Converts between byte arrays, hex strings, long values and UTF-8 text, and reads whole files
 * into memory. hexToUTF8 builds on hexStringToByteArray, and AuthHelper.bin2hex uses
 * byteArrayToHexString. The static methods share only the hex digit table.
 */
package com.galvanix.openitemsdk.helpers;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Hex and byte conversions for scanner and fingerprint data. */
public class BinUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String byteArrayToHexString(byte[] data) {
        if (data == null) return "";
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The shift and the 0x0f mask turn each half of the signed byte into 0 to 15, so -1
            // gives "FF" and 10 gives "0A".
            chars[i * 2] = HEX[(data[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[data[i] & 0x0f];
        }
        return new String(chars);
    }

    // Spaces and a leading "0x" are ignored; an odd count of digits is read as if a 0 led.
    public static byte[] hexStringToByteArray(String hex) {
        if (hex == null) return new byte[0];
        String digits = hex.replace(" ", "").replaceFirst("^0[xX]", "");
        // "ABC" becomes "0ABC", which gives the bytes 0x0A and 0xBC.
        if (digits.length() % 2 == 1) digits = "0" + digits;
        byte[] data = new byte[digits.length() / 2];
        for (int i = 0; i < data.length; i++) {
            // Any non-hex character throws NumberFormatException.
            data[i] = (byte) Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
        }
        return data;
    }

    public static long hexToDecimal(String hex) {
        // Values above Long.MAX_VALUE throw, for example 16 digits starting with 8 to F; a null
        // hex throws NullPointerException.
        return Long.parseLong(hex.replace(" ", "").replaceFirst("^0[xX]", ""), 16);
    }

    public static String hexToUTF8(String hex) {
        return new String(hexStringToByteArray(hex), StandardCharsets.UTF_8);
    }

    // The file's bytes; null when it cannot be read.
    public static byte[] readFile(String path) {
        // try-with-resources closes both streams; only IOException is caught, so a null path
        // throws instead of returning null.
        try (FileInputStream in = new FileInputStream(path); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            android.util.Log.e("BinUtils", "readFile " + path + ": " + e.getMessage());
            return null;
        }
    }
}
