package com.garbezo.openitemcore.lib.utils;

/**
 * Phone numbers as the contacts give them, made usable for invitations.
 */
public final class ContactHelper {
    private ContactHelper() {
    }

    /** The number without spaces, dashes, dots or brackets ("+27 (82) 123-4567" gives "+27821234567"). */
    public static String getContactNumber(String number) {
        if (number == null) {
            return null;
        }
        String trimmed = number.trim();
        // Drops everything but digits, including a leading '+', which is put back below.
        String digits = trimmed.replaceAll("[^0-9]", "");
        return trimmed.startsWith("+") ? "+" + digits : digits;
    }

    /**
     * The number in international form without '+', for the given calling code: "082 123 4567"
     * with "27" gives "27821234567"; a number already in international form ("+27...", "0027...")
     * keeps its own code.
     */
    public static String getLocalizedContactNumber(String countryCode, String number) {
        if (number == null) {
            return null;
        }
        // A null code gives an empty prefix, so "0821234567" comes back as "821234567".
        String code = countryCode == null ? "" : countryCode.replaceAll("[^0-9]", "");
        String trimmed = number.trim();
        String digits = trimmed.replaceAll("[^0-9]", "");
        if (trimmed.startsWith("+")) {
            return digits;
        }
        if (digits.startsWith("00")) {
            return digits.substring(2);
        }
        if (digits.startsWith("0")) {
            return code + digits.substring(1);
        }
        // Starting with the code and longer than code plus 8 digits counts as international: with
        // "27", "27821234567" is kept, "278212" becomes "27278212".
        if (!code.isEmpty() && digits.startsWith(code) && digits.length() > code.length() + 8) {
            return digits;
        }
        return code + digits;
    }
}
