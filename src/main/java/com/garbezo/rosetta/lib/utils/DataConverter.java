/*
 * Static helpers that turn bytes into uppercase hex and back, and read unsigned bytes and
 * little-endian 16-bit values.
 */
package com.garbezo.rosetta.lib.utils;

/** Byte, hex and integer conversions for the card decoders. */
public class DataConverter {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking gives 0..255, so byte -1 becomes 255 and prints as FF.
            int v = bytes[i] & 0xFF;
            chars[i * 2] = HEX[v >>> 4];
            chars[i * 2 + 1] = HEX[v & 0x0F];
        }
        return new String(chars);
    }

    public static byte[] hexStringToByteArray(String hex) {
        int length = hex.length();
        // With an odd length, the final character is ignored.
        byte[] data = new byte[length / 2];
        for (int i = 0; i + 1 < length; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    public static int unsignedByte(byte b) {
        return b & 0xFF;
    }

    /** Two bytes from offset, least significant first. */
    public static int toInt16(byte[] bytes, int offset) {
        // For example, bytes 0x34 then 0x12 give 0x1234, which is 4660; offset + 1 must lie inside
        // the array.
        return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8);
    }
}
