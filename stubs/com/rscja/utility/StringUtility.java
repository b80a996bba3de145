/*
 * Stand-in for the Chainway device SDK (com.rscja), which the registry does not serve.
 * Its hex, bit and number helpers.
 */
package com.rscja.utility;

public class StringUtility {
    public static final String TAG = "DeviceAPI_";

    private StringUtility() {
    }

    /** "00000101" (most significant bit first) as a byte. */
    public static byte BitToByte(String bits) {
        return (byte) Integer.parseInt(bits, 2);
    }

    public static String bytes2HexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02X", b & 0xff));
        return hex.toString();
    }

    public static String chars2HexString(char[] chars, int length) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < length; i++) hex.append(String.format("%02X", chars[i] & 0xff));
        return hex.toString();
    }

    public static byte[] hexString2Bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    public static char[] hexString2Chars(String hex) {
        char[] chars = new char[hex.length() / 2];
        for (int i = 0; i < chars.length; i++) chars[i] = (char) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return chars;
    }

    /** The first four bytes, most significant first. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < 4 && i < bytes.length; i++) value = (value << 8) | (bytes[i] & 0xff);
        return value;
    }

    public static boolean isDecimal(String text) {
        return text != null && text.matches("[0-9]+");
    }

    public static boolean isHexNumberRex(String text) {
        return text != null && text.matches("[0-9a-fA-F]+");
    }
}
